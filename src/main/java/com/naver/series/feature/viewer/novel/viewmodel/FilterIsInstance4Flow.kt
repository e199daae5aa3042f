/*
 * Narrows an EndViewState flow to its EndViewVisited values by collecting the source through a new
 * FilterIsInstance4Collector on each collection.
 */
package com.naver.series.feature.viewer.novel.viewmodel

import com.naver.series.feature.viewer.novel.viewmodel.uistate.EndViewState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collect only when emit [EndViewState.EndViewVisited]
 */
class FilterIsInstance4Flow(private val flow: Flow<EndViewState>) : Flow<EndViewState.EndViewVisited> {
    @Suppress("UNCHECKED_CAST")
    override suspend fun collect(collector: FlowCollector<EndViewState.EndViewVisited>) {
        // The cast changes only the static type, because only EndViewVisited values reach this
        // collector.
        flow.collect(FilterIsInstance4Collector(collector as FlowCollector<EndViewState>))
    }
}
