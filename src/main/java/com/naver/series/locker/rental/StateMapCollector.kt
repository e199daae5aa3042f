package com.naver.series.locker.rental

import com.naver.series.common.download.DownloadProgress
import com.naver.series.feature.locker.ebook.EBookDownloadRunnerUiState
import kotlinx.coroutines.flow.FlowCollector

/**
 * Passes each progress on one-to-one as a UI state. Its only source filters out null first.
 */
class StateMapCollector(val collector: FlowCollector<EBookDownloadRunnerUiState>) : FlowCollector<DownloadProgress?> {
    override suspend fun emit(it: DownloadProgress?) {
        val value: DownloadProgress? = it
        collector.emit(EBookDownloadRunnerUiState(value!!))
    }
}
