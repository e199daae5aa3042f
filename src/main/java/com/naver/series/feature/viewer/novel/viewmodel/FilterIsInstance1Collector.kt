/*
 * Forwards only NovelViewerUiState.Success values to the wrapped collector; FilterIsInstance1Flow
 * builds one of these each time it is collected.
 */
package com.naver.series.feature.viewer.novel.viewmodel

import com.naver.series.feature.viewer.novel.viewmodel.uistate.NovelViewerUiState
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collect only when emit [NovelViewerUiState.Success]
 */
class FilterIsInstance1Collector(private val collector: FlowCollector<NovelViewerUiState>) : FlowCollector<NovelViewerUiState> {
    override suspend fun emit(value: NovelViewerUiState) {
        // Other states are dropped silently, so the downstream collector gets no signal for them.
        if(value is NovelViewerUiState.Success) collector.emit(value)
    }
}
