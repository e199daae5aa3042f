/*
 * Fetches a video ad schedule through the base network caller, with each request made by the given
 * factory.
 */
package com.naver.gfpsdk.internal.services.videoschedule

import com.naver.ads.deferred.CancellationToken
import com.naver.ads.network.BaseCaller
import com.naver.gfpsdk.VideoScheduleResponse
import org.json.JSONObject

internal class VideoScheduleCaller(
    requestFactory: VideoScheduleRequest.Factory, cancellationToken: CancellationToken?, tags: Map<Any, Any>
) : BaseCaller<VideoScheduleResponse>(requestFactory, cancellationToken, tags) {
    /**
     * Throws JSONException when the body is not a JSON object.
     */
    override fun parseBody(body: String): VideoScheduleResponse = VideoScheduleResponse.createFromJSONObject(JSONObject(body))
}
