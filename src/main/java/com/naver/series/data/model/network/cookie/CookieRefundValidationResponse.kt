/*
 * Refund-check payload with a title, a Long payment date, a refund amount and refundable methods,
 * read through a Moshi adapter.
 */
package com.naver.series.data.model.network.cookie

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class CookieRefundValidationResponse(
    val title: String,
    val paymentDate: Long,
    val refundAmount: Int,
    val refundableMethod: List<RefundableMethodResponse>
)
