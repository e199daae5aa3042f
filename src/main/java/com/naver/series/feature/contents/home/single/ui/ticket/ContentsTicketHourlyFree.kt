/*
 * Renders the hourly free row: an icon, one styled line of text, and a tappable info icon. The
 * text reads as the hourly free label, then the novel ticket count, a middle dot, then the comic
 * ticket count. The count matching the current serviceType is drawn in a stronger color and bold,
 * and the other is drawn muted. Tapping the info icon first logs a click through the ambient
 * ClientLogger and then calls the caller's onClickInfo.
 */
package com.naver.series.feature.contents.home.single.ui.ticket

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp

import com.naver.series.analytics.external.core.ClientLogger
import com.naver.series.common.analytics.integration.onClick
import com.naver.series.common.ui.compose.component.image.SeriesImage
import com.naver.series.common.ui.compose.component.text.SeriesText
import com.naver.series.common.ui.compose.component.text.SeriesTextAppearance
import com.naver.series.common.ui.compose.extension.legacyGetBySW600dp
import com.naver.series.common.ui.compose.logger.LocalClientLogger
import com.naver.series.common.ui.compose.theme.LocalSeriesColor
import com.naver.series.common.ui.compose.theme.SeriesColor
import com.naver.series.domain.model.common.ServiceType
import com.naver.series.feature.contents.home.R

@Composable
fun ContentsTicketHourlyFree(properties: ContentsTicketHourlyFreeProperties) {
    val color = LocalSeriesColor.current
    // Read once during composition so the click lambda below can log with it.
    val clientLogger = LocalClientLogger.current
    Row(
        modifier = Modifier
            .defaultMinSize(minHeight = 28.dp)
            .padding(
                start = legacyGetBySW600dp(16.dp, 24.dp),
                end = legacyGetBySW600dp(16.dp, 24.dp),
                bottom = 8.dp
            ),
        verticalAlignment = Alignment.CenterVertically
    ) {
        SeriesImage(
            model = painterResource(id = R.drawable.ic_contents_home_info_freepass),
            modifier = Modifier.size(15.dp)
        )
        // Both ticket counts are always shown. serviceType only decides which one is emphasized,
        // and if it is neither NOVEL nor COMIC, both stay muted.
        SeriesText(
            modifier = Modifier.padding(start = 4.dp),
            appearance = SeriesTextAppearance.BODY4,
            text = buildAnnotatedString {
                append(stringResource(id = R.string.hourly_free))
                append(" ")

                // Each ticket count is passed as a format argument to the same ticket_unit string,
                // so the unit wording comes from resources.
                appendTicketUnitByServiceType(
                    color = color,
                    serviceTypeString = stringResource(id = R.string.service_type_novel),
                    ticketUnitString = stringResource(
                        id = R.string.ticket_unit,
                        properties.hourlyFreeState.novelTicketCount
                    ),
                    isSelected = properties.serviceType == ServiceType.NOVEL
                )

                appendMiddleDot(color)

                appendTicketUnitByServiceType(
                    color = color,
                    serviceTypeString = stringResource(id = R.string.service_type_comic),
                    ticketUnitString = stringResource(
                        id = R.string.ticket_unit,
                        properties.hourlyFreeState.comicTicketCount
                    ),
                    isSelected = properties.serviceType == ServiceType.COMIC
                )
            }
        )
        // The info icon is the only clickable element in the row.
        SeriesImage(
            model = painterResource(id = R.drawable.ic_contents_home_info_info),
            modifier = Modifier
                .padding(start = 1.dp)
                .clickable { properties.onInfoClick(clientLogger) },
            colorFilter = ColorFilter.tint(color.t04)
        )
    }
}

/**
 * withStyle applies the muted t14 color only to the separator text and pops the style afterwards,
 * so later appends are unaffected.
 */
@Composable
private fun AnnotatedString.Builder.appendMiddleDot(color: SeriesColor) = withStyle(SpanStyle(color = color.t14)) {
    append(stringResource(R.string.middle_dot_margin))
}

/**
 * Appends the two strings separated by a space, then styles them by offsets counted back from the
 * builder's end. Example: at builder length 10, with a 2-character service type and a 2-character
 * ticket unit, length becomes 15. The color span is 15-2-1-2=10 up to 15, and the weight span is
 * 13 up to 15. The 1 is the space appended between the two strings.
 */
@Composable
private fun AnnotatedString.Builder.appendTicketUnitByServiceType(
    color: SeriesColor,
    serviceTypeString: String,
    ticketUnitString: String,
    isSelected: Boolean
) {
    append(
        serviceTypeString
    )
    append(" ")
    append(ticketUnitString)

    // Color covers "<service type> <ticket unit>", weight only the ticket unit part
    addStyle(
        SpanStyle(color = if (isSelected) color.t01 else color.t04),
        length - serviceTypeString.length - 1 - ticketUnitString.length,
        length
    )
    // When unselected, fontWeight is null, so this span leaves the inherited weight unchanged.
    addStyle(
        SpanStyle(fontWeight = if (isSelected) FontWeight.Bold else null),
        length - ticketUnitString.length,
        length
    )
}

/**
 * Logs the TICKET_INFO / FREE_PASS click before invoking onClickInfo, so the log entry comes first
 * even if the callback opens a dialog.
 */
private fun ContentsTicketHourlyFreeProperties.onInfoClick(clientLogger: ClientLogger) {
    clientLogger.onClick(
        areaName = "TICKET_INFO",
        elementName = "FREE_PASS"
    )
    onClickInfo()
}
