/*
 * Stamps each request with the Device-Id given at construction and forwards it otherwise
 * unchanged.
 */
package com.naver.series.core.network.okhttp

import okhttp3.Interceptor
import okhttp3.Response

class DeviceIdRequestInterceptor(private val deviceId: String) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val headerBuilder = request.newBuilder().apply {
            // header() replaces any existing Device-Id.
            header("Device-Id", deviceId)
        }

        return chain.proceed(headerBuilder.build())
    }
}
