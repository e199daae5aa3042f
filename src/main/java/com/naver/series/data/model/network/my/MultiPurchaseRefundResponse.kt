/*
 * Refund reply with an optional hashKey and a required polling type.
 */
package com.naver.series.data.model.network.my

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class MultiPurchaseRefundResponse(
    val hashKey: String?,
    val type: PollingTypeRequest
)
