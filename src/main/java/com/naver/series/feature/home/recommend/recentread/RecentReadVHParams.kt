/*
 * Bundles the callbacks and the clock that the recent-read view holder gets from its host. The
 * holder forwards clicks, impressions, tab switches and news-banner acknowledgements through these
 * callbacks. currentTime is a function, so each caller reads a fresh value.
 */
package com.naver.series.feature.home.recommend.recentread

import com.naver.series.domain.model.analytics.IntegrationLog

data class RecentReadVHParams(
    val onClickItem: (contents: RecentReadUiState.Contents, tab: RecentReadSectionTab, bucketId: String?) -> Unit,
    val onClickMore: () -> Unit,
    val onContentsItemClick: (contents: RecentReadUiState.Contents, position: Int, tab: RecentReadSectionTab, bucketId: String?) -> Unit,
    val onClickMoreItem: () -> Unit,
    val onImpression: (contents: RecentReadUiState.Contents, tab: RecentReadSectionTab, bucketId: String?) -> Unit,
    val currentTime: () -> Long,
    val onClickTab: (
        selectedTab: RecentReadSectionTab,
        currentTab: RecentReadSectionTab,
        integrationLog: List<IntegrationLog>?
    ) -> Unit,
    val onTabSelected: (tab: RecentReadSectionTab) -> Unit,
    // Receives the contentsNo of the news banner shown.
    val onPositionChanged: (contentsNo: Int) -> Unit,
)
