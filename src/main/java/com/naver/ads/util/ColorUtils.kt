package com.naver.ads.util

import android.graphics.Color

import androidx.annotation.ColorInt
import androidx.annotation.FloatRange

import kotlin.jvm.JvmStatic

internal object ColorUtils {

    /**
     * Parse a RGB-related string to Color Int.
     * Color strings can be either #RRGGBB or #RRGGBBAA.
     *
     * @return Parsed color
     * @throws IllegalArgumentException When an unknown string was given.
     */
    @JvmStatic
    @ColorInt
    fun parseRGBAColor(color: String): Int { return with(color) {
        val validRgb = (length == 7 || length == 9) && this[0] == '#'
        if (!validRgb) {
            throw IllegalArgumentException("Unknown color.")
        }
        // Only 9-character input is reordered. Other lengths go to Color.parseColor unchanged.
        // Example: "#11223380" becomes "#80112233".
        val parseTarget = if (length != 9) {
            this
        } else {
            // #RRGGBBAA -> #AARRGGBB
            "#" + substring(7) + substring(1, 7)
        }
        Color.parseColor(parseTarget)
    } }

    /**
     * Set the alpha component of this color to be [alpha].
     *
     * @param alpha Alpha component [0..1] of the color
     * @throws IllegalArgumentException When [alpha] is outside the range 0-1.
     */
    @JvmStatic
    @ColorInt
    fun setAlphaComponent(
        @ColorInt color: Int,
        @FloatRange(from = 0.0, to = 1.0) alpha: Float
    ): Int { return with(color) {
        // Both 0 and 1 are accepted.
        if (alpha < 0 || alpha > 1) {
            throw IllegalArgumentException("alpha must be between 0 and 1.")
        }
        // Scaled and rounded to the nearest step, so 0.5 gives 128 and 1 gives 255.
        androidx.core.graphics.ColorUtils.setAlphaComponent(this, (alpha * 255.0f + 0.5f).toInt())
    } }
}
