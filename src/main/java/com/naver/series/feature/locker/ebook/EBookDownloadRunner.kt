/*
 * Contract for running one ebook download: start and cancel drive it, progress is read from state,
 * and errors arrive as one-off events.
 */
package com.naver.series.feature.locker.ebook

import com.naver.series.common.download.EBookErrorModel
import com.naver.series.domain.model.locker.RightContents

import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow

interface EBookDownloadRunner {
    val state: StateFlow<EBookDownloadRunnerUiState>
    val events: SharedFlow<EBookErrorModel>
    fun start(content: RightContents)
    fun cancel()
}
