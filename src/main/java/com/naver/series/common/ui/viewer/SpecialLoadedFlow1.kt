/*
 * Narrows a viewer state flow to Loaded states: each collect call collects upstream through
 * SpecialLoadedCollector1, which drops non-Loaded values.
 */
package com.naver.series.common.ui.viewer

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

private class SpecialLoadedFlow1(
        private val flow: Flow<ViewerUiState>
) : Flow<ViewerUiState.Loaded> {
    override suspend fun collect(collector: FlowCollector<ViewerUiState.Loaded>) {
        flow.collect(SpecialLoadedCollector1(collector))
    }
}
