/*
 * Bundles the recommendation section's UI state, the adult-certification flag and the callbacks
 * for refreshing, tapping an item and the two more buttons into one value passed down together.
 */
package com.naver.series.feature.contents.home.single.recommend

import com.naver.series.feature.contents.home.single.recommend.uistate.ContentsHomeRecommendUiState
import com.naver.series.feature.contents.home.single.recommend.uistate.RecommendItemUiState
import com.naver.series.feature.contents.home.single.recommend.uistate.RecommendUiState

internal data class RecommendProperties(
    val recommendUiState: ContentsHomeRecommendUiState,
    val isAdultCertified: Boolean,
    val onRefreshRecommend: () -> Unit,
    val onClickRecommendItem: (RecommendItemUiState) -> Unit,
    val onClickAuthorMore: (RecommendUiState) -> Unit,
    val onClickItemToItemMore: (RecommendUiState) -> Unit
)
