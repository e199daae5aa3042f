/*
 * Forwards the viewerType of each toolbar state downstream and silently skips states that have no
 * viewerType. It acts as the mapping step of UnfoldedSplitFlow.
 */
package com.naver.series.feature.viewer.comic.ui.setting

import com.naver.series.domain.model.viewer.ComicViewerType
import kotlinx.coroutines.flow.FlowCollector

public class UnfoldedSplitCollector(collector: FlowCollector<ComicViewerType>): FlowCollector<BottomToolbarUiState> {

    private val collector: FlowCollector<ComicViewerType> = collector
    override suspend fun emit(value: BottomToolbarUiState) {
        // With a null type nothing is emitted for that state.
        val viewerType: ComicViewerType = value.viewerType ?: return
        collector.emit(viewerType)
    }
}
