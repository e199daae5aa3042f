/*
 * Forwards only EndViewState.EndViewVisited values to the wrapped collector, for use by
 * FilterIsInstance4Flow.
 */
package com.naver.series.feature.viewer.novel.viewmodel

import com.naver.series.feature.viewer.novel.viewmodel.uistate.EndViewState
import kotlinx.coroutines.flow.FlowCollector

class FilterIsInstance4Collector(private val collector: FlowCollector<EndViewState>) : FlowCollector<EndViewState> {
    override suspend fun emit(value: EndViewState) {
        // Other EndViewState values are dropped without notice.
        if(value is EndViewState.EndViewVisited) collector.emit(value)
    }
}
