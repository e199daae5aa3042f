/*
 * Presents an untyped source flow as a flow of ViewerUiState.Loaded values, skipping everything
 * else.
 */
package com.naver.series.feature.viewer.comic.ui.viewer

import com.naver.series.common.ui.viewer.ViewerUiState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class LoadedViewerUiStateFlow(
    private val flow: Flow<Any?>,
) : Flow<ViewerUiState.Loaded> {
    override suspend fun collect(collector: FlowCollector<ViewerUiState.Loaded>) {
        // Each collect call collects the source again, through a new filtering collector.
        flow.collect(LoadedViewerUiStateCollector(collector))
    }
}
