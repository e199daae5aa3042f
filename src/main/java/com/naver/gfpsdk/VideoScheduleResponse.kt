package com.naver.gfpsdk

import com.naver.ads.util.json.JSONUnmarshallable
import org.json.JSONObject

/**
 * The ad server's answer to a video ad schedule request ("vas"), kept as the JSON it sent. The
 * in-stream ad break managers that read the schedule are not part of this build.
 */
class VideoScheduleResponse(val json: JSONObject) {

    companion object : JSONUnmarshallable<VideoScheduleResponse> {
        @JvmStatic
        override fun createFromJSONObject(jsonObject: JSONObject?): VideoScheduleResponse =
            VideoScheduleResponse(jsonObject ?: JSONObject())
    }
}
