/*
 * Caller that builds requests from a DefaultRequest.Factory through BaseCaller and returns each
 * response body unparsed.
 */
package com.naver.gfpsdk.internal.services

import androidx.annotation.Keep
import com.naver.gfpsdk.internal.CancellationToken

@Keep
internal class DefaultCaller(
    requestFactory: DefaultRequest.Factory,
    cancellationToken: CancellationToken?,
    tags: Map<Any, Any>
) : BaseCaller<DefaultResponse>(
    requestFactory = requestFactory,
    cancellationToken = cancellationToken,
    tags = tags
) {
    /**
     * No parsing happens here: the raw body string is wrapped as-is.
     */
    override fun unmarshalResponseBody(body: String): DefaultResponse =
        DefaultResponse(body)
}
