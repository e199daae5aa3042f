/*
 * Parsed ad debugger reply holding whether debugging is allowed and a ttl, both read from JSON.
 */
package com.naver.gfpsdk.internal.services.addebugger

import com.naver.ads.util.json.JSONUnmarshallable
import org.json.JSONObject

internal data class AdDebuggerResponse(

    val allowed: Boolean,
    val ttl: Int

) {

    companion object : JSONUnmarshallable<AdDebuggerResponse> {

        override fun createFromJSONObject(jsonObject: JSONObject?): AdDebuggerResponse? {

            // Null input returns null; a missing or non-boolean allowed gives false, and a missing
            // ttl gives 0.
            jsonObject ?: return null

            return runCatching {
                AdDebuggerResponse(
                    allowed = jsonObject.optBoolean("allowed", false),
                    ttl = jsonObject.optInt("ttl", 0)
                )
            }.getOrNull()
        }
    }
}
