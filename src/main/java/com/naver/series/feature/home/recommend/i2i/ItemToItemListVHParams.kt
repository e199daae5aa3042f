package com.naver.series.feature.home.recommend.i2i

import com.naver.series.feature.home.recommend.uistate.RecommendFeedItemUiState

/**
 * The tile callbacks go to the tile view holder, while onReloadItemClick receives the whole list
 * state.
 */
internal data class ItemToItemListVHParams(
    val spanCount: Int,
    val isAgreedTerm: Boolean,
    val onClickItem: (ItemToItemUiState) -> Unit,
    val onReloadItemClick: (RecommendFeedItemUiState.ItemToItemList) -> Unit,
    val onImpression: (ItemToItemUiState) -> Unit
)
