/*
 * Turns the service JSON into a parcelable list of AdMuteFeedback entries. Each key of the "codes"
 * object becomes a code, and its value becomes the description.
 */
package com.naver.gfpsdk.provider.internal.services.admute

import android.os.Parcelable
import com.naver.gfpsdk.internal.util.JSONUnmarshallable
import kotlinx.parcelize.Parcelize
import org.json.JSONObject

@Parcelize
data class AdMuteFeedbackResponse(val feedbacks: List<AdMuteFeedback>) : Parcelable {

    companion object : JSONUnmarshallable<AdMuteFeedbackResponse> {

        /**
         * Returns AdMuteFeedbackResponse from JSONObject.
         */
        @JvmStatic
        override fun createFromJSONObject(jsonObject: JSONObject?): AdMuteFeedbackResponse? {
            if (jsonObject == null) {
                return null
            }
            // Any exception thrown while reading the codes is caught here, and the method returns
            // null instead.
            return runCatching {
                // Entries whose key or value is blank are dropped. For example,
                // {"codes":{"a":"Spam","b":" "}} gives one feedback: code a, description Spam,
                // default theme.
                val feedbacks =
                    jsonObject.optJSONObject("codes").toMap().mapNotNull { (key, value) ->
                        if (key.isNotBlank() && value.isNotBlank()) {
                            AdMuteFeedback(key, value)
                        } else {
                            null
                        }
                    }.toList()
                AdMuteFeedbackResponse(feedbacks)
            }.getOrNull()
        }
    }
}
