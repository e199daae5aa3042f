/*
 * Describes whether an interstitial ad may be skipped, plus two skip timing values, parsed from an
 * ad call JSON object and convertible back. Parsing turns the integer flag adSkippable into a
 * Boolean and clamps negative timings to zero. toJSONObject writes the Boolean back as 0 or 1
 * under the same keys, so its output can be parsed again.
 */
package com.naver.gfpsdk.internal.services.adcall

import android.os.Parcelable
import com.naver.ads.util.BooleanUtils
import com.naver.ads.util.NumberUtils
import com.naver.ads.util.json.JSONUnmarshallable
import kotlinx.parcelize.Parcelize
import org.json.JSONObject
import kotlin.math.max

@Parcelize
class InterstitialInfo(
    val isAdSkippable: Boolean,
    val skipMin: Int,
    val skipAfter: Int,
) : Parcelable {

    companion object : JSONUnmarshallable<InterstitialInfo> {
        @JvmStatic
        override fun createFromJSONObject(jsonObject: JSONObject?): InterstitialInfo? {
            if (jsonObject == null) return null

            // Any exception while reading fields yields null rather than propagating to the
            // caller.
            return runCatching {
                // Missing or non-numeric keys default to 0, and max(0, ...) then clamps negatives:
                // a skipMin of -5 becomes 0, while 3 stays 3.
                val skipMin = jsonObject.optInt("skipMin", 0)
                val skipAfter = jsonObject.optInt("skipAfter", 0)
                InterstitialInfo(
                    isAdSkippable = NumberUtils.toTrueOrFalseBoolean(
                        jsonObject.optInt("adSkippable", 0)
                    ),
                    skipMin = max(0, skipMin),
                    skipAfter = max(0, skipAfter)
                )
            }.getOrNull()
        }
    }

    fun toJSONObject(): JSONObject {
        val jsonObject = JSONObject()
        // Writes the flag as an integer so the output has the same adSkippable shape that
        // createFromJSONObject reads.
        jsonObject.put("adSkippable", BooleanUtils.toZeroOrOneInt(isAdSkippable))
        jsonObject.put("skipMin", skipMin)
        jsonObject.put("skipAfter", skipAfter)
        return jsonObject
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is InterstitialInfo) return false

        if (isAdSkippable != other.isAdSkippable) return false
        if (skipMin != other.skipMin) return false
        if (skipAfter != other.skipAfter) return false

        return true
    }

    override fun hashCode(): Int {
        var result = isAdSkippable.hashCode()
        result = 31 * result + skipMin.hashCode()
        result = 31 * result + skipAfter.hashCode()
        return result
    }

    override fun toString(): String {
        return "InterstitialInfo(adSkippAble=$isAdSkippable, skipMin=$skipMin, skipAfter=$skipAfter)"
    }
}
