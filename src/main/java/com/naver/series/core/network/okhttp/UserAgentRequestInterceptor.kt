/*
 * Sets every request's User-Agent header to the configured string, replacing any value already
 * present, and forwards the request.
 */
package com.naver.series.core.network.okhttp

import okhttp3.Interceptor
import okhttp3.Response

class UserAgentRequestInterceptor(
    private val userAgent: String
) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val headerBuilder = request.newBuilder().apply {
            header("User-Agent", userAgent)
        }

        return chain.proceed(headerBuilder.build())
    }
}
