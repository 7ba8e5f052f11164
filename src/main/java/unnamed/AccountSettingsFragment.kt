/*
 * Builds the account settings page inside a view flipper when the fragment's view is created, and
 * refreshes it on resume. onViewCreated wraps the content frame in a SheetCardView and creates an
 * AccountController tied to that card, its flipper and its view pool. It then binds a standard and
 * a smartphone landscape account layout and routes every button on both to that one controller
 * through GuideClickListener instances. The card is kept in accountUiController, which onResume
 * and dismissContextMenu read later, so both depend on onViewCreated having finished. If either
 * account layout is missing, the method throws instead of showing a partly built page.
 */
package unnamed

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ViewFlipper
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import jp.co.draratro.playmemoriesmobile.proremote.R
import jp.co.draratro.playmemoriesmobile.proremote.ui.appsetting.ui.parts.AccountSmartphoneLandscapeLayout
import jp.co.draratro.playmemoriesmobile.proremote.ui.appsetting.ui.parts.AccountStandardLayout

class AccountSettingsFragment : BaseDeviceFragment() {

    /**
     * Assigned only at the end of a successful onViewCreated. Because it is lateinit, onResume or
     * dismissContextMenu running before that throws an uninitialized-property exception.
     */
    lateinit var accountUiController: SheetCardView

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        val context = requireContext()
        // contentFrame!! throws if the frame is absent when onViewCreated runs.
        val controller = SheetCardView(context, contentFrame!!, R.layout.layout_view_flipper_page, this)

        val container = controller.rootLayout
        controller.viewFlipper = container.findViewById<View>(2131297099) as ViewFlipper
        controller.baseLayout = container.findViewById<View>(2131297097) as FrameLayout

        // The page container is required: the !! throws here, before any binding is attempted, if
        // the container is absent from the card's layout.
        val root = container.findViewById<ViewGroup>(2131297098)!!
        val flipper = controller.getViewFlipper()
        // All of the controller's collaborators are set in one apply block before either layout is
        // bound: the card as data helper, the flipper, the card's view pool as navigator, a dialog
        // helper hosted on this context and an auth dispatcher.
        val accountController = AccountController().apply {
            dataHelper = controller
            title = root.context.getString(R.string.panel)
            this.context = context
            viewFlipper = flipper
            navigator = controller.viewPool
            dialogHelper = MonitorHostAdapter().apply { host = context }
            authService = TokenRequestDispatcher()
        }
        Handler(Looper.getMainLooper())

        // missingId starts as the landscape view's ID and switches to the standard view's ID only
        // after the landscape view is found. The error at the end therefore names the first view
        // that is missing; for example, if landscape is found and standard is not, 2131296365 is
        // reported.
        var missingId = 2131296349
        val landscapeView = ViewFinder.findViewByIdRecursive(root, 2131296349)
        if (landscapeView != null) {
            val landscapeBinding = AccountLayoutBinding.bindAccountSmartphoneLandscape(landscapeView)
            val rootLayout = root as ConstraintLayout
            val standardView = ViewFinder.findViewByIdRecursive(root, 2131296365)
            if (standardView != null) {
                val standardBinding = AccountLayoutBinding.bindAccountStandard(standardView)
                val standardLayout = standardBinding.contentRoot as AccountStandardLayout
                accountController.standardLayout = standardLayout
                val smartphoneLandscapeLayout = landscapeBinding.contentRoot as AccountSmartphoneLandscapeLayout
                accountController.smartphoneLandscapeLayout = smartphoneLandscapeLayout

                // Each of the twelve buttons gets its own code, covering 0 to 12 except 4, and no
                // two buttons share one. All twelve listeners point at the same controller.
                standardLayout.signInButton.setOnClickListener(GuideClickListener(5).apply { host = accountController })
                smartphoneLandscapeLayout.signInButton.setOnClickListener(GuideClickListener(8).apply { host = accountController })
                standardLayout.updateButton.setOnClickListener(GuideClickListener(9).apply { host = accountController })
                smartphoneLandscapeLayout.updateButton.setOnClickListener(GuideClickListener(10).apply { host = accountController })
                standardLayout.signOutButton.setOnClickListener(GuideClickListener(11).apply { host = accountController })
                smartphoneLandscapeLayout.signOutButton.setOnClickListener(GuideClickListener(12).apply { host = accountController })
                standardLayout.myPageButton.setOnClickListener(GuideClickListener(0).apply { host = accountController })
                smartphoneLandscapeLayout.myPageButton.setOnClickListener(GuideClickListener(1).apply { host = accountController })
                standardLayout.subscriptionLinkText.setOnClickListener(GuideClickListener(2).apply { host = accountController })
                smartphoneLandscapeLayout.subscriptionLinkText.setOnClickListener(GuideClickListener(3).apply { host = accountController })
                standardLayout.unregisterText.setOnClickListener(GuideClickListener(6).apply { host = accountController })
                smartphoneLandscapeLayout.unregisterText.setOnClickListener(GuideClickListener(7).apply { host = accountController })

                accountController.showSubscriptionGuide(context, standardLayout)
                accountController.showSubscriptionGuide(context, smartphoneLandscapeLayout)

                // onResume() finds the page again through the tag of the displayed flipper child.
                root.tag = accountController
                // Page 0 is shown and onShow is called straight away, so the page is filled on
                // creation as well as on every later resume.
                controller.getViewFlipper().displayedChild = 0
                accountController.onShow()
                accountUiController = controller

                // The card's page state keeps a reference back to this fragment. Window insets on
                // the card's base layout are handled by a PaddingInsetsListener bound to the same
                // card.
                controller.pageState = EmojiCompatConfig(3).apply { target = this@AccountSettingsFragment }
                val baseLayout = controller.baseLayout
                ViewCompat.setOnApplyWindowInsetsListener(baseLayout, PaddingInsetsListener().apply { cardView = controller })

                // The device panel reports to this fragment and shows the same title string that
                // the controller was given.
                val panel = devicePanel
                panel.listener = this
                panel.setTitle(getString(R.string.panel))
                // Returning here skips the missing-view error below, which is reached only when
                // one of the two lookups failed.
                return
            }
            missingId = 2131296365
        }
        ErrorHandler.throwNullPointer("Missing required view with ID: " + root.resources.getResourceName(missingId))
    }

    override fun onResume() {
        super.onResume()
        val child = accountUiController.getViewFlipper().currentView
        // Only an AccountController page is refreshed; any other page type shown in the flipper is
        // left as it is.
        val page = child?.tag as PageLifecycle
        if (page is AccountController) {
            page.onShow()
        }
    }

    override fun dismissContextMenu(): Boolean {
        val handled = super.dismissContextMenu()
        // A press that the base handles while the header shows its back button (a sub page is
        // open) also steps the flipper back. The method then returns false.
        if (handled && devicePanel.backButton.visibility == View.VISIBLE) {
            accountUiController.goBack()
            return false
        }
        // When the base does not handle the press, that result is passed through unchanged.
        return handled
    }
}
