/*
 * Renders one row showing the user's ticket count, an arrow when ticket details exist, and an
 * optional daily-free start button. Every display flag and click callback comes from a single
 * ContentsDefaultTicketProperties, and the composable keeps no state of its own, so the caller
 * must change showTicketDetails or the count and recompose for the row to update. Both clicks go
 * through private ClientLogger extensions that record an onClick event under the TICKET_INFO area
 * and then call the matching callback.
 */
package com.naver.series.feature.contents.home.single.ui.ticket

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp

import com.naver.series.analytics.external.core.ClientLogger
import com.naver.series.common.analytics.integration.onClick
import com.naver.series.common.ui.compose.component.button.SeriesButtonContent
import com.naver.series.common.ui.compose.component.button.SeriesButtonDefaults
import com.naver.series.common.ui.compose.component.button.SeriesButton
import com.naver.series.common.ui.compose.component.button.SeriesButtonSize
import com.naver.series.common.ui.compose.component.image.SeriesImage
import com.naver.series.common.ui.compose.component.text.SeriesText
import com.naver.series.common.ui.compose.component.text.SeriesTextAppearance
import com.naver.series.common.ui.compose.extension.legacyGetBySW600dp
import com.naver.series.common.ui.compose.logger.clientLoggerLocal
import com.naver.series.common.ui.compose.theme.LocalSeriesColor
import com.naver.series.feature.contents.home.R

@Composable
fun ContentsDefaultTicket(properties: ContentsDefaultTicketProperties) {
    // Theme colors and the logger come from composition locals, so the row follows whatever theme
    // and logger the surrounding tree provides.
    val color = LocalSeriesColor.current
    val logger = clientLoggerLocal.current
    Row(
        // The whole row is clickable only when ticket details exist
        modifier = (if (properties.hasTicketDetails) {
            Modifier.clickable { logger.onTicketInfoClick(properties) }
        } else {
            Modifier
        })
            .defaultMinSize(minHeight = 40.dp)
            .padding(horizontal = legacyGetBySW600dp(16.dp, 24.dp)),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        SeriesText(
            text = buildAnnotatedString {
                // The builder lambda runs inline within this composable, which lets stringResource
                // be called inside it.
                val myTicketLabel: String = stringResource(id = R.string.contents_home_my_ticket)
                // totalTicketCount is passed as the format argument of ticket_unit, so a count of
                // 3 is formatted into that string with the number 3.
                val ticketUnitLabel: String = stringResource(
                    id = R.string.ticket_unit, properties.totalTicketCount
                )
                withStyle(
                    SpanStyle(fontWeight = FontWeight.Bold)
                ) {
                    append(myTicketLabel)
                }
                // A plain, unstyled space keeps the bold label apart from the count text.
                append(" ")
                // A positive count is bold in t16; a count of 0 (or any value at or below 0) is
                // drawn in t04 at normal weight, for example 0 gives the dimmed style.
                withStyle(
                    if (properties.totalTicketCount > 0) {
                        SpanStyle(
                            color = color.t16,
                            fontWeight = FontWeight.Bold
                        )
                    } else {
                        SpanStyle(
                            color = color.t04
                        )
                    }
                ) {
                    append(ticketUnitLabel)
                }
            },
            appearance = SeriesTextAppearance.BODY4
        )

        // The arrow appears under the same condition that makes the row clickable, so it only
        // shows when tapping can do something.
        if (properties.hasTicketDetails) {
            SeriesImage(
                painter = painterResource(
                    id = when (properties.showTicketDetails) {
                        // true selects the close arrow and false the open arrow, so the icon flips
                        // when the caller toggles showTicketDetails.
                        true -> R.drawable.ic_arrow_close_12
                        else -> R.drawable.ic_arrow_open_12
                    }
                ),
                modifier = Modifier
                    .padding(start = 6.dp)
                    .size(12.dp, 12.dp),
                colorFilter = ColorFilter.tint(color = color.t04),
            )
        }

        // The weighted spacer takes all remaining width, pushing the daily-free button to the
        // row's end edge.
        Spacer(modifier = Modifier.weight(1f))

        if (properties.canStartDailyFree) {
            SeriesButton(
                content = SeriesButtonContent.TextOnly(stringResource(R.string.daily_free_start)),
                colors = SeriesButtonDefaults.line(
                    stroke = color.l01,
                    content = color.t16,
                ),
                size = SeriesButtonSize.H24
            ) {
                // This runs only when the button itself is tapped.
                logger.onStartDailyFreeClick(properties)
            }
        }
    }
}

/**
 * The click is logged before onClickTicket runs, so the event is recorded first.
 */
private fun ClientLogger.onTicketInfoClick(properties: ContentsDefaultTicketProperties) {
    onClick(
        areaName = "TICKET_INFO",
        elementName = "ITEM",
    )
    properties.onClickTicket()
}

/**
 * This uses the same TICKET_INFO area as the row click; only the element name START_DAILY_FREE
 * tells the two apart.
 */
private fun ClientLogger.onStartDailyFreeClick(properties: ContentsDefaultTicketProperties) {
    onClick(
        areaName = "TICKET_INFO",
        elementName = "START_DAILY_FREE",
    )
    properties.onClickStartDailyFree()
}

/**
 * Builds the properties from plain values with no-op callbacks, so the row can be rendered without
 * a real caller.
 */
@Composable
internal fun PreviewTicket(
    showTicketDetails: Boolean,
    hasTicketDetails: Boolean,
    totalTicketCount: Int,
    canStartDailyFree: Boolean,
) {
    ContentsDefaultTicket(
        properties = ContentsDefaultTicketProperties(
            showTicketDetails = showTicketDetails,
            hasTicketDetails = hasTicketDetails,
            totalTicketCount = totalTicketCount,
            canStartDailyFree = canStartDailyFree,
            onClickTicket = {},
            onClickStartDailyFree = {}
        )
    )
}
