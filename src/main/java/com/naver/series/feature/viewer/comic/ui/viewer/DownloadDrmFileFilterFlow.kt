/*
 * Wraps an upstream download-state flow so each collection goes through
 * DownloadDrmFileFilterCollector and yields only terminal states.
 */
package com.naver.series.feature.viewer.comic.ui.viewer

import com.naver.series.common.download.state.DrmDownloadUiState

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class DownloadDrmFileFilterFlow(private val flow: Flow<DrmDownloadUiState>) : Flow<DrmDownloadUiState> {

    override suspend fun collect(collector: FlowCollector<DrmDownloadUiState>) {
        // Each collect call builds its own filtering wrapper around that collector.
        flow.collect(DownloadDrmFileFilterCollector(collector))
    }
}
