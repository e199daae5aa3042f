/*
 * Holds an ad style (type, id, optional visual and slots parts) that can be passed through a
 * Parcel and round-tripped through JSON, with the nested parts built and written by their own
 * classes.
 */
package com.naver.gfpsdk.internal.services.adcall

import android.os.Parcelable
import com.naver.ads.util.json.JSONUnmarshallable
import kotlinx.parcelize.Parcelize
import org.json.JSONException
import org.json.JSONObject

@Parcelize
data class AdStyle(
    val type: String,
    private val id: String,
    val visual: AdStyleVisual?,
    val slots: AdStyleSlots?,
) : Parcelable {

    /**
     * A null visual or slots is passed to put as null, so no nested object is written for it.
     */
    @Throws(JSONException::class)
    fun toJSONObject(): JSONObject = JSONObject().apply {
        put("type", type)
        put("id", id)
        put("visual", visual?.toJSONObject())
        put("slots", slots?.toJSONObject())
    }

    companion object : JSONUnmarshallable<AdStyle> {
        @JvmStatic
        override fun createFromJSONObject(jsonObject: JSONObject?): AdStyle? = runCatching {
            // This return leaves createFromJSONObject itself, so null input yields null, and
            // runCatching turns any exception thrown while building into null.
            if (jsonObject == null) return null

            AdStyle(
                type = jsonObject.optString("type"),
                id = jsonObject.optString("id"),
                visual = AdStyleVisual.createFromJSONObject(jsonObject.optJSONObject("visual")),
                slots = AdStyleSlots.createFromJSONObject(jsonObject.optJSONObject("slots")),
            )
        }.getOrNull()
    }
}
