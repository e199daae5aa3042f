/*
 * Builds the JSON body that registers a device's push token, its device ids and its store type.
 */
package com.naver.series.data.push.model

import org.json.JSONObject

class PushRequest {
    companion object {
        fun buildPushRequestJson(deviceId: String, brazeDeviceId: String, token: String, platformType: String): JSONObject =
            JSONObject().apply {
                put("deviceId", deviceId)
                put("brazeDeviceId", brazeDeviceId)
                // Platform type is fixed here; the platformType argument fills storeType instead.
                put("pushPlatformType", "FCMV1")
                put("pushToken", token)
                put("storeType", platformType)
            }
    }
}
