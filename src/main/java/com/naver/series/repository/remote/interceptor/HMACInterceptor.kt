/*
 * Replaces each request's URL with the string MACManager.getEncryptUrl returns for the original
 * URL, then continues the OkHttp chain with the new request.
 */
package com.naver.series.repository.remote.interceptor

import com.naver.api.security.client.MACManager
import java.io.IOException
import okhttp3.Interceptor
import okhttp3.Response

class HMACInterceptor : Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response =
            with(chain.request()) {
                return chain.proceed(newBuilder()
                        .url(
                                try {
                                    MACManager.getEncryptUrl(url.toString())
                                } catch (ene: Exception) {
                                    throw IOException(ene)
                                })
                        .build())
            }
}
