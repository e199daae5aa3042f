/*
 * Caller for fixed HttpRequestProperties that returns the body text as is, without parsing. create
 * wraps the properties in DefaultRequest.Factory, with no token and no tags by default.
 */
package com.naver.ads.network

import com.naver.ads.deferred.CancellationToken
import com.naver.ads.network.raw.HttpRequestProperties

internal class DefaultCaller private constructor(
    requestFactory: DefaultRequest.Factory,
    cancellationToken: CancellationToken?,
    tags: Map<Any, Any>
) : BaseCaller<DefaultResponse>(requestFactory, cancellationToken, tags) {

    companion object {

        @JvmStatic
        @JvmOverloads
        fun create(
            httpRequestProperties: HttpRequestProperties,
            cancellationToken: CancellationToken? = null,
            tags: Map<Any, Any> = emptyMap()
        ): DefaultCaller {
            return DefaultCaller(
                requestFactory = DefaultRequest.Factory(httpRequestProperties),
                cancellationToken,
                tags
            )
        }
    }

    override fun parseBody(body: String): DefaultResponse {
        // Wraps the body unchanged, so no JSONException can come from here.
        return DefaultResponse(body)
    }
}
