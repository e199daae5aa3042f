package com.naver.series.analytics.internal.data.repository

import okhttp3.CookieJar
import okhttp3.Interceptor

interface LoggerInfo {
    val platform: String
    val userAgent: String
    /**
     * The log API's paths are resolved against it.
     */
    val baseUrl: String
    /**
     * A function, not a value, so each call reads the current user id (null when logged out).
     */
    val getUserId: () -> String?
    val cookieJar: CookieJar
    val deviceId: String
    val networkInterceptor: Interceptor

    val isLoggingEnabled: Boolean
}
