package jp.co.draratro.playmemoriesmobile.proremote.ui.account.activity

import C5.AppUtils
import M5.AccountNavigator
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import jp.co.draratro.playmemoriesmobile.proremote.R
import jp.co.draratro.playmemoriesmobile.proremote.ui.main.activities.MainActivity
import p5.LoginHelper
import s5.LoginListener
import u5.LoginResult
import unnamed.AccessTokenUtil
import unnamed.BaseBindingActivity
import unnamed.ClassFinder
import unnamed.MonitorConstants
import unnamed.NetworkUtils

/**
 * Sign-in screen. Login outcomes come back through the LoginListener callbacks.
 */
class SonyAccountActivity : BaseBindingActivity(), LoginListener {
    private val loginHelper: LoginHelper = LoginHelper()
    private val accountNavigator: AccountNavigator = AccountNavigator(this)

    override fun getLayoutResId(): Int {
        return R.layout.activity_account_login_sony
    }

    override fun onLoginResult(status: LoginHelper.Status, loginResult: LoginResult?) {
        // The dialog is dismissed before branching, so it closes for every status.
        hideProgress()
        // A success with a null result falls through to the generic error, not the server error.
        // An invalid result counts as a server error.
        if (status == LoginHelper.Status.SUCCEEDED && loginResult != null) {
            if (loginResult.isValid) {
                accountNavigator.navigateNext()
            } else {
                showServerError()
            }
        } else if (status == LoginHelper.Status.SERVER_ERROR) {
            showServerError()
        } else if (status == LoginHelper.Status.CONNECTION_ERROR) {
            showErrorMessage(R.string.sign_in_error_connection)
        } else {
            showErrorMessage(R.string.sign_in_error)
        }
    }

    override fun onLoginCancelled() {
        // nop.
    }

    override fun onSessionEnded() {
        // nop.
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        findViewById<TextView>(R.id.btn_next).setOnClickListener {
            AppUtils.openPage(this@SonyAccountActivity)
            setLoginEnabled(true)
        }

        val loginBtn = findViewById<View>(R.id.btn_login)
        loginBtn.setOnClickListener {
            // When offline, no progress dialog is shown and login is never started.
            if (NetworkUtils.hasActiveNetwork(this@SonyAccountActivity)) {
                showProgress()
                loginHelper.login(this)
            } else {
                showErrorMessage(R.string.sign_in_connection_error)
            }
        }
        // Enter and exit animation ids come from the intent extras. A missing extra falls back to
        // 0.
        ClassFinder.overrideTransition(
                this,
                intent.getIntExtra(MonitorConstants.KEY_ENTER_ANIM, 0),
                intent.getIntExtra(MonitorConstants.KEY_EXIT_ANIM, 0))
    }

    override fun onResume() {
        super.onResume()
        // Checked on every resume, so a sign-in completed elsewhere moves straight on. finish()
        // drops this screen from the back stack.
        if (AccessTokenUtil.isSignedIn()) {
            // すでにログイン済みの場合、メインアクティビティへ遷移
            val mainIntent = Intent(this, MainActivity::class.java)
            startActivity(mainIntent)
            finish()
        }
    }

    private fun showProgress() {
        dialogManager().progressDialog().show()
    }

    private fun hideProgress() {
        dialogManager().progressDialog().dismiss()
    }

    private fun showServerError() {
        showErrorMessage(R.string.sign_in_error_server)
    }

    private fun showErrorMessage(resId: Int) {
        dialogManager().alertDialog().newBuilder().setMessage(resId).build().show()
    }
}
