package com.cymenix.android.compose.epubreader.core.extension

import androidx.compose.ui.graphics.Color

/**
 * Converts a Compose [Color] to a CSS rgba string.
 */
fun Color.toRgbaString(): String {
    val color = this
    // Channels scale from 0..1 to 0..255 by truncation, so 0.5 gives 127.
    val red = (color.red * 255).toInt()
    val green = (color.green * 255).toInt()
    val blue = (color.blue * 255).toInt()
    // Alpha stays a 0..1 float, as CSS rgba expects.
    val alpha = color.alpha
    return "rgba($red, $green, $blue, $alpha)"
}
