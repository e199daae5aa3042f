/*
 * Forwards the contentsHome load state of every UI state to the downstream collector unchanged and
 * without filtering, so loading and repeated states also pass through.
 */
package com.naver.series.feature.contents.home

import com.naver.series.core.architecture.uistate.UiLoadState
import com.naver.series.domain.model.contentshome.ContentsHome
import com.naver.series.feature.contents.home.uistate.ContentsHomeUiState
import kotlinx.coroutines.flow.FlowCollector

internal class ContentsHomeLoadStateCollector(
        private val collector: FlowCollector<UiLoadState<ContentsHome>>
) : FlowCollector<ContentsHomeUiState> {

    override suspend fun emit(value: ContentsHomeUiState) {
        collector.emit(value.contentsHome)
    }
}
