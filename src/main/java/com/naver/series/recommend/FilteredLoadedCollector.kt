/*
 * Wraps a downstream collector and drops every feed state except Loaded, which is forwarded
 * unchanged and in arrival order.
 */
package com.naver.series.recommend

import com.naver.series.feature.home.recommend.uistate.RecommendFeedUiState
import kotlinx.coroutines.flow.FlowCollector

internal class FilteredLoadedCollector(
    private val collector: FlowCollector<RecommendFeedUiState.Loaded>,
) : FlowCollector<RecommendFeedUiState> {
    override suspend fun emit(value: RecommendFeedUiState) {
        // Other states return without emitting.
        if (value is RecommendFeedUiState.Loaded) {
            collector.emit(value)
        }
    }
}
