/*
 * Holds one ticket-history entry as read from JSON by Moshi; chargeDate, passCount and refundable
 * have defaults used when their keys are absent.
 */
package com.naver.series.data.model.network.ticket

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class TicketDetailItemResponse(
        var userTicketHistoryStateType: String,
        val userCostTicketSequence: Long?,
        var title: String,
        val useDate: Long?,
        var chargeDate: Long = 0,
        val ticketCount: Int,
        var passCount: Int = 0,
        val buyType: String,
        val endDate: Long?,
        var refundable: Boolean = false,
        val freeTicketTypeDescription: String?,
)
