/*
 * Passes on each toolbar state's viewerType and skips states whose viewerType is null. It serves
 * as the mapping step of OptimalWidthFlow.
 */
package com.naver.series.feature.viewer.comic.ui.setting

import com.naver.series.domain.model.viewer.ComicViewerType
import kotlinx.coroutines.flow.FlowCollector

public class OptimalWidthCollector(collector: FlowCollector<ComicViewerType>): FlowCollector<BottomToolbarUiState> {

    private val collector: FlowCollector<ComicViewerType> = collector
    override suspend fun emit(value: BottomToolbarUiState) {
        // Returning early drops the state, so downstream sees only non-null types.
        val viewerType: ComicViewerType = value.viewerType ?: return
        collector.emit(viewerType)
    }
}
