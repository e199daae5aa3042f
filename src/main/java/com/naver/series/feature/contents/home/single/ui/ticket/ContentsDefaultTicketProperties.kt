/*
 * Immutable bundle of display flags, the ticket count and click callbacks that
 * ContentsDefaultTicket renders.
 */
package com.naver.series.feature.contents.home.single.ui.ticket

data class ContentsDefaultTicketProperties(
    val showTicketDetails: Boolean,
    val hasTicketDetails: Boolean,
    val totalTicketCount: Int,
    val canStartDailyFree: Boolean,
    val onClickTicket: () -> Unit,
    val onClickStartDailyFree: () -> Unit,
)
