/*
 * Overlays locally recorded concern states onto a loaded recommendation feed, changing isConcerned
 * only on deep-exploration cards whose contentsNo is a key in the map.
 */
package com.naver.series.feature.home.recommend

import com.naver.series.feature.home.recommend.uistate.RecommendFeedItemUiState
import com.naver.series.feature.home.recommend.uistate.RecommendFeedUiState

fun applyDeepExplorationOverrides(
    state: RecommendFeedUiState,
    overrides: Map<Int, Boolean>,
): RecommendFeedUiState {
    // An empty map returns the same state instance, which skips copying the list.
    if (overrides.isEmpty()) return state
    return when (state) {
        is RecommendFeedUiState.Loaded -> {
            val updated = state.list.map { item ->
                when (item) {
                    is RecommendFeedItemUiState.DeepExplorationNewUiState -> {
                        // For example, overrides {42 to true} sets a card with contentsNo 42 from
                        // false to true, while cards with other numbers are left as they were.
                        if (overrides.containsKey(item.contentsNo)) {
                            item.copy(isConcerned = overrides.getValue(item.contentsNo))
                        } else {
                            item
                        }
                    }
                    else -> item
                }
            }
            state.copy(list = updated)
        }
        else -> state
    }
}
