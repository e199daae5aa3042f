/*
 * Holds a list of scale values with a level range that defaults from 1 to the list size.
 */
package com.naver.series.domain.viewer.model

data class NovelViewerSettableScales<T>(
    val scales: List<T>,
    val minLevel: Int = 1,
    val maxLevel: Int = scales.size
) {
    companion object {

        /**
         * A three-value array gives minLevel 1 and maxLevel 3.
         */
        fun from(scales: FloatArray): NovelViewerSettableScales<Float> {
            return NovelViewerSettableScales(scales.toList())
        }

        fun from(scales: IntArray): NovelViewerSettableScales<Int> {
            return NovelViewerSettableScales(scales.toList())
        }
    }
}
