/*
 * Flow of viewer types derived from toolbar states. Every collect call routes the upstream through
 * a new UnfoldedSplitCollector, so the caller never receives null.
 */
package com.naver.series.feature.viewer.comic.ui.setting

import com.naver.series.domain.model.viewer.ComicViewerType
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

public class UnfoldedSplitFlow(flow: Flow<BottomToolbarUiState>): Flow<ComicViewerType> {

    private val flow: Flow<BottomToolbarUiState> = flow
    override suspend fun collect(collector: FlowCollector<ComicViewerType>) {
        val mappingCollector: UnfoldedSplitCollector = UnfoldedSplitCollector(collector)
        flow.collect(mappingCollector)
    }
}
