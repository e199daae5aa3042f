/*
 * Forwards only Loaded viewer states and silently drops all others, so downstream collectors get
 * the narrowed type without casting.
 */
package com.naver.series.common.ui.viewer

import kotlinx.coroutines.flow.FlowCollector

internal class SpecialLoadedCollector1(
        private val collector: FlowCollector<ViewerUiState.Loaded>
) : FlowCollector<ViewerUiState> {
    override suspend fun emit(value: ViewerUiState) {
        if (value is ViewerUiState.Loaded) {
            collector.emit(value)
        }
    }
}
