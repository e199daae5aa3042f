/*
 * Runs an AdDebuggerRequest through BaseCaller and turns the response body into an
 * AdDebuggerResponse.
 */
package com.naver.gfpsdk.internal.services.addebugger

import com.naver.ads.deferred.CancellationToken
import com.naver.ads.network.BaseCaller
import org.json.JSONObject

internal class AdDebuggerCaller(
    requestFactory: AdDebuggerRequest.Factory,
    cancellationToken: CancellationToken?,
    tags: Map<Any, Any>
) : BaseCaller<AdDebuggerResponse>(
    requestFactory,
    cancellationToken,
    tags
) {

    override fun parseBody(body: String): AdDebuggerResponse {
        // checkNotNull throws IllegalStateException if parsing yields null, so a bad body fails
        // the call.
        return checkNotNull(AdDebuggerResponse.createFromJSONObject(JSONObject(body)))
    }
}
