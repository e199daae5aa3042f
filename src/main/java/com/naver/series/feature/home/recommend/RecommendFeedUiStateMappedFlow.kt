/*
 * Maps a flow of domain RecommendFeed objects to load states by collecting upstream through
 * RecommendFeedUiStateMappingCollector, so each upstream item yields one DataLoaded state.
 */
package com.naver.series.feature.home.recommend

import com.naver.series.domain.model.recommend.RecommendFeed
import com.naver.series.feature.home.recommend.RecommendHomeViewModel.RecommendFeedLoadState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class RecommendFeedUiStateMappedFlow(
    private val flow: Flow<RecommendFeed>
): Flow<RecommendFeedLoadState> {
    override suspend fun collect(collector: FlowCollector<RecommendFeedLoadState>) {
        flow.collect(
            RecommendFeedUiStateMappingCollector<RecommendFeed>(collector)
        )
    }
}
