/*
 * Holds one ticket history record; chargeDate, passCount and refundable have defaults, and these
 * fields plus title and state type can be reassigned later.
 */
package com.naver.series.my.ticket.model

import androidx.annotation.Keep

@Keep
data class TicketDetailItem(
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
