/*
 * Bundles the callbacks HotTrendRankingVH invokes for item clicks, more clicks and item
 * impressions, each receiving the item's contents number and log or the carousel state.
 */
package com.naver.series.feature.home.recommend.carousel

import com.naver.series.domain.model.analytics.IntegrationLog
import com.naver.series.feature.home.recommend.uistate.RecommendFeedItemUiState

data class HotTrendRankingVHParams(
    val onClickItem: (contentsNo: Int, integrationLog: List<IntegrationLog>?) -> Unit,
    val onClickMore: (carousel: RecommendFeedItemUiState.HotTrendRankingList) -> Unit,
    val onImpression: (integrationLog: List<IntegrationLog>?) -> Unit
)
