/*
 * Maps each successful viewer state to its display title before emitting it, so downstream
 * collectors receive only the title.
 */
package com.naver.series.feature.viewer.novel.activity

import com.naver.series.feature.viewer.novel.viewmodel.uistate.NovelViewerUiState

import kotlinx.coroutines.flow.FlowCollector

class NovelViewerActivityObserveViewerTitleFlowCollector(
    private val collector: FlowCollector<String?>,
) : FlowCollector<NovelViewerUiState.Success?> {

    override suspend fun emit(value: NovelViewerUiState.Success?) {
        // Emits null for a null state.
        collector.emit(value?.displayTitle)
    }
}
