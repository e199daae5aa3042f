package com.navercorp.nid.browser.client

import android.graphics.Bitmap
import android.view.View
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import com.navercorp.nid.browser.NidWebBrowserActivity
import com.navercorp.nid.browser.plugin.NidLoginPlugin
import com.navercorp.nid.browser.plugin.NidMarketPlugin
import com.navercorp.nid.login.api.NaverLoginConnection
import com.navercorp.nid.login.api.callback.NaverLoginConnectionCallBack
import com.navercorp.nid.login.callback.LogoutEventCallback
import com.navercorp.nid.login.referrer.NidLoginEntryPoint
import com.navercorp.nid.webkit.NidWebView

/**
 * Page handling of the SDK's browser on the Android WebView. In a login web view a login page
 * load is the page handing the login over: the SDK repeats it with its own cookies (second
 * authentication) and webAuthCallback gets the result. Finish pages close the browser; logout
 * and login pages, mail/tel links and app schemes are handed to the plugins.
 */
internal class NidWebViewClient(
    private val activity: NidWebBrowserActivity,
    private val webView: NidWebView,
    private val logoutEventCallback: LogoutEventCallback,
    private val webAuthCallback: NaverLoginConnectionCallBack,
) : WebViewClient() {

    private val loginPlugin = NidLoginPlugin(activity)

    private val marketPlugin = NidMarketPlugin(activity)

    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean =
        handleUrl(request.url.toString())

    @Deprecated("Deprecated in Java")
    override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean = handleUrl(url)

    private fun handleUrl(url: String): Boolean {
        if (activity.isLoginWebView && loginPlugin.isLoginOrOAuthUrl(url)) {
            NaverLoginConnection.request2ndAuth(
                activity,
                url,
                activity.loginId,
                activity.loginType,
                false,
                NidLoginEntryPoint("inapp_view"),
                webAuthCallback,
            )
            return true
        }
        if (loginPlugin.isFinishUrl(url)) {
            activity.finish()
            return true
        }
        if (loginPlugin.handleMailOrTelUrl(url)) {
            return true
        }
        if (loginPlugin.handleLoginUrl(activity.isLoginWebView, url, logoutEventCallback)) {
            return true
        }
        // Pages stay in the web view; any other scheme is an app or store link.
        if (url.startsWith("http://") || url.startsWith("https://")) {
            return false
        }
        return marketPlugin.handleUrl(url)
    }

    override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)
        activity.setUrl(url)
        activity.setProgressVisibility(View.VISIBLE)
    }

    override fun onPageFinished(view: WebView, url: String) {
        super.onPageFinished(view, url)
        activity.setProgressVisibility(View.GONE)
    }
}
