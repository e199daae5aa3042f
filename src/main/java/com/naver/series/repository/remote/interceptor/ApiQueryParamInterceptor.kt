/*
 * Adds the query parameter platformType=SERIES_NORMAL to every request passing through this OkHttp
 * interceptor, and keeps any existing platformType, so the parameter would then appear twice.
 */
package com.naver.series.repository.remote.interceptor

import okhttp3.Interceptor
import okhttp3.Response

class ApiQueryParamInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response =
            with(chain.request()) {
                return chain.proceed(newBuilder()
                        .url(url.newBuilder()
                                .addQueryParameter("platformType", "SERIES_NORMAL")
                                .build())
                        .build())
            }
}
