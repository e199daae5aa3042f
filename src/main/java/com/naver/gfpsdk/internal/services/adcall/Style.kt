/*
 * Holds light and dark style records plus an optional nested rich style, and converts this tree to
 * and from JSON. The toStyleRecord extensions pick one record: the resolve result decides whether
 * the rich branch is used, then the theme picks dark or default within it.
 */
package com.naver.gfpsdk.internal.services.adcall

import android.content.Context
import android.os.Parcelable
import com.naver.ads.util.json.JSONUnmarshallable
import com.naver.gfpsdk.GfpTheme
import com.naver.gfpsdk.isDarkTheme
import com.naver.gfpsdk.mediation.NativeAdResolveResult
import kotlinx.parcelize.Parcelize
import org.json.JSONObject

@Parcelize
data class Style(
    val default: StyleRecord?,
    val dark: StyleRecord?,
    val rich: Style?,
) : Parcelable {

    /**
     * Null members are omitted, so reparsing restores the same nulls.
     */
    fun toJSONObject(): JSONObject {
        return JSONObject().apply {
            if (default != null) {
                put("default", default.toJSONObject())
            }
            if (dark != null) {
                put("dark", dark.toJSONObject())
            }
            if (rich != null) {
                put("rich", rich.toJSONObject())
            }
        }
    }

    companion object : JSONUnmarshallable<Style?> {
        @JvmStatic
        override fun createFromJSONObject(jsonObject: JSONObject?): Style? {
            jsonObject ?: return null
            // Any exception yields null for the whole style; absent keys become null members.
            return runCatching {
                Style(
                    default = StyleRecord.createFromJSONObject(
                        jsonObject.optJSONObject("default")
                    ),
                    dark = StyleRecord.createFromJSONObject(
                        jsonObject.optJSONObject("dark")
                    ),
                    rich = Style.createFromJSONObject(
                        jsonObject.optJSONObject("rich")
                    ),
                )
            }.getOrNull()
        }

        @JvmStatic
        fun Style.toStyleRecord(
            context: Context,
            theme: GfpTheme,
        ): StyleRecord? {
            // A dark theme without a dark record falls back to default, which may itself be null.
            return if (
                theme.resolvedTheme.isDarkTheme(context) && dark != null
            ) {
                dark
            } else {
                default
            }
        }

        @JvmStatic
        fun Style.toStyleRecord(
            context: Context,
            theme: GfpTheme,
            resolveResult: NativeAdResolveResult,
        ): StyleRecord? {
            // Only PREMIUM with a rich style takes the rich branch; outer records are then
            // ignored, so a rich style lacking records yields null.
            return if (
                resolveResult == NativeAdResolveResult.PREMIUM && rich != null
            )
                rich.toStyleRecord(context, theme)
            else
                toStyleRecord(context, theme)
        }
    }
}
