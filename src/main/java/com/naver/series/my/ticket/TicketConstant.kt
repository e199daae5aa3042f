/*
 * Shared helpers for the ticket screens. Exact string checks classify a history state or use type,
 * and an expiry test compares against ServerTimeManager's clock. Two builders produce the validity
 * description and the count sign of a TicketDetailItem, and getDescription relies on isExpired to
 * decide whether to grey out its text.
 */
package com.naver.series.my.ticket

import android.graphics.Color
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import com.naver.series.common.manager.ServerTimeManager
import com.naver.series.extension.getSecondDateString
import com.naver.series.my.ticket.model.TicketDetailItem

/**
 * Each check is an exact, case-sensitive match, so any other value, including a lowercase one,
 * yields false.
 */
fun isRefund(userTicketHistoryStateType: String) =
    ("REFUND" == userTicketHistoryStateType)

fun isUsage(userTicketHistoryStateType: String) =
    ("USAGE" == userTicketHistoryStateType)

fun isFree(userTicketHistoryStateType: String) =
    ("FREE" == userTicketHistoryStateType)

fun isCost(userTicketHistoryStateType: String) =
    ("COST" == userTicketHistoryStateType)

fun isLend(useType: String) =
    ("LEND" == useType)

/**
 * A null end date never counts as expired; otherwise it is expired only when the current time is
 * strictly past endDate.
 */
fun isExpired(endDate: Long?) = when (endDate) {
    null -> false
    else -> ServerTimeManager.getCurrentTimeMillis() > endDate
}

/**
 * Returns an empty string for a null item and an empty builder when endDate is null.
 */
fun getDescription(item: TicketDetailItem?): CharSequence {
    if (item == null) return ""
    return SpannableStringBuilder().apply {
        item.endDate?.toLong()?.let {
            append("유효기간 : ${getSecondDateString(it)}")
            // Once the date is past, the whole text from 0 to length is tinted grey.
            if (isExpired(it)) {
                setSpan(
                    ForegroundColorSpan(Color.parseColor("#9ea5ab")),
                    0,
                    length,
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                )
            }
        }
    }
}

/**
 * Refund entries get a leading minus; every other state gets no sign.
 */
fun getTicketCountSign(ticket: TicketDetailItem): String {
    return if (isRefund(ticket._userTicketHistoryStateType)) "-" else ""
}
