/*
 * Passes on only EndViewVisited states that are visited and whose popup has not been shown yet.
 * Each source value must be an EndViewVisited, or the cast throws and collection ends.
 */
package com.naver.series.viewer

import com.naver.series.viewer.ui.state.EndViewState

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class EndViewVisitedFilter(
    private val source: Flow<Any?>
) : Flow<EndViewState.EndViewVisited> {
    override suspend fun collect(collector: FlowCollector<EndViewState.EndViewVisited>) {
        source.collect {
            val next = it as EndViewState.EndViewVisited
            if (next.visited && !next.popupShown) {
                collector.emit(next)
            }
        }
    }
}
