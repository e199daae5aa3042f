/*
 * Request whose deferred is created from the given properties at construction. The Factory keeps
 * the properties and builds a new DefaultRequest for each cancellation token it is given. Being a
 * data class, equality covers both the properties and the token.
 */
package com.naver.ads.network

import com.naver.ads.deferred.CancellationToken
import com.naver.ads.deferred.Deferred
import com.naver.ads.deferred.Deferrer
import com.naver.ads.network.raw.HttpRequestProperties

internal data class DefaultRequest(
    @JvmField
    val httpRequestProperties: HttpRequestProperties,
    private val cancellationToken: CancellationToken?
) : BaseRequest(cancellationToken) {

    class Factory(
        private val httpRequestProperties: HttpRequestProperties
    ) : Request.Factory {

        override fun create(cancellationToken: CancellationToken?): Request {
            return DefaultRequest(httpRequestProperties, cancellationToken)
        }
    }

    /**
     * Gives BaseCaller's continuation the same properties for every call.
     */
    override val deferred: Deferred<HttpRequestProperties> = Deferrer.forResult(httpRequestProperties)
}
