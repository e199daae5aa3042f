/*
 * Viewability threshold of a ratio plus a duration in milliseconds, written to JSON by toJson and
 * read back by the companion parser; Parcelable so it can be passed in a Bundle.
 */
package com.naver.gfpsdk.internal.services.adcall

import android.os.Parcelable
import com.naver.ads.util.json.JSONUnmarshallable
import kotlinx.parcelize.Parcelize
import org.json.JSONObject

@Parcelize
data class ViewableImpConfig(
    // 노출 비율
    val ratio: Double,
    // 노출 비율 충족 기준 시간 (ms)
    val ms: Long
): Parcelable {

    fun toJson(): JSONObject {
        return JSONObject().apply {
            put("ratio", ratio)
            put("ms", ms)
        }
    }

    companion object : JSONUnmarshallable<ViewableImpConfig> {
        override fun createFromJSONObject(jsonObject: JSONObject?): ViewableImpConfig? {

            // Null input yields null; a missing ratio or ms reads as 0.
            jsonObject ?: return null

            return runCatching {
                ViewableImpConfig(
                    ratio = jsonObject.optDouble("ratio", 0.0),
                    ms = jsonObject.optLong("ms"),
                )
            }.getOrNull()
        }
    }

}
