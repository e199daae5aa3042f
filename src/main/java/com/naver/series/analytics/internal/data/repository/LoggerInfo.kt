package com.naver.series.analytics.internal.data.repository

import okhttp3.CookieJar
import okhttp3.Interceptor

interface LoggerInfo {
    fun getPlatform(): String
    fun getUserAgent(): String
    fun getAppVersion(): String
    /**
     * Returns a function, not a value, so each call reads a fresh timestamp.
     */
    fun getTimestampProvider(): () -> Long
    fun getCookieJar(): CookieJar?
    fun getDeviceId(): String
    fun getNetworkInterceptor(): Interceptor?

    fun isLoggingEnabled(): Boolean
}
