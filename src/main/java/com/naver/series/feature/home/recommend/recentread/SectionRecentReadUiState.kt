/*
 * Holds the item lists for both tabs and which tab is selected.
 */
package com.naver.series.feature.home.recommend.recentread

data class SectionRecentReadUiState(
    val recentReadTab: List<RecentReadUiState>,
    val remindTab: List<RecentReadUiState>,
    val currentTab: RecentReadSectionTab
)
