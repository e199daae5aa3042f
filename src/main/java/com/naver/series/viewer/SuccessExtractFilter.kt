/*
 * Forwards only ViewerExtractResult.Success values from the source and drops all others. Chained
 * before NovelExtractMapper, it keeps that mapper's cast to Success from failing.
 */
package com.naver.series.viewer

import com.naver.series.viewer.usecase.model.ViewerExtractResult

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class SuccessExtractFilter(
    private val source: Flow<Any?>
) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        source.collect {
            if (it is ViewerExtractResult.Success) {
                collector.emit(it)
            }
        }
    }
}
