/*
 * Forwards only the source values that are EndViewVisited instances. Unlike EndViewVisitedFilter,
 * it never casts, so null and other values are skipped instead of throwing.
 */
package com.naver.series.viewer

import com.naver.series.viewer.ui.state.EndViewState

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class EndViewVisitedInstanceFilter(
    private val source: Flow<Any?>
) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        source.collect {
            if (it is EndViewState.EndViewVisited) {
                collector.emit(it)
            }
        }
    }
}
