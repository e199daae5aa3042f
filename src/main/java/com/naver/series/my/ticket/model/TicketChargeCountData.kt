/*
 * Moshi-parsed record of lend and buy ticket counts and total passes.
 */
package com.naver.series.my.ticket.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TicketChargeCountData(
    val lendTicketCount: Int,
    val buyTicketCount: Int,
    val totalPassCount: Int
)
