/*
 * Sends the ad call request built by AdCallRequest.Factory through BaseCaller and parses the
 * response body into an AdCallResponse.
 */
package com.naver.gfpsdk.internal.services.adcall

import com.naver.ads.deferred.CancellationToken
import com.naver.ads.network.BaseCaller
import org.json.JSONObject

class AdCallCaller internal constructor(
    requestFactory: AdCallRequest.Factory,
    cancellationToken: CancellationToken?,
    tags: Map<Any, Any>,
) : BaseCaller<AdCallResponse>(requestFactory, cancellationToken, tags) {

    /**
     * A malformed body makes JSONObject throw, and a null parse result makes checkNotNull throw,
     * so a failed parse surfaces as an exception rather than as null.
     */
    override fun parseBody(body: String) = checkNotNull(AdCallResponse.createFromJSONObject(JSONObject(body)))
}
