/*
 * Accepts values of any type and forwards only ViewerUiState.Loading instances downstream; null
 * and all other values are dropped.
 */
package com.naver.series.feature.viewer.comic.ui.viewer

import com.naver.series.common.ui.viewer.ViewerUiState

import kotlinx.coroutines.flow.FlowCollector

class DownloadDrmFileFilterIsInstanceCollector(
    private val collector: FlowCollector<ViewerUiState.Loading>
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        if (value is ViewerUiState.Loading) {
            collector.emit(value)
        }
    }
}
