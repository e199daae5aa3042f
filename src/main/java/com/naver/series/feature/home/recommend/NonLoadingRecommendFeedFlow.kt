/*
 * Hides DataLoading states from a load-state flow: each collect call collects the upstream once
 * through a fresh NonLoadingRecommendFeedCollector wrapping the caller's collector.
 */
package com.naver.series.feature.home.recommend

import com.naver.series.feature.home.recommend.RecommendHomeViewModel.RecommendFeedLoadState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class NonLoadingRecommendFeedFlow(
    private val flow: Flow<RecommendFeedLoadState>
): Flow<RecommendFeedLoadState> {
    override suspend fun collect(collector: FlowCollector<RecommendFeedLoadState>) {
        flow.collect(
            NonLoadingRecommendFeedCollector(collector)
        )
    }
}
