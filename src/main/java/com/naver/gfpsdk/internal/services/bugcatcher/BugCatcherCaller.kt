/*
 * Caller for bug-report requests built by BugCatcherRequest.Factory. It runs through the same
 * BaseCaller flow as DefaultCaller and also returns the body unparsed in a DefaultResponse.
 */
package com.naver.gfpsdk.internal.services.bugcatcher

import com.naver.gfpsdk.internal.CancellationToken
import com.naver.gfpsdk.internal.services.BaseCaller
import com.naver.gfpsdk.internal.services.DefaultResponse

internal class BugCatcherCaller(
    requestFactory: BugCatcherRequest.Factory,
    cancellationToken: CancellationToken?,
    tags: Map<Any, Any>
) : BaseCaller<DefaultResponse>(
    requestFactory = requestFactory,
    cancellationToken = cancellationToken,
    tags = tags
) {
    override fun unmarshalResponseBody(body: String): DefaultResponse =
        DefaultResponse(body)
}
