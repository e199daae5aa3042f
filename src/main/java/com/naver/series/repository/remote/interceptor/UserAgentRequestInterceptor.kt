/*
 * Sets the header named UserAgent.KEY to UserAgent.VALUE on each request before it proceeds;
 * OkHttp's header() replaces any value already stored under that name.
 */
package com.naver.series.repository.remote.interceptor

import java.io.IOException
import okhttp3.Interceptor
import okhttp3.Response

class UserAgentRequestInterceptor : Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response =
            with(chain.request().newBuilder()) {
                header(UserAgent.KEY, UserAgent.VALUE)
                return chain.proceed(build())
            }
}
