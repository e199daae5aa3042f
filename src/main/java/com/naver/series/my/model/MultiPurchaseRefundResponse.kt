/*
 * Holds a refund reply: an optional hashKey and a required RequestPollingType value.
 */
package com.naver.series.my.model

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class MultiPurchaseRefundResponse(
    val hashKey: String?,
    val type: RequestPollingType
)
