/*
 * Holds a width and height as ints and converts them to and from a JSON object under the same two
 * keys.
 */
package com.naver.gfpsdk.internal.services.adcall

import android.os.Parcelable
import com.naver.ads.util.json.JSONUnmarshallable
import kotlinx.parcelize.Parcelize
import org.json.JSONException
import org.json.JSONObject

@Parcelize
data class AdSize(
    val width: Int,
    val height: Int
) : Parcelable {

    @Throws(JSONException::class)
    fun toJSONObject(): JSONObject {
        return JSONObject().apply {
            put("width", width)
            put("height", height)
        }
    }

    companion object : JSONUnmarshallable<AdSize> {
        @JvmStatic
        override fun createFromJSONObject(jsonObject: JSONObject?): AdSize? =
            jsonObject?.runCatching {
                // A missing or non-numeric width or height becomes 0 via optInt. The result is
                // null only for a null input or a thrown exception.
                AdSize(
                    width = optInt("width"),
                    height = optInt("height")
                )
            }?.getOrNull()
    }
}
