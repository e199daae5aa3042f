/*
 * Groups the callbacks DeepExplorationRecommendVH forwards from its card. The viewer and
 * impression callbacks get the item's integration log list, which may be null. The favorite and
 * item callbacks get the whole ui state.
 */
package com.naver.series.feature.home.recommend.deepexploration

import com.naver.series.domain.model.analytics.IntegrationLog
import com.naver.series.domain.model.recentread.RecentRead
import com.naver.series.feature.home.recommend.uistate.RecommendFeedItemUiState

data class DeepExplorationRecommendVHParams(
    val onClickViewer: (landingVolumeInfo: RecentRead.LandingVolumeInfo, logParams: List<IntegrationLog>?) -> Unit,
    val onFavoriteClick: (uiState: RecommendFeedItemUiState.DeepExplorationNewUiState) -> Unit,
    val onItemClick: (uiState: RecommendFeedItemUiState.DeepExplorationNewUiState) -> Unit,
    val onImpressionItem: (logParams: List<IntegrationLog>?) -> Unit,
)
