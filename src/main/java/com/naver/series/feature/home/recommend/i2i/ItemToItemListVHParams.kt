package com.naver.series.feature.home.recommend.i2i

import com.naver.series.feature.home.recommend.uistate.RecommendFeedItemUiState

/**
 * The tile callbacks go to the tile view holder, while onClickNextSeed receives the whole list
 * state.
 */
internal data class ItemToItemListVHParams(
    val spanCount: Int,
    val agreeAdultAppointed: Boolean,
    val onClickItem: (ItemToItemUiState) -> Unit,
    val onClickNextSeed: (RecommendFeedItemUiState.ItemToItemList) -> Unit,
    val onImpression: (ItemToItemUiState) -> Unit
)
