/*
 * Describes a bodiless GET to a URL supplied by the caller, with an optional Cookie header. The
 * Factory keeps the URL and makes a new request for each cancellation token. The HTTP properties
 * are fixed when that request object is built.
 */
package com.naver.gfpsdk.internal.services.personalization.shopping

import com.naver.ads.deferred.CancellationToken
import com.naver.ads.deferred.Deferred
import com.naver.ads.deferred.Deferrer
import com.naver.ads.network.BaseRequest
import com.naver.ads.network.Request
import com.naver.ads.network.raw.HttpHeaders
import com.naver.ads.network.raw.HttpMethod
import com.naver.ads.network.raw.HttpRequestProperties
import com.naver.ads.network.raw.HttpUrlBuilder
import com.naver.ads.util.Validate
import com.naver.gfpsdk.internal.InternalGfpSdk

data class PersonalizedShoppingRequest(
    private val requestUrl: String,
    private val cancellationToken: CancellationToken?
) : BaseRequest(cancellationToken) {

    override val deferred: Deferred<HttpRequestProperties> = Deferrer.forResult(
        HttpRequestProperties.Builder()
            .uri(
                Validate.checkNotNull(
                    HttpUrlBuilder.from(requestUrl)
                        .toUri()
                )
            )
            .method(HttpMethod.GET)
            .headers(
                HttpHeaders().apply {
                    // The Cookie header is added only when this user property is non-null at
                    // construction time. Otherwise the request carries no headers at all.
                    InternalGfpSdk.userProperties.birthday?.let { cookie ->
                        addHeader("Cookie", cookie)
                    }
                }
            )
            .build()
    )

    class Factory(
        private val requestUrl: String
    ) : Request.Factory {
        override fun create(cancellationToken: CancellationToken?): Request {
            // A single factory can produce many requests for the same URL, and each one reads the
            // user property again.
            return PersonalizedShoppingRequest(requestUrl, cancellationToken)
        }
    }
}
