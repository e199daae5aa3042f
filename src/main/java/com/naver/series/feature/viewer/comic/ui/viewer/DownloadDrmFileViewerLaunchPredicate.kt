/*
 * Suspend predicate bound to one volume number that matches download states for that volume which
 * have reached Completed or DownloadFailure.
 */
package com.naver.series.feature.viewer.comic.ui.viewer

import com.naver.series.common.download.state.DrmDownloadUiState

internal class DownloadDrmFileViewerLaunchPredicate(
    private val volumeNo: Int
) : suspend (DrmDownloadUiState) -> Boolean {

    // True once the download of the requested volume has finished, successfully or not.
    override suspend fun invoke(drmDownloadUiState: DrmDownloadUiState): Boolean {
        if (drmDownloadUiState is DrmDownloadUiState.Completed) {
            if (drmDownloadUiState.volumeNo == volumeNo) {
                return true
            }
        }
        if (drmDownloadUiState is DrmDownloadUiState.DownloadFailure) {
            if (drmDownloadUiState.volumeNo == volumeNo) {
                return true
            }
        }
        // Any other state, or a terminal state for another volume, gives false; for example,
        // volumeNo 3 checked against Completed for volume 5 returns false.
        return false
    }
}
