package com.naver.series.recommend

import kotlinx.coroutines.flow.FlowCollector

// Passes only true values on to the downstream collector.
class RecommendFeedFilterCollector<T>(private val downstream: FlowCollector<Boolean>) : FlowCollector<Boolean> {
    /**
     * False values return at once, without ever suspending on downstream.
     */
    override suspend fun emit(value: Boolean) {
        if (value) {
            downstream.emit(value)
        }
    }
}
