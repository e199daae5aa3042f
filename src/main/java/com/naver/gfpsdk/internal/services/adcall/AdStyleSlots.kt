/*
 * Holds the slots part of an ad style, identified only by its type, which AdStyle reads from and
 * writes to JSON and which can be passed through a Parcel.
 */
package com.naver.gfpsdk.internal.services.adcall

import android.os.Parcelable
import com.naver.ads.util.json.JSONUnmarshallable
import kotlinx.parcelize.Parcelize
import org.json.JSONException
import org.json.JSONObject

@Parcelize
data class AdStyleSlots(val type: String) : Parcelable {

    @Throws(JSONException::class)
    fun toJSONObject(): JSONObject = JSONObject().apply {
        put("type", type)
    }

    companion object : JSONUnmarshallable<AdStyleSlots> {
        /**
         * getString throws when type is missing, and runCatching turns that into null, so AdStyle
         * then gets no slots.
         */
        override fun createFromJSONObject(jsonObject: JSONObject?): AdStyleSlots? = runCatching {
            if (jsonObject == null) return null

            AdStyleSlots(
                type = jsonObject.getString("type"),
            )
        }.getOrNull()
    }
}
