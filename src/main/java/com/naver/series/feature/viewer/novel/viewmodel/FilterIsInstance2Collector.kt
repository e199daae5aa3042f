/*
 * Forwards only NovelViewerUiState.Fail values to the wrapped collector, for use by
 * FilterIsInstance2Flow.
 */
package com.naver.series.feature.viewer.novel.viewmodel

import com.naver.series.feature.viewer.novel.viewmodel.uistate.NovelViewerUiState
import kotlinx.coroutines.flow.FlowCollector

class FilterIsInstance2Collector(private val collector: FlowCollector<NovelViewerUiState>) : FlowCollector<NovelViewerUiState> {
    override suspend fun emit(value: NovelViewerUiState) {
        // Any state that is not Fail, Success included, is dropped without notice.
        if(value is NovelViewerUiState.Fail) collector.emit(value)
    }
}
