/*
 * Pairs the main recent-read tab with an optional remind tab and data type.
 */
package com.naver.series.domain.model.recentread

data class RecentReadData(
    val recentPage: RecentReadTab,
    val remind: RecentReadTab?,
    val dataType: RecentReadDataType?
)
