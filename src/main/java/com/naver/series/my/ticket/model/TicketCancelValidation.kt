/*
 * Moshi-parsed record of counts for a ticket charge: issued, used, remaining and refundable
 * tickets and passes, bonus tickets, plus chargeDate, title and useType; @Keep stops it being
 * stripped.
 */
package com.naver.series.my.ticket.model

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class TicketCancelValidation(
    val chargeDate: Long,
    val expiredPassCount: Int,
    val issuedBonusTicketCount: Int,
    val issuedTicketCount: Int,
    val refundablePassCount: Int,
    val refundableTicketCount: Int,
    val restBonusTicketCount: Int,
    val restTicketCount: Int,
    val title: String,
    val useType: String,
    val usedPassCount: Int,
    val usedTicketCount: Int
)
