/*
 * Emits each UI state's volumeTotal downstream once per state, null included, so collectors must
 * handle a missing total themselves.
 */
package com.naver.series.feature.contents.home

import com.naver.series.feature.contents.home.uistate.ContentsHomeUiState
import kotlinx.coroutines.flow.FlowCollector

internal class ContentsHomeVolumeTotalCollector(
        private val collector: FlowCollector<Int?>
) : FlowCollector<ContentsHomeUiState> {

    override suspend fun emit(value: ContentsHomeUiState) {
        collector.emit(value.volumeTotal)
    }
}
