/*
 * Pairs a key with a raw string value that can also be read as a color.
 */
package com.naver.gfpsdk.internal.mediation.nda.raw

import androidx.annotation.ColorInt
import com.naver.ads.util.ColorUtils

data class PropertyResource(
    override val key: String,
    val value: String
) : Resource {
    @ColorInt
    fun toColor(): Int? = try {
        ColorUtils.parseRGBAColor(value)
    } catch (e: Throwable) {
        null
    }
}
