/*
 * Carries flat style values (colors, opacity, corner radius, margins, shadow, maximum width and
 * gravity flags), reads them from JSON with defaults and writes them back. The gravity field holds
 * the bit flags of gravityMap, which combinedGravity merges into one Android gravity value. The
 * bgColorInt and shadowColorInt fields are set by neither the parser nor the serializer.
 */
package com.naver.gfpsdk.internal.services.adcall

import android.os.Parcelable
import android.view.Gravity
import com.naver.ads.util.json.JSONUnmarshallable
import kotlinx.parcelize.Parcelize
import org.json.JSONObject

@Parcelize
data class StyleRecord(
    val bgColor: String?,
    val textColor: String?,
    val alpha: Float,
    val radius: Int,
    val leftMargin: Int,
    val topMargin: Int,
    val rightMargin: Int,
    val bottomMargin: Int,
    val shadowColor: String?,
    val shadowAlpha: Float,
    val shadowX: Int,
    val shadowY: Int,
    val shadowBlur: Int,
    val shadowSpread: Int,
    val maxWidth: Int,
    val gravity: Int,

    internal val bgColorInt: Int? = null,
    internal val shadowColorInt: Int? = null,
) : Parcelable {

    // Combines the Android gravity values of all flags set in [gravity].
    internal val combinedGravity: Int
        get() = gravityMap
            .mapNotNull { entry ->
                entry.value.takeIf {
                    (entry.key and gravity) == entry.key
                }
            }
        .fold(Gravity.NO_GRAVITY) { acc, gravity ->
            acc or gravity
        }

    /**
     * Writes all sixteen JSON-backed fields but not bgColorInt or shadowColorInt; org.json drops a
     * key whose value is null, so null colors are omitted.
     */
    fun toJSONObject(): JSONObject {
        return JSONObject().apply {
            put("bgColor", bgColor)
            put("textColor", textColor)
            put("alpha", alpha)
            put("radius", radius)
            put("leftMargin", leftMargin)
            put("topMargin", topMargin)
            put("rightMargin", rightMargin)
            put("bottomMargin", bottomMargin)
            put("shadowColor", shadowColor)
            put("shadowAlpha", shadowAlpha)
            put("shadowX", shadowX)
            put("shadowY", shadowY)
            put("shadowBlur", shadowBlur)
            put("shadowSpread", shadowSpread)
            put("maxWidth", maxWidth)
            put("gravity", gravity)
        }
    }

    /**
     * Flags are tested by full match, so one gravity value can hit several keys: 0x05 gives LEFT
     * or TOP, and 0x30 matches 0x10, 0x20 and 0x30, merging CENTER_HORIZONTAL, CENTER_VERTICAL and
     * CENTER.
     */
    companion object : JSONUnmarshallable<StyleRecord?> {
        // Gravity bit flags mapped to Android gravity values.
        private val gravityMap = mapOf(
            0x00000001 to Gravity.LEFT,
            0x00000002 to Gravity.RIGHT,
            0x00000004 to Gravity.TOP,
            0x00000008 to Gravity.BOTTOM,
            0x00000010 to Gravity.CENTER_HORIZONTAL,
            0x00000020 to Gravity.CENTER_VERTICAL,
            0x00000030 to Gravity.CENTER,
        )

        @JvmStatic
        override fun createFromJSONObject(jsonObject: JSONObject?): StyleRecord? {
            jsonObject ?: return null
            // Any exception during construction returns null instead of propagating.
            return runCatching {
                // Missing integer keys read as 0 and missing color keys as an empty string rather
                // than null; alpha and shadowAlpha go through optString and toFloatOrNull, so 0.5
                // or "0.5" both give 0.5 while a missing or non-numeric value gives 1.
                StyleRecord(
                    bgColor = jsonObject.optString("bgColor"),
                    textColor = jsonObject.optString("textColor"),
                    alpha = jsonObject.optString("alpha").toFloatOrNull() ?: 1f,
                    radius = jsonObject.optInt("radius"),
                    leftMargin = jsonObject.optInt("leftMargin"),
                    topMargin = jsonObject.optInt("topMargin"),
                    rightMargin = jsonObject.optInt("rightMargin"),
                    bottomMargin = jsonObject.optInt("bottomMargin"),
                    shadowColor = jsonObject.optString("shadowColor"),
                    shadowAlpha = jsonObject.optString("shadowAlpha").toFloatOrNull() ?: 1f,
                    shadowX = jsonObject.optInt("shadowX"),
                    shadowY = jsonObject.optInt("shadowY"),
                    shadowBlur = jsonObject.optInt("shadowBlur"),
                    shadowSpread = jsonObject.optInt("shadowSpread"),
                    maxWidth = jsonObject.optInt("maxWidth"),
                    gravity = jsonObject.optInt("gravity"),
                )
            }.getOrNull()
        }
    }
}
