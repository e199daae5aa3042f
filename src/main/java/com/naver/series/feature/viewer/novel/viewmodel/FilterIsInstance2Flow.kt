/*
 * Narrows a NovelViewerUiState flow to its Fail values by collecting the source through a new
 * FilterIsInstance2Collector on each collection.
 */
package com.naver.series.feature.viewer.novel.viewmodel

import com.naver.series.feature.viewer.novel.viewmodel.uistate.NovelViewerUiState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collect only when emit [NovelViewerUiState.Fail]
 */
class FilterIsInstance2Flow(private val flow: Flow<NovelViewerUiState>) : Flow<NovelViewerUiState.Fail> {
    @Suppress("UNCHECKED_CAST")
    override suspend fun collect(collector: FlowCollector<NovelViewerUiState.Fail>) {
        // The cast changes only the static type, because only Fail values ever reach this
        // collector.
        flow.collect(FilterIsInstance2Collector(collector as FlowCollector<NovelViewerUiState>))
    }
}
