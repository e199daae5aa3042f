/*
 * Forwards every recommend feed load state except DataLoading to the wrapped collector, so
 * downstream receives loaded or other results without intermediate loading emissions.
 */
package com.naver.series.feature.home.recommend

import com.naver.series.feature.home.recommend.RecommendHomeViewModel.RecommendFeedLoadState
import kotlinx.coroutines.flow.FlowCollector

internal class NonLoadingRecommendFeedCollector(
    private val collector: FlowCollector<RecommendFeedLoadState>
) : FlowCollector<RecommendFeedLoadState> {
    override suspend fun emit(value: RecommendFeedLoadState) {
        if (value !is RecommendFeedLoadState.DataLoading) {
            collector.emit(value)
        }
    }
}
