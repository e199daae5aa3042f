/*
 * Sets the User-Agent header on each request to a value built anew for each call, replacing any
 * User-Agent the request already had.
 */
package com.navercorp.nid.core.network.interceptor

import com.navercorp.nid.utils.NidUserAgent
import okhttp3.Interceptor
import okhttp3.Response

/** Sends the SDK's user agent. */
class UserAgentInterceptor : NidBaseInterceptor() {
    override fun intercept(chain: Interceptor.Chain): Response =
        chain.proceed(chain.request().newBuilder().header("User-Agent", NidUserAgent.Factory.create()).build())
}
