/*
 * Pairs a list of LegendItem entries with a hasMore flag, compared by value as a data class.
 */
package com.naver.series.domain.model.contents.legend

data class LegendContentsList(
    val contentsList: List<LegendItem>,
    val hasMore: Boolean
)
