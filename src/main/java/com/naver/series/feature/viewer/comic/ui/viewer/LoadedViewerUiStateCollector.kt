/*
 * Filters an untyped stream, forwarding only ViewerUiState.Loaded values to the wrapped collector.
 */
package com.naver.series.feature.viewer.comic.ui.viewer

import com.naver.series.common.ui.viewer.ViewerUiState
import kotlinx.coroutines.flow.FlowCollector

class LoadedViewerUiStateCollector(
    private val collector: FlowCollector<ViewerUiState.Loaded>,
) : FlowCollector<Any?> {
    /**
     * A mismatched type or a null makes the safe cast yield null, so the value is dropped instead
     * of throwing.
     */
    override suspend fun emit(value: Any?) {
        (value as? ViewerUiState.Loaded?)?.let { collector.emit(it) }
    }
}
