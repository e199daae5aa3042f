package com.navercorp.nid.browser.plugin

import android.app.Activity
import android.content.Intent
import android.net.Uri
import com.navercorp.nid.browser.NidWebBrowserActivity
import com.navercorp.nid.login.NidLoginManager

/**
 * The actions NidWebBrowserActivity registers as URL filters when its page runs in a web engine
 * other than the Android WebView (on the Android WebView, NidWebViewClient handles the same
 * URLs). Each is grouped as the activity names it: loginPlugin.intentPlugin, blockPlugin, ...
 */
internal class NidIntentPlugin {
    /** An intent: link opens the app it names, or its store page. */
    fun redirectToActivity(activity: Activity, url: String) {
        NidMarketPlugin(activity).handleUrl(url)
    }
}

internal class NidBlockPlugin {
    /** A page reached back from an app link is not shown: the browser closes. */
    fun finishActivity(activity: Activity, url: String) {
        activity.finish()
    }
}

internal class NidLoginManagerPlugin(private val loginPlugin: NidLoginPlugin) {
    fun logout(activity: Activity) {
        NidLoginManager.nonBlockingLogout(activity, false, null)
    }

    /** A logout that also deletes the stored token goes through the same logout-url handling. */
    fun deleteToken(activity: Activity, url: String) {
        loginPlugin.handleLoginUrl(false, url, null)
    }

    /** The page started logging out: it is loaded again once the session is gone. */
    fun refreshWebView(activity: Activity) {
        activity.recreate()
    }
}

internal class NidJoinPlugin {
    /** Sign-up pages open in a browser of their own, whatever the login state. */
    fun startJoinActivity(activity: Activity, url: String) {
        activity.startActivity(NidWebBrowserActivity.createIntent(activity, url, false))
    }
}

internal class NidPreAuthPlugin {
    /** The withdrawal-request page needs a fresh login first. */
    fun preAuthForShowWithdrawalReqs(activity: Activity) {
        NidLoginManager.startLoginActivity(activity)
    }
}

internal class NidSecurityVerifyPlugin(private val activity: Activity?) {
    /** Security verification runs in the device browser, on the page the browser was opened for. */
    fun openExternalBrowserForVerify() {
        val url = activity?.intent?.getStringExtra("LINK_URL_STRING") ?: return
        activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }
}

internal class NidFinishPlugin(private val loginPlugin: NidLoginPlugin) {
    fun checkToFinishActivity(activity: Activity, url: String) {
        if (loginPlugin.isFinishUrl(url)) {
            activity.finish()
        }
    }
}

internal class NidAccountPlugin {
    /** A finished account authentication closes the browser with RESULT_OK. */
    fun finishActivityOnSuccessfulAccountAuth(activity: Activity, url: String) {
        activity.setResult(Activity.RESULT_OK)
        activity.finish()
    }
}

internal val NidLoginPlugin.intentPlugin: NidIntentPlugin get() = NidIntentPlugin()
internal val NidLoginPlugin.blockPlugin: NidBlockPlugin get() = NidBlockPlugin()
internal val NidLoginPlugin.nidLoginManagerPlugin: NidLoginManagerPlugin get() = NidLoginManagerPlugin(this)
internal val NidLoginPlugin.joinPlugin: NidJoinPlugin get() = NidJoinPlugin()
internal val NidLoginPlugin.preAuthPlugin: NidPreAuthPlugin get() = NidPreAuthPlugin()
internal val NidLoginPlugin.securityVerifyPlugin: NidSecurityVerifyPlugin get() = NidSecurityVerifyPlugin(context as? Activity)
internal val NidLoginPlugin.finishPlugin: NidFinishPlugin get() = NidFinishPlugin(this)
internal val NidLoginPlugin.accountPlugin: NidAccountPlugin get() = NidAccountPlugin()
