/*
 * Models each outcome of preparing the viewer as one sealed variant, so a when over
 * ViewerSetupResult must handle every case; most variants carry the contents and volume numbers to
 * act on.
 */
package com.naver.series.domain.viewer.model

import com.naver.series.domain.model.viewer.novel.NovelViewerLastReadLocation

sealed interface ViewerSetupResult {
    data class NeedDownload(val contentsNo: Int, val volumeNo: Int) : ViewerSetupResult
    data class NeedPurchase(val contentsNo: Int, val volumeNo: Int) : ViewerSetupResult
    data class Error(val errorType: ViewerSetupErrorType, val message: String? = null) : ViewerSetupResult

    data class NeedSyncDialog(
        val contentsNo: Int,
        val volumeNo: Int,
        val remoteDate: Long,
        val remoteLocation: String,
        val localLocation: String,
        val lastReadLocation: NovelViewerLastReadLocation.Remote
    ) : ViewerSetupResult

    /**
     * initialLocation is nullable, so a ready result may carry no starting location.
     */
    data class ReadyToLoad(
        val contentsNo: Int,
        val volumeNo: Int,
        val initialLocation: String?,
    ) : ViewerSetupResult

    data class BlockedUser(val message: String?) : ViewerSetupResult
}
