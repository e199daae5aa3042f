/*
 * Turns a flow of ContentsHomeUiState into a flow of UiLoadState<ContentsHome> by collecting the
 * source through a ContentsHomeLoadStateCollector that wraps the downstream collector.
 */
package com.naver.series.feature.contents.home

import com.naver.series.core.architecture.uistate.UiLoadState
import com.naver.series.domain.model.contentshome.ContentsHome
import com.naver.series.feature.contents.home.uistate.ContentsHomeUiState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

private class ContentsHomeLoadStateFlow(
        private val flow: Flow<ContentsHomeUiState>
) : Flow<UiLoadState<ContentsHome>> {

    override suspend fun collect(collector: FlowCollector<UiLoadState<ContentsHome>>) {
        // A new wrapper is built on every collect, so each collection runs its own upstream
        // collection.
        flow.collect(ContentsHomeLoadStateCollector(collector))
    }
}
