package com.navercorp.nid.login

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import android.view.inputmethod.InputMethodManager
import com.navercorp.nid.account.NidAccountManager
import com.navercorp.nid.browser.NidWebBrowserActivity
import com.navercorp.nid.login.api.LoginType
import com.navercorp.nid.login.callback.LogoutEventCallback
import com.navercorp.nid.login.normal.NidLoginActivity
import com.navercorp.nid.login.otn.ui.NidOneTimeNumberActivity
import com.navercorp.nid.login.simple.NidSimpleLoginActivity

/** Starts the SDK's screens and answers questions about them. */
object NLoginGlobalUIManager {

    /** The simple-login list is shown while there are stored accounts to choose from. */
    @JvmStatic
    fun isShowSimpleLogin(context: Context?): Boolean = (NidAccountManager.getAccountList()?.size ?: 0) > 0

    @JvmStatic
    fun isAlreadyRunLoginActivity(activity: Context?): Boolean =
        activity is NidLoginActivity || activity is NidSimpleLoginActivity

    /** Whether the screen was opened from the screen that lists the stored ids. */
    @JvmStatic
    fun isCalledFromSelectingIdActivities(activity: Activity?): Boolean =
        activity?.callingActivity?.className == NidSimpleLoginActivity::class.java.name

    @JvmStatic
    fun hideKeyboard(context: Context?, view: View?) {
        val imm = context?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager ?: return
        imm.hideSoftInputFromWindow(view?.windowToken, 0)
    }

    /** Opens url in the SDK's browser; as a login web view it carries the id and login type tried. */
    @JvmStatic
    @JvmOverloads
    fun startWebviewActivity(
        context: Context,
        url: String,
        isInjectFinishUrl: Boolean,
        isLoginWebView: Boolean = false,
        id: String? = null,
        loginType: LoginType? = null,
    ) {
        val intent = NidWebBrowserActivity.createIntent(context, url, isInjectFinishUrl, isLoginWebView, id, loginType)
        if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }

    @JvmStatic
    fun startOtnViewActivity(activity: Activity) {
        activity.startActivity(Intent(activity, NidOneTimeNumberActivity::class.java))
    }

    /** Starts the id/password login screen; with forResult from an Activity, for its result. */
    @JvmStatic
    @JvmOverloads
    fun startNormalSignInActivity(
        context: Context,
        isIdFieldEnable: Boolean,
        id: String?,
        errorTitle: String?,
        errorText: String?,
        isAuthOnly: Boolean,
        forResult: Boolean,
        referrer: String? = null,
    ) {
        val intent = NidLoginActivity.getIntent(context, isIdFieldEnable, id, errorTitle, errorText, isAuthOnly, referrer)
        if (forResult && context is Activity) {
            context.startActivityForResult(intent, com.naver.login.core.NidActivityRequestCode.SIGN_IN)
        } else {
            if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }

    /**
     * Shows the popup that offers to log out or to delete the stored id; false when it can't be
     * shown (no Activity, or no id).
     */
    @JvmStatic
    fun startLogoutDialog(
        context: Context?,
        naverFullId: String?,
        effectiveId: String?,
        lastLoginType: LoginType?,
        callback: LogoutEventCallback?,
    ): Boolean {
        if (context !is Activity || context.isFinishing) return false
        val accountId = (naverFullId ?: effectiveId)?.takeIf { it.isNotEmpty() } ?: return false
        LogoutPopupLauncher(context, callback, accountId, NidLoginManager).show()
        return true
    }
}
