/*
 * Turns a UI-state flow into a flow of volumeTotal values by wrapping each downstream collector in
 * ContentsHomeVolumeTotalCollector; null totals are passed through.
 */
package com.naver.series.feature.contents.home

import com.naver.series.feature.contents.home.uistate.ContentsHomeUiState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

private class ContentsHomeVolumeTotalFlow(
        private val flow: Flow<ContentsHomeUiState>
) : Flow<Int?> {

    override suspend fun collect(collector: FlowCollector<Int?>) {
        flow.collect(ContentsHomeVolumeTotalCollector(collector))
    }
}
