/*
 * Hands the request factory, cancellation token and tags to BaseCaller, and adds the step that
 * turns a response body into an AdMuteFeedbackResponse.
 */
package com.naver.gfpsdk.provider.internal.services.admute

import com.naver.gfpsdk.internal.CancellationToken
import com.naver.gfpsdk.internal.services.BaseCaller
import org.json.JSONException
import org.json.JSONObject

class AdMuteFeedbackCaller(
        requestFactory: AdMuteFeedbackRequest.Factory,
        cancellationToken: CancellationToken?,
        tags: Map<Any, Any>
) : BaseCaller<AdMuteFeedbackResponse>(requestFactory, cancellationToken, tags) {

    /**
     * If the body is malformed JSON, the JSONObject constructor throws JSONException before
     * createFromJSONObject is ever reached.
     */
    @Throws(JSONException::class)
    override fun unmarshalResponseBody(body: String): AdMuteFeedbackResponse? {
        return AdMuteFeedbackResponse.createFromJSONObject(JSONObject(body))
    }
}
