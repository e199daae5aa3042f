/*
 * Builds the HTTP stack for the analytics logger. One OkHttpClient is created when the singleton
 * is constructed, and the Retrofit LoggerApiService on top of it is created on the first
 * getApiService call and reused afterwards. LoggerInfo supplies the base URL, cookie jar, network
 * interceptor and whether bodies get logged.
 */
package com.naver.series.analytics.internal.data.repository

import java.util.concurrent.TimeUnit
import javax.inject.Singleton
import kotlinx.serialization.json.Json
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.kotlinx.serialization.asConverterFactory
import javax.inject.Inject

@Singleton
class LoggerRetrofitServices @Inject constructor(
    jsonSerialization: Json,
    loggerInfo: LoggerInfo,
) {
    private val json = jsonSerialization
    /**
     * Connecting, reading and writing each time out after 20 seconds.
     */
    private val okHttpClient: OkHttpClient =
        OkHttpClient
            .Builder()
            .cookieJar(loggerInfo.cookieJar)
            .apply {
                // Added before LoggerInterceptor, so as the outer application interceptor it logs
                // requests before LoggerInterceptor runs, with full bodies when enabled.
                if (loggerInfo.isLoggingEnabled) addInterceptor(HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.BODY))
            }
            .addNetworkInterceptor(loggerInfo.networkInterceptor)
            .addInterceptor(LoggerInterceptor(loggerInfo))
            .connectTimeout(20, TimeUnit.SECONDS)
            .readTimeout(20, TimeUnit.SECONDS)
            .writeTimeout(20, TimeUnit.SECONDS)
            .build()

    private val apiServiceLazy =
        lazy {
            Retrofit
                .Builder()
                .baseUrl(loggerInfo.baseUrl)
                .addConverterFactory(json.asConverterFactory("application/json".toMediaType()))
                .client(okHttpClient)
                .build()
                .create(LoggerApiService::class.java)
        }

    fun getApiService(): LoggerApiService = apiServiceLazy.value
}
