/*
 * Bundles key, user, start time and content fields with one mutable flag that defaults to false.
 */
package com.naver.series.repository.model

import androidx.annotation.Keep

@Keep
data class MultiPurchaseData(
    val hashKey: String,
    val userId: String,
    val startDate: Long,
    val contentsNo: Int,
    val contentsTitle: String,
    var isPollingFailed: Boolean = false
)
