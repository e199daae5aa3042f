package com.navercorp.nid.core.network.interceptor

import okhttp3.Interceptor
import okhttp3.Response

/** Keeps the cookies a response sets in the WebView store, where pages and later requests find them. */
class NidResponseCookieInterceptor : NidBaseInterceptor() {
    override fun intercept(chain: Interceptor.Chain): Response {
        val response = chain.proceed(chain.request())
        val url = response.request.url.toString()
        response.headers("Set-Cookie").forEach { cookie ->
            runCatching { android.webkit.CookieManager.getInstance().setCookie(url, cookie) }
        }
        runCatching { android.webkit.CookieManager.getInstance().flush() }
        return response
    }
}
