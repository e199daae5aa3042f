/*
 * Forwards only LoadedEventDetailUiState values to the wrapped collector, in arrival order, and
 * silently drops every other value.
 */
package com.naver.series.home.content.event.detail

import com.naver.series.home.content.event.detail.uistate.EventDetailUiState
import kotlinx.coroutines.flow.FlowCollector

class EventDetailPageFragmentLogPageViewFilterCollector(
    private val collector: FlowCollector<Any?>,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // A null value fails this check too and is dropped.
        if (value is EventDetailUiState.LoadedEventDetailUiState) {
            collector.emit(value)
        }
    }
}
