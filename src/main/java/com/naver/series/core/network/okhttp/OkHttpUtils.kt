package com.naver.series.core.network.okhttp

import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

/**
 * Adds a body-level logging interceptor only when debug is true; otherwise the builder comes back
 * untouched.
 */
fun OkHttpClient.Builder.withDebugLogging(debug: Boolean): OkHttpClient.Builder = apply {
    if (debug) {
        addInterceptor(
            HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.BODY)
        )
    }
}
