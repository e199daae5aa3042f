/*
 * Bridges OkHttp cookies to the Android WebView CookieManager, so HTTP calls and web pages share
 * one store keyed by host. Loading splits the host's cookie string on semicolons and parses each
 * piece.
 */
package com.naver.series.repository.remote

import android.os.Build
import android.webkit.CookieManager
import com.nhn.webkit.CookieSyncManager
import okhttp3.Cookie
import okhttp3.CookieJar
import okhttp3.HttpUrl

internal class WebCookieJar : CookieJar {
    override fun saveFromResponse(url: HttpUrl, cookies: List<Cookie>) {
        cookies.forEach {
            CookieManager.getInstance().setCookie(url.host, it.toString())
        }
        // Before Lollipop, saved cookies are flushed through the sync manager.
        if ( Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            CookieSyncManager.getInstance()?.sync()
        }
    }

    override fun loadForRequest(url: HttpUrl): MutableList<Cookie>
    {
        val cookieManger = CookieManager.getInstance().getCookie(url.host)
        val savedCookies = mutableListOf<Cookie>()

        cookieManger?.split(";")?.map {
            // Pieces that fail to parse are dropped.
            Cookie.parse(url, it)?.let { cookie -> savedCookies.add(cookie) }
        }
        return savedCookies
    }
}
