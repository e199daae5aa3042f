package com.navercorp.nid.core.network.interceptor

import okhttp3.Interceptor
import okhttp3.Response

/** Sends the cookies of the WebView store for the request's URL, unless the request set its own. */
class NidRequestCookieInterceptor : NidBaseInterceptor() {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        if (request.header("Cookie") != null) return chain.proceed(request)
        val cookie = runCatching { android.webkit.CookieManager.getInstance().getCookie(request.url.toString()) }.getOrNull()
        return chain.proceed(
            if (cookie.isNullOrEmpty()) request else request.newBuilder().header("Cookie", cookie).build()
        )
    }
}
