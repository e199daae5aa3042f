/*
 * Holds a region as four relative float edges, where hasNaN returns true if any single edge is
 * NaN.
 */
package com.naver.webtoon.toonviewer.model

/**
 * 상대 좌표기반의 영역
 */
data class RelativeRegion(
    val left: Float,
    val top: Float,
    val right: Float,
    val bottom: Float
) {
    fun hasNaN(): Boolean {
        return left.isNaN() || top.isNaN() || right.isNaN() || bottom.isNaN()
    }
}
