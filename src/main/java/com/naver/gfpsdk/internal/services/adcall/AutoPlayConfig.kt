/*
 * Holds an auto-play time in seconds and a control type, reads them from JSON, writes them back
 * under the same names, and passes them as a Parcelable. Int.MAX_VALUE is the time default, and
 * toMillis keeps it as-is.
 */
package com.naver.gfpsdk.internal.services.adcall

import android.os.Parcelable
import com.naver.ads.util.json.JSONUnmarshallable
import kotlinx.parcelize.Parcelize
import org.json.JSONObject

@Parcelize
data class AutoPlayConfig(
    private val timeInSeconds: Int = Int.MAX_VALUE,
    val controlType: ControlType = ControlType.DEFAULT
) : Parcelable {
    companion object : JSONUnmarshallable<AutoPlayConfig> {
        override fun createFromJSONObject(jsonObject: JSONObject?): AutoPlayConfig? =
            jsonObject?.let {
                runCatching {
                    // A missing or negative time, such as -1, becomes Int.MAX_VALUE, and an
                    // unknown controlType falls back to DEFAULT.
                    AutoPlayConfig(
                        it.optInt("time", Int.MAX_VALUE).takeIf { time -> time >= 0 } ?: Int.MAX_VALUE,
                        ControlType.parse(it.optInt("controlType", ControlType.DEFAULT.key)),
                    )
                }.getOrNull()
            }
    }

    enum class ControlType(val key: Int) {
        DEFAULT(1),
        CENTER_VERTICAL_LINE_MET(2);

        companion object {
            @JvmStatic
            fun parse(key: Int) = values().find { it.key == key } ?: DEFAULT
        }
    }

    /**
     * Int.MAX_VALUE is returned unchanged instead of being multiplied, so 5 gives 5000 while the
     * MAX_VALUE default stays MAX_VALUE.
     */
    fun toMillis(): Int = when (timeInSeconds) {
        Int.MAX_VALUE -> Int.MAX_VALUE
        else -> timeInSeconds * 1000
    }

    /**
     * Writes seconds, not milliseconds, so a config built by createFromJSONObject reads back equal
     * from this output.
     */
    fun toJSONObject(): JSONObject = JSONObject()
        .put("time", timeInSeconds)
        .put("controlType", controlType.key)
}
