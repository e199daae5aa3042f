/*
 * Narrows a NovelViewerUiState flow to its Success values by collecting the source through a
 * FilterIsInstance1Collector.
 */
package com.naver.series.feature.viewer.novel.viewmodel

import com.naver.series.feature.viewer.novel.viewmodel.uistate.NovelViewerUiState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 *  Collect only when emit [NovelViewerUiState.Success]
 */
class FilterIsInstance1Flow(private val flow: Flow<NovelViewerUiState>) : Flow<NovelViewerUiState.Success> {
    @Suppress("UNCHECKED_CAST")
    override suspend fun collect(collector: FlowCollector<NovelViewerUiState.Success>) {
        // The cast changes only the static type: the wrapper forwards Success values alone, so the
        // downstream collector never gets another subtype.
        flow.collect(FilterIsInstance1Collector(collector as FlowCollector<NovelViewerUiState>))
    }
}
