/*
 * Groups a contents number with its serial flag and genre number.
 */
package com.naver.series.domain.model.recentread

data class RecentReadContentsBackfill(
    val contentsNo: Int,
    val serial: Boolean,
    val genreNo: Int,
)
