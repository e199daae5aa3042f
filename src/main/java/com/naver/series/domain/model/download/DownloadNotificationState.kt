/*
 * Models per-content download progress as three variants that all expose contentsNo, so an
 * exhaustive when over the sealed interface covers exactly ongoing, incomplete and completed.
 */
package com.naver.series.domain.model.download

/**
 * Notification UI 상태를 표현하는 클래스.
 **/
sealed interface DownloadNotificationState {
    val contentsNo: Int

    data class OnGoingState(
        override val contentsNo: Int,
        val total: Int,
        val succeed: Int
    ) : DownloadNotificationState

    /**
     * Unlike the other two states, this one also carries a failure count, the request id range of
     * the session and one failed volume with its cause.
     */
    data class IncompleteState(
        override val contentsNo: Int,
        val total: Int,
        val succeed: Int,
        val failure: Int,
        val sessionStartReqId: Long,
        val sessionEndReqId: Long,
        val failedDownloadVolume: DownloadVolume,
        val failureCause: DownloadFailureCause
    ) : DownloadNotificationState

    data class CompletedState(
        override val contentsNo: Int,
        val total: Int,
        val succeed: Int,
    ) : DownloadNotificationState
}
