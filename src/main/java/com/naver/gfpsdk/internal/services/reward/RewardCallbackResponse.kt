/*
 * Reads the code and message strings from a JSON reply body.
 */
package com.naver.gfpsdk.internal.services.reward

import org.json.JSONObject

data class RewardCallbackResponse(
    val code: String,
    val message: String,
) {
    companion object {
        /**
         * Returns null instead of throwing when the body is not a JSON object or lacks either key.
         */
        fun parse(body: String): RewardCallbackResponse? = runCatching {
            val jsonObject = JSONObject(body)
            RewardCallbackResponse(
                code = jsonObject.getString("code"),
                message = jsonObject.getString("message")
            )
        }.getOrNull()
    }
}
