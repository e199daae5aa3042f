package com.naver.series.common.graphics

import androidx.annotation.ColorInt
import androidx.core.graphics.ColorUtils

/**
 * Luminance below 0.5 counts as dark; exactly 0.5 counts as light.
 */
inline val @receiver:ColorInt Int.isDarkColor: Boolean
    get() = ColorUtils.calculateLuminance(this) < 0.5

// Drops the alpha channel and always yields six hex digits.
fun @receiver:ColorInt Int.toHexColorString(): String =
    Integer.toHexString(this and 0xFFFFFF)
        .padStart(6, '0')
        .let { "#$it" }
