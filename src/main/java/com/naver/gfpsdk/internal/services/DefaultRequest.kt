/*
 * Request whose HTTP properties are fixed ahead of time. The factory holds one set of properties,
 * and each request built from it completes its deferred raw properties with that set at
 * construction.
 */
package com.naver.gfpsdk.internal.services

import com.naver.gfpsdk.internal.CancellationToken
import com.naver.gfpsdk.internal.deferred.Deferred
import com.naver.gfpsdk.internal.network.HttpRequestProperties

internal data class DefaultRequest(
    val httpRequestProperties: HttpRequestProperties,
    override val cancellationToken: CancellationToken?
) : BaseRequest(cancellationToken = cancellationToken) {

    init {
        // Skipped when the source is already complete, so an earlier result stays in place.
        if (rawRequestPropertiesDcs.deferred.isComplete.not()) {
            rawRequestPropertiesDcs.trySetResult(result = httpRequestProperties)
        }
    }

    override val rawRequestProperties: Deferred<HttpRequestProperties> = rawRequestPropertiesDcs.deferred

    /**
     * Every created request shares the same properties; only the cancellation token differs per
     * create call.
     */
    class Factory(private val httpRequestProperties: HttpRequestProperties) : Request.Factory {
        override fun create(cancellationToken: CancellationToken?): Request =
            DefaultRequest(
                httpRequestProperties = httpRequestProperties,
                cancellationToken = cancellationToken
            )
    }
}
