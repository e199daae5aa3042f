package com.navercorp.nid.base.network

import com.navercorp.nid.core.network.interceptor.NidBaseInterceptor
import com.navercorp.nid.core.network.interceptor.UserAgentInterceptor
import com.squareup.moshi.Moshi
import java.util.concurrent.TimeUnit
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import retrofit2.Converter
import retrofit2.converter.moshi.MoshiConverterFactory

/** HTTP clients and converters of the SDK's Retrofit services. */
object NidRetrofit {

    private const val TIMEOUT_SECONDS = 10L

    /**
     * Interceptors put in front of every client the SDK builds, for a host that answers in place of
     * the login server (tests, local runs). Empty in normal use.
     */
    @JvmStatic
    val serverInterceptors: MutableList<Interceptor> = mutableListOf()

    /**
     * A client with the given interceptors, in order; withUserAgent adds the SDK's user agent. The
     * second argument is an extra application interceptor, if any.
     */
    @JvmStatic
    fun buildHttpClient(interceptors: List<NidBaseInterceptor>, extra: Interceptor?, withUserAgent: Boolean): OkHttpClient =
        OkHttpClient.Builder().apply {
            connectTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
            readTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
            writeTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
            interceptors.forEach { addInterceptor(it) }
            extra?.let { addInterceptor(it) }
            if (withUserAgent) addInterceptor(UserAgentInterceptor())
            serverInterceptors.forEach { addInterceptor(it) }
        }.build()

    @JvmStatic
    fun buildConverterFactory(): Converter.Factory = MoshiConverterFactory.create(Moshi.Builder().build())
}
