/*
 * Turns a flow of feed states into a flow of Loaded states by collecting the source through
 * FilteredLoadedCollector, which does the filtering.
 */
package com.naver.series.recommend

import com.naver.series.feature.home.recommend.uistate.RecommendFeedUiState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// Passes on only the Loaded states of the feed.
internal class FilteredLoadedFlow(
    private val flow: Flow<RecommendFeedUiState>,
) : Flow<RecommendFeedUiState.Loaded> {
    override suspend fun collect(collector: FlowCollector<RecommendFeedUiState.Loaded>) {
        // Each call to collect starts a new collection of the wrapped flow.
        flow.collect(FilteredLoadedCollector(collector))
    }
}
