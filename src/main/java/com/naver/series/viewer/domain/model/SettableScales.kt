/*
 * Selectable scale values with a level range that defaults to 1 through the list size, so five
 * values give levels 1 to 5; the from functions wrap primitive arrays.
 */
package com.naver.series.viewer.domain.model

data class SettableScales<T>(
    val scales: List<T>,
    val minLevel: Int = 1,
    val maxLevel: Int = scales.size
) {
    companion object {
        fun from(scales: FloatArray): SettableScales<Float> {
            return SettableScales(scales.toList())
        }

        fun from(scales: IntArray): SettableScales<Int> {
            return SettableScales(scales.toList())
        }
    }
}
