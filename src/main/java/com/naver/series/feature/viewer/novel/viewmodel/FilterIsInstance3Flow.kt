/*
 * Narrows a ViewerExtractResult flow to its Success values by collecting the source through a new
 * FilterIsInstance3Collector on each collection.
 */
package com.naver.series.feature.viewer.novel.viewmodel

import com.naver.series.domain.model.viewer.ViewerExtractResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collect only when emit [ViewerExtractResult.Success]
 */
class FilterIsInstance3Flow(private val flow: Flow<ViewerExtractResult>) : Flow<ViewerExtractResult.Success> {
    @Suppress("UNCHECKED_CAST")
    override suspend fun collect(collector: FlowCollector<ViewerExtractResult.Success>) {
        // The cast changes only the static type, because only Success values ever reach this
        // collector.
        flow.collect(FilterIsInstance3Collector(collector as FlowCollector<ViewerExtractResult>))
    }
}
