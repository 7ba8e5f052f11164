package unnamed

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ViewFlipper
import androidx.constraintlayout.widget.ConstraintLayout
import jp.co.draratro.playmemoriesmobile.proremote.ui.appsetting.ui.parts.AccountSmartphoneLandscapeLayout
import jp.co.draratro.playmemoriesmobile.proremote.ui.appsetting.ui.parts.AccountStandardLayout

/**
 * Account settings page held in a ViewFlipper. The same actions are wired onto both the standard
 * and the smartphone-landscape layouts.
 */
class AccountSettingsFragment : BaseDeviceFragment() {

    lateinit var accountUiController: SheetCardView

    override fun R(view: View, bundle: Bundle?) {
        super.R(view, bundle)
        val context = W()
        // contentFrame!! throws if the frame is absent when R runs.
        val controller = SheetCardView(context, contentFrame!!, 2131492918, this)

        val container = controller.rootLayout
        // Both views are assigned on the controller before its flipper and base layout are read
        // below.
        controller.viewFlipper = container.findViewById<View>(2131297099) as ViewFlipper
        controller.baseLayout = container.findViewById<View>(2131297097) as FrameLayout

        val root = container.findViewById<ViewGroup>(2131297098)
        val flipper = controller.getViewFlipper()
        val accountController = AccountController().apply {
            dataHelper = controller
            title = root.context.getString(2131689505)
            this.context = context
            viewFlipper = flipper
            navigator = controller.viewPool
            dialogHelper = MonitorHostAdapter().apply { host = context }
            authService = TokenRequestDispatcher()
        }
        Handler(Looper.getMainLooper())

        // missingId names the first missing layout view in the thrown message.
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

                // Each control gets a handler with its own integer code in each layout. All of
                // them share one accountController.
                standardBinding.accountButton.setOnClickListener(AccountClickHandler(5).apply { owner = accountController })
                landscapeBinding.accountButton.setOnClickListener(AccountClickHandler(8).apply { owner = accountController })
                standardBinding.linkButton.setOnClickListener(AccountClickHandler(9).apply { owner = accountController })
                landscapeBinding.linkButton.setOnClickListener(AccountClickHandler(10).apply { owner = accountController })
                standardBinding.settingsButton.setOnClickListener(AccountClickHandler(11).apply { owner = accountController })
                landscapeBinding.settingsButton.setOnClickListener(AccountClickHandler(12).apply { owner = accountController })
                standardBinding.actionButton.setOnClickListener(AccountClickHandler(0).apply { owner = accountController })
                landscapeBinding.actionButton.setOnClickListener(AccountClickHandler(1).apply { owner = accountController })
                standardBinding.detailText.setOnClickListener(AccountClickHandler(2).apply { owner = accountController })
                landscapeBinding.detailText.setOnClickListener(AccountClickHandler(3).apply { owner = accountController })
                standardBinding.noticeText.setOnClickListener(AccountClickHandler(6).apply { owner = accountController })
                landscapeBinding.noticeText.setOnClickListener(AccountClickHandler(7).apply { owner = accountController })

                // The guide is applied to both layouts, so either one is current when the
                // orientation shows it.
                accountController.showSubscriptionGuide(context, standardLayout)
                accountController.showSubscriptionGuide(context, smartphoneLandscapeLayout)

                // N() finds the page again through the tag of the displayed flipper child.
                root.tag = accountController
                controller.getViewFlipper().displayedChild = 0
                accountController.onShow()
                accountUiController = controller

                controller.listener = PageListener(3).apply { fragment = this@AccountSettingsFragment }
                val baseLayout = controller.baseLayout
                // The insets listener is attached only after accountUiController is assigned.
                ta4.u(baseLayout, InsetsListener(0).apply { page = controller })

                val panel = devicePanel
                panel.controller = this
                panel.setTitle(A(2131689505))
                return
            }
            missingId = 2131296365
        }
        ErrorHandler.throwNullPointer("Missing required view with ID: " + root.resources.getResourceName(missingId))
    }

    override fun N() {
        super.N()
        val child = accountUiController.getViewFlipper().currentView
        // A null current view or an untagged child throws here because the cast is to a non-null
        // type. Only AccountController pages are refreshed.
        val page = child?.tag as PageController
        if (page is AccountController) {
            page.onShow()
        }
    }

    override fun onBackKey(): Boolean {
        val handled = super.onBackKey()
        // A press that the base handles while the panel container is visible also steps the
        // flipper back. The method then returns false.
        if (handled && devicePanel.container.visibility == View.VISIBLE) {
            accountUiController.goBack()
            return false
        }
        return handled
    }
}
