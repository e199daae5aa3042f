package com.cymenix.android.compose.epubreader.core.webview

/**
 * Scroll amounts of one mouse-wheel event in pixels, per axis. Written from its callers
 * (toWheelScrollDelta, the scroll layout's resolveWheelScrollDelta); found nowhere in the tree.
 */
internal data class WheelScrollDelta(
    val horizontal: Int,
    val vertical: Int,
)
