/*
 * Turns the initialization response body into an InitializationResponse, pairing BaseCaller with
 * the factory that builds the initialization POST.
 */
package com.naver.gfpsdk.internal.services.initialization

import com.naver.ads.deferred.CancellationToken
import com.naver.ads.network.BaseCaller
import org.json.JSONObject

internal class InitializationCaller(
    requestFactory: InitializationRequest.Factory,
    cancellationToken: CancellationToken?,
    tags: Map<Any, Any>
) : BaseCaller<InitializationResponse>(requestFactory, cancellationToken, tags) {

    override fun parseBody(body: String): InitializationResponse {
        // Malformed JSON throws from the JSONObject constructor, and a null parse result fails
        // checkNotNull with an IllegalStateException.
        return checkNotNull(InitializationResponse.createFromJSONObject(JSONObject(body)))
    }
}
