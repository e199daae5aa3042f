package com.naver.series.common.download.state

import com.naver.series.domain.model.download.DownloadFailureCause

/**
 * Download state of the volume a viewer is about to open, as ViewerLaunchDownloadViewModel maps it
 * from the stored download state.
 */
sealed class DrmDownloadUiState {

    data object Idle : DrmDownloadUiState()

    data class InProgressDownload(
        val contentsNo: Int,
        val volumeNo: Int,
        val contentLength: Long,
        val downloadLength: Long
    ) : DrmDownloadUiState()

    data class Completed(
        val contentsNo: Int,
        val volumeNo: Int,
        val downloadedPath: String
    ) : DrmDownloadUiState()

    data class DownloadFailure(
        val contentsNo: Int,
        val volumeNo: Int,
        val cause: DownloadFailureCause,
        val errorMessage: String?
    ) : DrmDownloadUiState()
}
