/*
 * Rewrites every outgoing request so it carries the platformType query parameter. When enabled and
 * a value is given, it also carries an Accept-Profile header, and the request is then passed down
 * the chain.
 */
package com.naver.series.core.network.okhttp

import okhttp3.Interceptor
import okhttp3.Response

class ApiQueryParamInterceptor(
    private val platformType: String,
    private val needAcceptProfile: Boolean,
    private val acceptProfile: String? = null,
) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val originalUrl = request.url
        // addQueryParameter appends, so a URL that already has platformType ends up with two
        // values.
        val newUrl = originalUrl.newBuilder()
            .addQueryParameter("platformType", platformType)
            .build()

        val newRequest = request.newBuilder().apply {
            url(newUrl)

            // Both conditions must hold. set() replaces any existing header of that name.
            if (needAcceptProfile) acceptProfile?.let { acceptProfile ->
                headers(
                    request.headers
                        .newBuilder()
                        .set(arrayOf("Accept", "Profile").joinToString("-"), acceptProfile)
                        .build()
                )
            }
        }.build()
        return chain.proceed(newRequest)
    }
}
