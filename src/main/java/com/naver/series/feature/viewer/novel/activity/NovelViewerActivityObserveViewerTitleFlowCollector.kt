package com.naver.series.feature.viewer.novel.activity

import com.naver.series.feature.viewer.novel.viewmodel.uistate.NovelViewerUiState

import kotlinx.coroutines.flow.FlowCollector

class NovelViewerActivityObserveViewerTitleFlowCollector(
    private val collector: FlowCollector<String?>,
) : FlowCollector<NovelViewerUiState.Success?> {

    override suspend fun emit(value: NovelViewerUiState.Success?) {
        // Emits null both for a null state and for a Success without a banner.
        collector.emit(value?.recommendBanner)
    }
}
