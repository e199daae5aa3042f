/*
 * Immutable tally of one user's batch download for a content, bounded by start and end request
 * ids.
 */
package com.naver.series.domain.model.download

data class DownloadSession(
    val userId: String,
    val contentsNo: Int,
    val startReqId: Long,
    val endReqId: Long,
    val total: Int,
    val succeed: Int = 0,
    val failure: Int = 0,
    val resultNotified: Boolean = false
) {
    /**
     * Fixed at construction and left out of equals; total 5, succeed 3, failure 1 gives true.
     */
    private val hasRemaining = total > succeed + failure

    val hasRemainingResults get() = hasRemaining

    val hasFailures get() = total > 0 && failure > 0

    /**
     * A zero total is never finished.
     */
    val isFinished get() = total > 0 && succeed + failure == total
}
