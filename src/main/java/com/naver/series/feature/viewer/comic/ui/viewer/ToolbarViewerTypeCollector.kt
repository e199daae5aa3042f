package com.naver.series.feature.viewer.comic.ui.viewer

import com.naver.series.feature.viewer.comic.ui.setting.BottomToolbarUiState
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collector of [ToolbarViewerTypeFlow]: passes on the viewer type of each toolbar
 * state.
 */
class ToolbarViewerTypeCollector(
    private val collector: FlowCollector<com.naver.series.domain.model.viewer.ComicViewerType?>,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        collector.emit((value as BottomToolbarUiState).viewerType)
    }
}
