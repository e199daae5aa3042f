package com.naver.series.feature.home.recommend.recentread

/**
 * Callbacks this view holder forwards UI events to. Most also get the shown tab and bucket id so
 * the receiver can attribute each event.
 */
data class RecentReadVHParams(
    val onClickViewer: (contents: RecentReadUiState.Contents, tab: RecentReadSectionTab, bucketId: String?) -> Unit,
    val onClickMore: () -> Unit,
    val onClickItem: (contents: RecentReadUiState.Contents, position: Int, tab: RecentReadSectionTab, bucketId: String?) -> Unit,
    val onClickMoreItem: () -> Unit,
    val onImpression: (contents: RecentReadUiState.Contents, tab: RecentReadSectionTab, bucketId: String?) -> Unit,
    val currentTime: () -> Long,
    val onClickTab: (
        selectedTab: RecentReadSectionTab,
        currentTab: RecentReadSectionTab,
        integrationLog: List<*>?
    ) -> Unit,
    val moveToTab: (tab: RecentReadSectionTab) -> Unit,
    val onAcknowledgeNewsBanner: (contentsNo: Int) -> Unit,
)
