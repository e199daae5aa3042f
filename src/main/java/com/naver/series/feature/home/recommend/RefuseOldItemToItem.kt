/*
 * Sets the exclusion flag on the old item-to-item user state, creating that state with only the
 * flag when none exists.
 */
package com.naver.series.feature.home.recommend

import com.naver.series.feature.home.recommend.uistate.RecommendFeedUserState

private fun refuseOldItemToItem(
    itemToItem: RecommendFeedUserState.OldItemToItem?,
    nextExclusion: Boolean
): RecommendFeedUserState.OldItemToItem {
    return itemToItem?.copy(exclusion = nextExclusion)
        ?: RecommendFeedUserState.OldItemToItem(exclusion = nextExclusion)
}
