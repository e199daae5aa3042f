package com.naver.webtoon.toonviewer.items.effect.model.data.effect

/**
 * The direction an effect moves in, as the effect data names it: horizontal, vertical or both for
 * shakes, cw or ccw for spins.
 */
data class Direction(val value: String) {
    private val name = value.lowercase()

    val isHorizontal: Boolean get() = name == "horizontal" || name == "both"

    val isVertical: Boolean get() = name == "vertical" || name == "both"

    fun isClockwise(): Boolean = name == "cw" || name == "clockwise"

    fun isCounterClockwise(): Boolean = name == "ccw" || name == "counterclockwise"
}
