/*
 * Sets up a shared screen frame for activities. onCreate inflates a base layout with two frames,
 * keeps them in a ViewBindingHolder, inflates the subclass layout from getLayoutResId into the
 * base frame and registers a back callback. handleBackPressed treats the content frame as an
 * overlay layer: while it is visible, back only closes popups. Otherwise back finishes a EULA
 * screen directly, or first clears the creators-app link flag and launches the portal app when
 * that flag is set. navigateToMain starts the main screen with enter and exit animations and
 * finishes this activity.
 */
package unnamed

import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import jp.co.draratro.playmemoriesmobile.proremote.data.globaldata.classes.LinkedAppState
import jp.co.draratro.playmemoriesmobile.proremote.ui.eula.activity.EulaActivity

abstract class BaseBindingActivity : AppContext() {

    /**
     * Filled in onCreate only after both frames are found; getContentFrame and handleBackPressed
     * read it.
     */
    lateinit var binding: ViewBindingHolder

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.setBackgroundDrawable(ColorDrawable(Color.BLACK))
        if (Build.VERSION.SDK_INT < 35) {
            window.setDecorFitsSystemWindows(false)
        }

        val view = layoutInflater.inflate(2131492896, null, false)
        // missingId holds the first frame's ID until that frame is found, then the second frame's
        // ID, so the error names whichever frame was absent.
        var missingId = 2131296783
        val baseFrame = view.findViewById<FrameLayout>(2131296783)
        if (baseFrame != null) {
            missingId = 2131296785
            val contentFrame = view.findViewById<FrameLayout>(2131296785)
            if (contentFrame != null) {
                val root = view as ConstraintLayout
                binding = ViewBindingHolder(6).apply {
                    this.baseFrame = baseFrame
                    this.contentFrame = contentFrame
                }

                setContentView(root)
                // With a parent given, inflate attaches the subclass layout as a child of the base
                // frame, so getLayoutResId must return a layout that fits inside a FrameLayout.
                layoutInflater.inflate(getLayoutResId(), binding.baseFrame as FrameLayout)

                // Priority 0 is the platform's default priority for back callbacks.
                onBackInvokedDispatcher.registerOnBackInvokedCallback(
                    0,
                    BackCallback(1).apply { target = this@BaseBindingActivity },
                )
                return
            }
        }
        ErrorHandler.throwNullPointer("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    abstract fun getLayoutResId(): Int

    /**
     * Subclasses may override this. By default only EulaActivity counts, and for it back simply
     * finishes without touching the link flag.
     */
    open fun isEulaScreen(): Boolean = this is EulaActivity

    /**
     * Each call wraps the same content frame in a new LayoutBinder.
     */
    fun getContentFrame(): LayoutBinder = LayoutBinder(binding.contentFrame as FrameLayout)

    fun handleBackPressed() {
        if ((binding.contentFrame as FrameLayout).visibility == View.VISIBLE) {
            // Overlays stored in the tag are dismissed top-most first, one per back press.
            val overlays = (binding.contentFrame as FrameLayout).tag as? List<*> ?: return
            for (index in overlays.indices.reversed()) {
                val popup = overlays[index] as OverlayPopup
                if (popup.isEnabled) {
                    popup.dismiss(false)
                    return
                }
            }
            // This point is reached when every overlay is disabled, or the tag is not a list. The
            // press is still consumed, so back never finishes the activity while the content frame
            // is visible.
            return
        }

        if (isEulaScreen()) {
            finish()
            return
        }

        // The creators-app link acts as a one-shot flag: it is reset to NOT_LINK before the portal
        // app is launched, so a later back press only finishes.
        val linkedAppState = LinkedAppState.NOT_LINK
        val linked = PreferenceStore.instance
            .get(PreferenceKey.LINKED_CREATORS_APP, linkedAppState) as LinkedAppState

        if (linked.isLinkedCreatorsApp()) {
            PreferenceStore.put(PreferenceKey.LINKED_CREATORS_APP, linkedAppState)
            PortalAppLauncher.launchPortalApp(applicationContext)
        }

        finish()
    }

    fun navigateToMain() {
        val enterAnim = MonitorConstants.ENTER_ANIM_RES
        val exitAnim = MonitorConstants.EXIT_ANIM_RES
        // MainActivity is named, not referenced, so that the startup gates built on this class
        // stand without the main screen's class.
        val intent = Intent().setClassName(this, "jp.co.draratro.playmemoriesmobile.proremote.ui.main.activities.MainActivity").apply {
            putExtra(MonitorConstants.KEY_ENTER_ANIM, enterAnim)
            putExtra(MonitorConstants.KEY_EXIT_ANIM, exitAnim)
        }
        startActivity(intent)
        // Below API 34 the animations are also applied through the deprecated
        // overridePendingTransition; from 34 on, only the intent extras carry them.
        if (Build.VERSION.SDK_INT < 34) {
            @Suppress("DEPRECATION")
            overridePendingTransition(enterAnim, exitAnim)
        }
        finish()
    }
}
