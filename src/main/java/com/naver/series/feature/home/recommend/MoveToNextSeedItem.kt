/*
 * Advances an item-to-item row to its next seed, wrapping to zero after the last one, and keeps
 * the rest of its user state.
 */
package com.naver.series.feature.home.recommend

import com.naver.series.feature.home.recommend.uistate.RecommendFeedItemUiState
import com.naver.series.feature.home.recommend.uistate.RecommendFeedUserState

private fun moveToNextSeedItem(
    itemToItemList: RecommendFeedUserState.ItemToItemList?,
    currentUiState: RecommendFeedItemUiState.ItemToItemList
): RecommendFeedUserState.ItemToItemList {
    // E.g. index 2 of 3 seeds gives 3, which is not below 3, so 0; a count of 0 always yields 0.
    val nextSeedIndex = (currentUiState.currentSeedIndex + 1).takeIf { it < currentUiState.totalSeedCount } ?: 0
    return itemToItemList?.copy(seedIndex = nextSeedIndex)
        ?: RecommendFeedUserState.ItemToItemList(seedIndex = nextSeedIndex)
}
