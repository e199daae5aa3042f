/*
 * Emits the DataLoading state into a feed load-state flow, as a step before data arrives.
 */
package com.naver.series.feature.home.recommend

import com.naver.series.feature.home.recommend.RecommendHomeViewModel.RecommendFeedLoadState
import kotlinx.coroutines.flow.FlowCollector

private suspend fun FlowCollector<RecommendFeedLoadState>.emitDataLoading() {
    emit(RecommendFeedLoadState.DataLoading)
}
