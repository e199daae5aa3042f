/*
 * Pushes each UI state's loading flag into the view model inverted, so applyUiState receives true
 * once loading has finished.
 */
package com.naver.series.feature.contents.home

import com.naver.series.feature.contents.home.uistate.ContentsHomeUiState
import kotlinx.coroutines.flow.FlowCollector

private class ContentsHomeUiStateCollector(
        private val viewModel: ContentsHomeViewModel,
) : FlowCollector<ContentsHomeUiState> {

    override suspend fun emit(value: ContentsHomeUiState) {
        viewModel.applyUiState(!value.loading)
    }
}
