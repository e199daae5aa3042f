/*
 * Flow of viewer types built on the toolbar state flow. Each collect call wraps the caller's
 * collector in an OptimalWidthCollector, so null types never reach the caller.
 */
package com.naver.series.feature.viewer.comic.ui.setting

import com.naver.series.domain.model.viewer.ComicViewerType
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

public class OptimalWidthFlow(flow: Flow<BottomToolbarUiState>): Flow<ComicViewerType> {

    private val flow: Flow<BottomToolbarUiState> = flow
    override suspend fun collect(collector: FlowCollector<ComicViewerType>) {
        val mappingCollector: OptimalWidthCollector = OptimalWidthCollector(collector)
        flow.collect(mappingCollector)
    }
}
