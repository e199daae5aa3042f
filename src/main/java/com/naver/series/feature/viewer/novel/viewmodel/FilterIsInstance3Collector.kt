/*
 * Forwards only ViewerExtractResult.Success values to the wrapped collector, for use by
 * FilterIsInstance3Flow.
 */
package com.naver.series.feature.viewer.novel.viewmodel

import com.naver.series.domain.model.viewer.ViewerExtractResult
import kotlinx.coroutines.flow.FlowCollector

class FilterIsInstance3Collector(private val collector: FlowCollector<ViewerExtractResult>) : FlowCollector<ViewerExtractResult> {
    override suspend fun emit(value: ViewerExtractResult) {
        // Every other ViewerExtractResult is dropped here without notice.
        if(value is ViewerExtractResult.Success) collector.emit(value)
    }
}
