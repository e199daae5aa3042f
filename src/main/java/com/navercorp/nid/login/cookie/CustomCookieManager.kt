/*
 * Bridges the process-wide java.net cookie handler to the WebView cookie store.
 * setDefaultCookieManager installs an instance only when the current default is of another type.
 * URL connections then call get for a Cookie header and call put with response headers. put writes
 * their Set-Cookie and Set-Cookie2 values into the same store.
 */
package com.navercorp.nid.login.cookie

import java.net.CookieHandler
import java.net.URI

/**
 * java.net cookie handler over the WebView cookie store, so that HttpURLConnection requests and
 * pages share the login session.
 */
class CustomCookieManager : CookieHandler() {

    override fun get(uri: URI, requestHeaders: Map<String, List<String>>): Map<String, List<String>> {
        // Any throwable from the WebView store becomes null, so the request goes out with no
        // Cookie header instead of failing.
        val cookie = runCatching { android.webkit.CookieManager.getInstance().getCookie(uri.toString()) }.getOrNull()
        return if (cookie.isNullOrEmpty()) emptyMap() else mapOf("Cookie" to listOf(cookie))
    }

    override fun put(uri: URI, responseHeaders: Map<String, List<String>>) {
        responseHeaders.forEach { (key, values) ->
            if (key != null && (key.equals("Set-Cookie", true) || key.equals("Set-Cookie2", true))) {
                values.forEach { runCatching { android.webkit.CookieManager.getInstance().setCookie(uri.toString(), it) } }
            }
        }
    }

    companion object {
        @JvmStatic
        fun setDefaultCookieManager() {
            if (CookieHandler.getDefault() !is CustomCookieManager) {
                CookieHandler.setDefault(CustomCookieManager())
            }
        }
    }
}
