/*
 * Implements the SDK cookie interface by passing each read and write straight to the WebView
 * cookie store, with no flush or error catching.
 */
package com.navercorp.nid.login.cookie

/** CookieManager over the WebView cookie store. */
class WebkitCookieManager : CookieManager {

    @Deprecated("LoginManager.getCookie() 대신 CookieManager.getCookie(String url) 을 사용")
    override fun getCookie(url: String): String? = android.webkit.CookieManager.getInstance().getCookie(url)

    override fun setCookie(url: String, cookie: String) {
        android.webkit.CookieManager.getInstance().setCookie(url, cookie)
    }
}
