package com.naver.series.feature.contents.home

import com.naver.series.core.architecture.uistate.UiLoadState
import com.naver.series.domain.model.contentshome.ContentsHome
import com.naver.series.feature.contents.home.uistate.ContentsHomeUiState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Emits each upstream state's contentsHome, one per upstream value with no deduplication; every
 * collect collects upstream anew.
 */
private class ContentsHomeLoadStateFlow(private val upstream: Flow<ContentsHomeUiState>) : Flow<UiLoadState<ContentsHome>> {

    override suspend fun collect(collector: FlowCollector<UiLoadState<ContentsHome>>) {
        upstream.collect { uiState ->
            collector.emit(uiState.contentsHome)
        }
    }
}
