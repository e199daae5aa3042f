/*
 * Rewrites each outgoing OkHttp request with platform, User-Agent and Device-Id values read from
 * LoggerInfo, then forwards it down the chain.
 */
package com.naver.series.analytics.internal.data.repository

import okhttp3.Interceptor
import okhttp3.Response

internal class LoggerInterceptor(private val loggerInfo: LoggerInfo) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val orgRequest = chain.request()
        // Appends rather than replaces, so a URL that already has a platform parameter ends up
        // with two.
        val url = orgRequest.url
            .newBuilder()
            .addQueryParameter("platform", loggerInfo.platform)
            .build()
        // header() replaces any earlier values under these names, so caller-set User-Agent or
        // Device-Id are overridden.
        val request = orgRequest.newBuilder()
            .header("User-Agent", loggerInfo.userAgent)
            .header("Device-Id", loggerInfo.deviceId)
            .url(url)
            .build()
        return chain.proceed(request)
    }
}
