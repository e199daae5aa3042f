/*
 * Builds the Retrofit ApiService from the network settings in NoticeConfigHolder. Each request
 * gets a User-Agent header, then HMAC headers, and Gson parses the bodies.
 */
package com.telribex.notice.api

import com.telribex.notice.main.NoticeConfigHolder
import com.telribex.notice.util.GsonProvider
import com.telribex.notice.util.UserAgent
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

internal class ApiServiceProvider(private val userAgent: UserAgent) {

  private val userAgentInterceptor = Interceptor { chain ->
    chain.proceed(
      chain.request().newBuilder()
        .addHeader("User-Agent", userAgent.value)
        .build()
    )
  }

  /**
   * Host, key, secret and time provider are read from this config once, when the provider is
   * built.
   */
  private val networkConfig = NoticeConfigHolder.requireConfig().networkConfig

  private val hmacInterceptor = NFrontHMACInterceptor(
    keyId = networkConfig.key,
    hmacKey = networkConfig.secret,
    currentTimeProvider = networkConfig.currentTimeProvider,

  )

  /**
   * Interceptors run in the order added. The HMAC step therefore sees the request with User-Agent
   * already set, though it signs only the URL and time.
   */
  private val okHttpClient: OkHttpClient = OkHttpClient.Builder()
    .addInterceptor(userAgentInterceptor)
    .addInterceptor(hmacInterceptor)
    .build()

  private val retrofit: Retrofit = Retrofit.Builder()
    .baseUrl(networkConfig.host)
    .client(okHttpClient)
    .addConverterFactory(GsonConverterFactory.create(GsonProvider.gson))
    .build()

  val apiService: ApiService = retrofit.create(ApiService::class.java)
}
