/*
 * Lets UI states through only once contentsHome has loaded successfully.
 */
package com.naver.series.feature.contents.home

import com.naver.series.core.architecture.uistate.UiLoadState
import com.naver.series.feature.contents.home.uistate.ContentsHomeUiState
import kotlinx.coroutines.flow.FlowCollector

internal class ContentsHomeSuccessFilterCollector(
        private val collector: FlowCollector<ContentsHomeUiState>
) : FlowCollector<ContentsHomeUiState> {

    override suspend fun emit(value: ContentsHomeUiState) {
        // For states whose load state is not Success, takeIf yields null, so the let block and
        // emit are skipped.
        value.takeIf { it.contentsHome is UiLoadState.Success }?.let { collector.emit(it) }
    }
}
