/*
 * Helpers that turn ticket API codes and timestamps into display decisions: a refund minus sign,
 * lend versus buy, and expiry checked against ServiceClock.
 */
package com.naver.series.feature.ticket

import com.naver.series.core.device.clock.ServiceClock
import com.naver.series.data.model.network.ticket.TicketDetailItemResponse

fun refundMarker(ticket: TicketDetailItemResponse): String {
    return if (isRefundState(ticket.userTicketHistoryStateType)) "-" else ""
}

fun isRefundState(userTicketHistoryStateType: String): Boolean {
    return userTicketHistoryStateType == "REFUND"
}

fun isExpired(
    endDate: Long?,
    serviceClock: ServiceClock,
): Boolean {
    // A missing end date never expires. A time equal to endDate does not count as expired yet.
    if (endDate == null) return false
    return serviceClock.getCurrentTimeMillis() > endDate
}

fun isLend(useType: String): Boolean {
    return useType == "LEND"
}
