/*
 * Adapts a flow of viewer states into a flow of post-loading states: each collect call collects
 * the upstream once through a new ViewerPostLoadingCollector that uses this view model.
 */
package com.naver.series.common.ui.viewer

import com.naver.series.common.ui.viewer.state.ComicViewerPostLoadingUiState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ViewerPostLoadingFlow(
    private val upstream: Flow<ViewerUiState>,
    private val viewModel: ViewerViewModel,
) : Flow<ComicViewerPostLoadingUiState?> {
    override suspend fun collect(collector: FlowCollector<ComicViewerPostLoadingUiState?>) {
        upstream.collect(
            ViewerPostLoadingCollector(
                collector = collector,
                viewModel = viewModel,
            )
        )
    }
}
