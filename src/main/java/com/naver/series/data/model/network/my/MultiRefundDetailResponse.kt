/*
 * Holds nine required integer counts read from one JSON object by Moshi, for passes, tickets and a
 * volume count across refund, usage and use.
 */
package com.naver.series.data.model.network.my

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class MultiRefundDetailResponse(
    val invalidRefundPassCount: Int,
    val invalidRefundTicketCount: Int,
    val refundPassCount: Int,
    val refundTicketCount: Int,
    val usagePassCount: Int,
    val usageTicketCount: Int,
    val usageVolumeCount: Int,
    val usePassCount: Int,
    val useTicketCount: Int
)
