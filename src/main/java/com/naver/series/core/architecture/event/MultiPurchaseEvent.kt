package com.naver.series.core.architecture.event

/**
 * Sent after a multi-volume purchase: the contents and the first volume bought, which the contents
 * home then scrolls to.
 */
data class MultiPurchaseEvent(
    val contentsNo: Int,
    val volumeNo: Int,
)
