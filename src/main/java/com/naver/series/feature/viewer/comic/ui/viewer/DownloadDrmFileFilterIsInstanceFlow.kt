/*
 * Presents a flow of any element type as a flow of ViewerUiState.Loading by collecting it through
 * the type-filtering collector.
 */
package com.naver.series.feature.viewer.comic.ui.viewer

import com.naver.series.common.ui.viewer.ViewerUiState

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class DownloadDrmFileFilterIsInstanceFlow(private val flow: Flow<*>) : Flow<ViewerUiState.Loading> {

    override suspend fun collect(collector: FlowCollector<ViewerUiState.Loading>) {
        flow.collect(DownloadDrmFileFilterIsInstanceCollector(collector))
    }
}
