package com.naver.series.extension.android.ui

import android.graphics.Color

/**
 * Colour int of a hex colour string ("#RRGGBB", "#AARRGGBB", or the same without '#'); null when
 * it is not a colour.
 */
fun String?.toColorIntOrNull(): Int? {
    if (isNullOrBlank()) return null
    val hex = trim()
    return runCatching { Color.parseColor(if (hex.startsWith("#")) hex else "#$hex") }.getOrNull()
}

/**
 * Same as [toColorIntOrNull].
 */
fun String?.parseColor(): Int? = toColorIntOrNull()
