/*
 * Pairs an ordered list of selectable steps with the level range a setting may use.
 */
package com.naver.series.domain.model.viewer.novel

/**
 * maxLevel defaults to the list size, so five scales give levels 1 to 5, and an empty list gives 1
 * to 0.
 */
data class NovelViewerSettableScales<T>(
    val scales: List<T>,
    val minLevel: Int = 1,
    val maxLevel: Int = scales.size
) {

    companion object {

        fun fromFloatArray(scales: FloatArray) : NovelViewerSettableScales<Float> {
            return NovelViewerSettableScales(scales.toList())
        }

        fun fromIntArray(scales: IntArray) : NovelViewerSettableScales<Int> {
            return NovelViewerSettableScales(scales.toList())
        }
    }
}
