package com.naver.series.home.content.event.detail

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// Passes on only the loaded event detail states of the wrapped flow.
class EventDetailPageFragmentLogPageViewFilter(
    private val flow: Flow<Any?>,
) : Flow<Any?> {
    /**
     * Each collect wraps the caller's collector anew, so the filter keeps no state.
     */
    override suspend fun collect(collector: FlowCollector<Any?>) {
        flow.collect(EventDetailPageFragmentLogPageViewFilterCollector(collector))
    }
}
