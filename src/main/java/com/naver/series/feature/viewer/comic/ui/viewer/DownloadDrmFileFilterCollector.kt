/*
 * Wraps a downstream collector and forwards only Completed and DownloadFailure download states to
 * it, silently dropping every other state.
 */
package com.naver.series.feature.viewer.comic.ui.viewer

import com.naver.series.common.download.state.DrmDownloadUiState

import kotlinx.coroutines.flow.FlowCollector

class DownloadDrmFileFilterCollector(
    private val collector: FlowCollector<DrmDownloadUiState>
) : FlowCollector<DrmDownloadUiState> {

    // Passes on only the final download states.
    override suspend fun emit(value: DrmDownloadUiState) {
        val downloadUiState = value
        // Accepted values pass in arrival order, and emit suspends until the downstream collector
        // returns.
        if (downloadUiState is DrmDownloadUiState.Completed || (downloadUiState is DrmDownloadUiState.DownloadFailure)) {
            collector.emit(downloadUiState)
        }
    }
}
