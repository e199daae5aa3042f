/*
 * Wraps a downstream collector and forwards only values that are DataLoaded load states, silently
 * dropping every other value, including null.
 */
package com.naver.series.feature.home.recommend

import com.naver.series.feature.home.recommend.RecommendHomeViewModel.RecommendFeedLoadState.DataLoaded
import kotlinx.coroutines.flow.FlowCollector

class MlCrmDataLoadedCollector<T>(
    private val collector: FlowCollector<T>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        if (value is DataLoaded) {
            collector.emit(value)
        }
    }
}
