/*
 * Models a download batch as either Idle or counted progress over a request id range.
 */
package com.naver.series.feature.contents.home.uistate

sealed class DownloadSessionUiState {
    data object Idle : DownloadSessionUiState()

    data class Download(
        val totalCount: Int,
        val succeedCount: Int,
        val failureCount: Int,
        val isPreparing: Boolean,
        val startReqId: Long,
        val endReqId: Long
    ) : DownloadSessionUiState() {
        /**
         * True once every item has finished and at least one failed, e.g. 3 succeeded plus 2
         * failed of 5.
         */
        val isAllFailed = totalCount == succeedCount + failureCount && failureCount > 0
        /**
         * A zero total yields 0 rather than dividing.
         */
        val progress: Float = if (totalCount <= 0) 0.0f else (succeedCount + failureCount).toFloat() / totalCount
    }
}
