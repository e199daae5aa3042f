package com.naver.series.locker.rental

import com.naver.series.common.download.DownloadProgress
import com.naver.series.feature.locker.ebook.EBookDownloadRunnerUiState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Each collection of this flow collects the source again and wraps every progress value in a UI
 * state. The source carries no null (EBookDownloadRunnerImpl filters it out).
 */
class StateMapFlow(val source: Flow<DownloadProgress?>) : Flow<EBookDownloadRunnerUiState> {
    override suspend fun collect(collector: FlowCollector<EBookDownloadRunnerUiState>) {
        source.collect(StateMapCollector(collector))
    }
}
