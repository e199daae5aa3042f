/*
 * Presents an untyped source flow as a flow of ComicViewerType; each collection runs the source
 * through a ToolbarViewerTypeCollector wrapping downstream.
 */
package com.naver.series.feature.viewer.comic.ui.viewer

import com.naver.series.domain.model.viewer.ComicViewerType
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ToolbarViewerTypeFlow(
    private val flow: Flow<Any?>,
) : Flow<ComicViewerType?> {
    override suspend fun collect(collector: FlowCollector<ComicViewerType?>) {
        flow.collect(ToolbarViewerTypeCollector(collector))
    }
}
