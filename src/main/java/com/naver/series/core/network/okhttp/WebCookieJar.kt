/*
 * Backs OkHttp's cookie handling with the shared WebView CookieManager, so web pages and API calls
 * see the same cookies. Both directions key cookies by scheme and host only, dropping port and
 * path.
 */
package com.naver.series.core.network.okhttp

import android.webkit.CookieManager
import okhttp3.Cookie
import okhttp3.CookieJar
import okhttp3.HttpUrl

class WebCookieJar : CookieJar {
    override fun loadForRequest(url: HttpUrl): List<Cookie> {
        val cookieUrl = "${url.scheme}://${url.host}"
        val cookieManager = CookieManager.getInstance()
        val cookie = cookieManager.getCookie(cookieUrl)

        val cookies = mutableListOf<Cookie>()
        // A null cookie string yields an empty list. Segments that Cookie.parse rejects are
        // skipped.
        cookie?.split(";")?.forEach {
            Cookie.parse(url, it)?.run {
                cookies.add(this)
            }
        }
        return cookies
    }

    override fun saveFromResponse(url: HttpUrl, cookies: List<Cookie>) {
        cookies.forEach { cookie ->
            val cookieUrl = "${url.scheme}://${url.host}"
            val cookieManager = CookieManager.getInstance()
            cookieManager.setCookie(cookieUrl, cookie.toString())
        }
    }
}
