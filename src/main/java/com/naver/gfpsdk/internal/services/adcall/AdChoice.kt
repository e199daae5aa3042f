/*
 * Holds two strings and maps them to and from a JSON object, storing privacy under the short key
 * priv.
 */
package com.naver.gfpsdk.internal.services.adcall

import android.os.Parcelable
import com.naver.ads.util.json.JSONUnmarshallable
import kotlinx.parcelize.Parcelize
import org.json.JSONException
import org.json.JSONObject

@Parcelize
data class AdChoice(
    val privacy: String,
    val mute: String
) : Parcelable {

    @Throws(JSONException::class)
    fun toJSONObject(): JSONObject {
        return JSONObject().apply {
            put("priv", privacy)
            put("mute", mute)
        }
    }

    companion object : JSONUnmarshallable<AdChoice> {
        @JvmStatic
        override fun createFromJSONObject(jsonObject: JSONObject?): AdChoice? =
            jsonObject?.runCatching {
                // Parse errors yield null instead of throwing, and a missing key falls back to
                // org.json's default rather than failing.
                AdChoice(
                    privacy = optString("priv"),
                    mute = optString("mute")
                )
            }?.getOrNull()
    }
}
