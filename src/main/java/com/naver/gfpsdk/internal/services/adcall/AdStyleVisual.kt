/*
 * Carries a visual's id and key between JSON and Parcel form, and writes JSON back under the same
 * "id" and "key" names it reads.
 */
package com.naver.gfpsdk.internal.services.adcall

import android.os.Parcelable
import com.naver.ads.util.json.JSONUnmarshallable
import kotlinx.parcelize.Parcelize
import org.json.JSONObject

@Parcelize
data class AdStyleVisual(
    private val id: String,
    val key: String
) : Parcelable {
    companion object : JSONUnmarshallable<AdStyleVisual> {
        @JvmStatic
        override fun createFromJSONObject(jsonObject: JSONObject?): AdStyleVisual? =
            jsonObject?.let {
                // A missing "key" makes getString throw, which runCatching turns into a null
                // result; a missing id does not fail.
                runCatching {
                    AdStyleVisual(
                        it.optString("id"),
                        it.getString("key")
                    )
                }.getOrNull()
            }
    }

    fun toJSONObject(): JSONObject = JSONObject()
        .put("id", id)
        .put("key", key)
}
