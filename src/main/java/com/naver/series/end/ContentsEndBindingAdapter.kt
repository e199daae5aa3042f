/*
 * Data-binding adapters that set TextView text from promotion data and from free-ticket limit
 * flags.
 */
package com.naver.series.end

import android.content.Context
import android.widget.TextView
import androidx.core.text.HtmlCompat
import androidx.databinding.BindingAdapter
import com.naver.series.R
import com.naver.series.end.model.EndPromotionResponse
import com.naver.series.end.model.isCurrentParticipated

@BindingAdapter("contentsEnd_dailyFreeTitle")
fun setDailyFreeTitle(textView: TextView, endPromotionResponse: EndPromotionResponse?) = with(textView) {
    val dailyFree = endPromotionResponse?.dailyFree

    // The result is null when issueCount is null or not positive. Otherwise run returns the
    // dailyIssue object itself, not the count.
    val availableDailyFreeTicketIssue = dailyFree?.dailyIssue
        ?.issueCount
        ?.takeIf { it > 0 }
        ?.run {
            dailyFree.dailyIssue
        }

    // Example: issueCount 0 gives the generic title. issueCount 2 with current participation and a
    // null userDailyFreeTicketCount gives the count title formatted with 0. The chosen string is
    // parsed as legacy-mode HTML.
    text = HtmlCompat.fromHtml(
        when {
            availableDailyFreeTicketIssue != null -> {
                if (availableDailyFreeTicketIssue.isCurrentParticipated()) {
                    val userDailyFreeTicketCount =
                        endPromotionResponse?.userDailyFreeTicketCount ?: 0
                    context.getString(
                        R.string.end_title_daily_free_ticket_count_title,
                        userDailyFreeTicketCount
                    )
                } else {
                    context.getString(R.string.end_title_daily_free_title)
                }
            }
            else -> context.getString(R.string.end_title_daily_free_title)
        },
        HtmlCompat.FROM_HTML_MODE_LEGACY
    )
}

/**
 * Only flags that are exactly true add a label, so null counts as false. Both true yields the two
 * labels joined by ", ". Neither yields an empty string.
 */
fun makeFreeTicketJoinedString(
    context: Context,
    limitHourlyFree: Boolean?,
    limitDailyFree: Boolean?
): String {
    val availableFreeTickets = mutableListOf<String>()
    if (limitHourlyFree == true) {
        availableFreeTickets.add(context.getString(R.string.hourly_free))
    }
    if (limitDailyFree == true) {
        availableFreeTickets.add(context.getString(R.string.daily_free))
    }

    return availableFreeTickets.joinToString()
}

@BindingAdapter("hourlyFreeLimit", "dailyFreeLimit")
fun setLatestVolumeLimitText(
    textView: TextView,
    userHasHourlyFreeTicket: Boolean?,
    userHasDailyFreeTicket: Boolean?
) = with(textView) {

    // When both flags are false or null, the text begins with a space followed by the postfix.
    text = "${makeFreeTicketJoinedString(
        context,
        userHasHourlyFreeTicket,
        userHasDailyFreeTicket
    )} ${context.getString(R.string.restriction_message_postfix)}"
}
