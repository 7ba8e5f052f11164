/*
 * Shows the sign-in choice at first run. Next goes straight to MainActivity. Login first checks
 * for a network, then shows a blank progress panel and asks TokenRequestDispatcher whether the
 * service is available. The answer comes back through onSubscriptionResult, which removes the
 * panel and then either opens the login page through MonitorHostAdapter or shows an error in a
 * focus panel. onResume moves on to MainActivity whenever the user is already signed in.
 */
package jp.co.draratro.playmemoriesmobile.proremote.ui.account.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import jp.co.draratro.playmemoriesmobile.proremote.R
import jp.co.draratro.playmemoriesmobile.proremote.ui.main.activities.MainActivity
import unnamed.AccessTokenUtil
import unnamed.BaseBindingActivity
import unnamed.ClassFinder
import unnamed.FrameOverlayPresenter
import unnamed.MonitorConstants
import unnamed.MonitorHostAdapter
import unnamed.NetworkUtils
import unnamed.ResultCode
import unnamed.ServiceAvailability
import unnamed.ServiceAvailabilityCallback
import unnamed.TokenRequestDispatcher

/**
 * Sign-in screen. The service availability check answers through the ServiceAvailabilityCallback
 * callbacks; an available service opens the sign-in page.
 */
class SonyAccountActivity : BaseBindingActivity(), ServiceAvailabilityCallback {
    private val loginHelper: TokenRequestDispatcher = TokenRequestDispatcher()
    /**
     * The host is set when the field is built, before onCreate, so launchLoginPage always has this
     * activity to work from.
     */
    private val accountNavigator: MonitorHostAdapter = MonitorHostAdapter().also { it.host = this }
    /**
     * This is non-null only while a progress panel is shown; hideProgress dismisses it and clears
     * it.
     */
    private var progressPanel: FrameOverlayPresenter? = null

    override fun getLayoutResId(): Int {
        return R.layout.activity_account_login_sony
    }

    /**
     * The progress panel is hidden first in every case. A SUCCEEDED result with available true
     * opens the login page, while available false shows the server error. A SUCCEEDED result with
     * a null result falls through to the generic sign_in_error. SERVER_ERROR and CONNECTION_ERROR
     * each get their own message.
     */
    override fun onSubscriptionResult(status: ResultCode, loginResult: ServiceAvailability?) {
        hideProgress()
        if (status == ResultCode.SUCCEEDED && loginResult != null) {
            if (loginResult.available) {
                accountNavigator.launchLoginPage()
            } else {
                showServerError()
            }
        } else if (status == ResultCode.SERVER_ERROR) {
            showServerError()
        } else if (status == ResultCode.CONNECTION_ERROR) {
            showErrorMessage(R.string.sign_in_error_connection)
        } else {
            showErrorMessage(R.string.sign_in_error)
        }
    }

    override fun onAuthCancelled() {
        // nop.
    }

    override fun onComplete() {
        // nop.
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Next goes on without signing in, as the other first-run screens go on.
        findViewById<TextView>(R.id.btn_next)!!.setOnClickListener {
            navigateToMain()
        }

        val loginBtn = findViewById<View>(R.id.btn_login)!!
        loginBtn.setOnClickListener {
            // With no network nothing is sent and no panel is shown. The message here is
            // sign_in_connection_error, a different string from the sign_in_error_connection used
            // for a CONNECTION_ERROR result.
            if (NetworkUtils.hasActiveNetwork(this@SonyAccountActivity)) {
                showProgress()
                // Inside this lambda, this is the activity, so the activity itself receives the
                // callbacks.
                loginHelper.checkServiceAvailability(this)
            } else {
                showErrorMessage(R.string.sign_in_connection_error)
            }
        }
        // The enter and exit animations come from the intent extras, and each falls back to 0 when
        // its extra is absent.
        ClassFinder.overrideTransition(
                this,
                intent.getIntExtra(MonitorConstants.KEY_ENTER_ANIM, 0),
                intent.getIntExtra(MonitorConstants.KEY_EXIT_ANIM, 0))
    }

    // The activity's onStop and the request listener's (which does nothing) meet here: the
    // activity's runs.
    public override fun onStop() {
        super<BaseBindingActivity>.onStop()
    }

    override fun onResume() {
        super.onResume()
        if (AccessTokenUtil.isSignedIn()) {
            // すでにログイン済みの場合、メインアクティビティへ遷移
            val mainIntent = Intent(this, MainActivity::class.java)
            startActivity(mainIntent)
            // finish removes this screen, so Back from MainActivity does not come back here.
            finish()
        }
    }

    private fun showProgress() {
        val panel = getContentFrame().createBlankPanel()
        progressPanel = panel
        panel.show()
    }

    private fun hideProgress() {
        progressPanel?.dismiss(false)
        progressPanel = null
    }

    private fun showServerError() {
        showErrorMessage(R.string.sign_in_error_server)
    }

    private fun showErrorMessage(resId: Int) {
        // Each error builds a new focus panel with one default button.
        val panel = getContentFrame().createFocusPanel()
        panel.showMessageResource(resId)
        panel.showFirstButtonDefault()
        panel.show()
    }
}
