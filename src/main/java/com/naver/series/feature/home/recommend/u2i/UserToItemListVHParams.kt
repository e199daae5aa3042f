package com.naver.series.feature.home.recommend.u2i

import com.naver.series.feature.home.recommend.uistate.RecommendFeedItemUiState

/**
 * Bundles the shared tile callbacks: tiles report their item, the more action its list.
 */
data class UserToItemListVHParams(
    val spanCount: Int,
    val onClickItem: (UserToItemUiState) -> Unit,
    val onImpression: (UserToItemUiState) -> Unit,
    val onClickMore: (RecommendFeedItemUiState.UserToItemList) -> Unit,
)
