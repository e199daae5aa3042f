/*
 * Holds a multi-purchase record; isPollingFailed is the only mutable field and starts false.
 */
package com.naver.series.data.model

import androidx.annotation.Keep

@Keep
data class MultiPurchaseData(
    val hashKey: String,
    val userId: String,
    val startDate: Long,
    val contentsNo: Int,
    val contentsTitle: String,
    var isPollingFailed: Boolean = false,
)
