/*
 * Holds the parsed result of a multi-purchase refund check as an immutable data class with fifteen
 * non-null fields and one nullable lendRightDayCount.
 */
package com.naver.series.data.model.network.my

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class MultiPurchaseRefundValidateResponse(
    val volumeCount: Int,
    val purchaseDate: Long,
    val usePassCount: Int,
    val useTicketCount: Int,
    val usageVolumeCount: Int,
    val usagePassCount: Int,
    val usageTicketCount: Int,
    val invalidRefundPassCount: Int,
    val invalidRefundTicketCount: Int,
    val refundPassCount: Int,
    val refundTicketCount: Int,
    val title: String,
    val volumeUnitName: String,
    val useType: String,
    val refundable: Boolean,
    val lendRightDayCount: Int?
)
