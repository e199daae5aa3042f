/*
 * Tests a colour int for darkness and formats it as RGB hex text.
 */
package com.naver.series.extension.android

import androidx.annotation.ColorInt
import androidx.core.graphics.ColorUtils

fun @receiver:ColorInt Int.isDark(): Boolean {
    return ColorUtils.calculateLuminance(this) < 0.5
}

/**
 * %08x pads to eight digits and substring(2) drops the alpha byte, so 0xFF3366CC gives #3366cc.
 */
fun @receiver:ColorInt Int.toHexColorString(): String = "%08x".format(this).substring(2).let { "#$it" }
