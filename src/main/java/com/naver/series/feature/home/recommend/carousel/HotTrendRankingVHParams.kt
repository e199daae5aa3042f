package com.naver.series.feature.home.recommend.carousel

import com.naver.series.feature.home.recommend.uistate.RecommendFeedItemUiState

/**
 * Callbacks the view holder forwards clicks and impressions to. The integration log may be null.
 */
data class HotTrendRankingVHParams(
    val onClickItem: (contentsNo: String, integrationLog: String?) -> Unit,
    val onClickMore: (carousel: RecommendFeedItemUiState.HotTrendRankingList) -> Unit,
    val onImpression: (integrationLog: String?) -> Unit
)
