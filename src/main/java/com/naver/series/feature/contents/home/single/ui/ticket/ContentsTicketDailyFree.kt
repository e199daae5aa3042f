/*
 * Draws one daily-free ticket row for the contents home. The row holds a leading icon, a status
 * line built as an AnnotatedString, an optional info icon, and a trailing stop label pushed to the
 * end by a weighted spacer. The issue's stateType picks both the status suffix and the trailing
 * label, so the two when blocks must stay in step. Taps go through onDailyFreeInfoClick and
 * onStopDailyFreeClick. Each logs a click on the LocalClientLogger before it invokes the matching
 * callback from the properties.
 */
package com.naver.series.feature.contents.home.single.ui.ticket

import androidx.compose.foundation.clickable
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
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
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
import com.naver.series.domain.model.contentshome.DailyIssue
import com.naver.series.domain.model.contentshome.DailyIssueStateType
import com.naver.series.extension.kotlin.intOrZero
import com.naver.series.feature.contents.home.R

@Composable
fun ContentsTicketDailyFree(
    properties: ContentsTicketDailyFreeProperties,
) {
    val dailyFree = properties.dailyFree

    // Both early returns happen before the Row is emitted, so a missing promotion or a missing
    // issue leaves no row, padding or spacing behind.
    if (dailyFree == null) {
        return
    }
    val dailyIssue = dailyFree.dailyIssue ?: return
    val dailyWelcome = properties.dailyFree.dailyWelcome

    val seriesColor = LocalSeriesColor.current
    val clientLogger = LocalClientLogger.current
    Row(
        modifier = Modifier
            .defaultMinSize(minHeight = 28.dp)
            .padding(start = legacyGetBySW600dp(16.dp, 24.dp), end = legacyGetBySW600dp(16.dp, 24.dp), bottom = 8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        SeriesImage(
            painterResource(R.drawable.ic_contents_home_info_10free),
            modifier = Modifier
                .size(15.dp)
        )

        // The status text always starts with the title string, and the suffix depends on
        // stateType; STOPPED adds nothing after the title.
        val text = buildAnnotatedString {
            append(stringResource(R.string.contents_home_daily_free_title))

            when (dailyIssue.stateType) {
                DailyIssueStateType.PARTICIPATED -> appendDailyFreeStatus(
                    dailyFree = dailyIssue,
                    properties = properties,
                    seriesColor = seriesColor,
                )
                DailyIssueStateType.STARTABLE -> {
                    // STARTABLE shows the welcome ticket info only when dailyWelcome and its
                    // issueCount are both non-null; otherwise the title stands alone.
                    dailyWelcome?.issueCount?.let {
                        appendDailyFreeWelcomeTicketInfo(
                            seriesColor = seriesColor,
                            dailyFree = dailyIssue,
                            properties = properties,
                            additionalTicketCount = it,
                        )
                    }
                }
                DailyIssueStateType.STOPPED -> {}
            }
        }

        SeriesText(
            text = text,
            modifier = Modifier.padding(start = 4.dp),
            appearance = SeriesTextAppearance.BODY4,
        )

        // The info icon appears only when one of these two flags is set, tinted t04, and a tap on
        // it logs and then calls onClickInfo.
        if (dailyIssue.isParticipated || dailyIssue.isStopped) {
            SeriesImage(
                painterResource(R.drawable.ic_contents_home_info_info),
                modifier = Modifier
                    .padding(start = 1.dp)
                    .clickable(
                        onClick = {
                            onDailyFreeInfoClick(clientLogger, properties)
                        }
                    ),
                colorFilter = ColorFilter.tint(seriesColor.t04)
            )
        }

        // The weighted spacer takes all leftover width, so the pause label sits at the row's end
        // edge.
        Spacer(modifier = Modifier.weight(1f))

        // PARTICIPATED shows an underlined stop label in t02, and STOPPED shows a plain stopped
        // label in t04. STARTABLE leaves this string empty, so the trailing text shrinks to its
        // start padding.
        val pauseText = buildAnnotatedString {
            when (dailyIssue.stateType) {
                DailyIssueStateType.PARTICIPATED -> {
                    withStyle(
                        style = SpanStyle(
                            color = seriesColor.t02,
                            textDecoration = TextDecoration.Underline,
                        )
                    ) {
                        append(stringResource(R.string.contents_home_daily_free_stop))
                    }
                }
                DailyIssueStateType.STOPPED -> {
                    withStyle(
                        style = SpanStyle(
                            color = seriesColor.t04,
                        )
                    ) {
                        append(stringResource(R.string.contents_home_daily_free_stopped))
                    }
                }
                DailyIssueStateType.STARTABLE -> {}
            }
        }

        var modifier: Modifier = Modifier
            .padding(start = 6.dp)

        // The clickable is attached only for a participated issue, so the stopped label and the
        // empty startable label cannot be tapped.
        if (dailyIssue.isParticipated) {
            modifier = modifier.clickable { onStopDailyFreeClick(clientLogger, properties) }
        }

        SeriesText(
            text = pauseText,
            modifier = modifier,
            appearance = SeriesTextAppearance.CAPTION2,
            weight = FontWeight.Bold,
        )
    }
}

/**
 * Appends a space, then the bold user ticket count, a middle dot, and the day progress formatted
 * from totalDayCount and issuedDayCount after intOrZero. It is Composable because stringResource
 * must be called during composition.
 */
@Composable
private fun AnnotatedString.Builder.appendDailyFreeStatus(
    dailyFree: DailyIssue,
    properties: ContentsTicketDailyFreeProperties,
    seriesColor: SeriesColor,
) {
    append(" ")
    withStyle(
        style = SpanStyle(
            fontWeight = FontWeight.Bold
        )
    ) {
        append(stringResource(R.string.ticket_unit, properties.userDailyFreeTicketCount))
    }
    appendMiddleDot(seriesColor = seriesColor)
    append(stringResource(R.string.contents_home_daily_free_date, dailyFree.totalDayCount, dailyFree.issuedDayCount.intOrZero()))
}

/**
 * Unlike the participated status, this starts with the middle dot and not a space. The bold count
 * adds the issue's own issueCount to the welcome count. For example, issueCount 3 plus
 * additionalTicketCount 2 formats 5 with volumeSuffix through text2_template.
 */
@Composable
private fun AnnotatedString.Builder.appendDailyFreeWelcomeTicketInfo(
    seriesColor: SeriesColor,
    dailyFree: DailyIssue,
    properties: ContentsTicketDailyFreeProperties,
    additionalTicketCount: Int,
) {
    appendMiddleDot(seriesColor = seriesColor)
    append(stringResource(R.string.contents_home_daily_free_welcome_ticket))
    append(" ")
    withStyle(
        style = SpanStyle(
            fontWeight = FontWeight.Bold
        )
    ) {
        append(
            stringResource(
                R.string.text2_template,
                dailyFree.issueCount + additionalTicketCount,
                properties.volumeSuffix,
            )
        )
    }
}

/**
 * Appends the middle_dot_margin string tinted t14, the separator shared by both status variants.
 */
@Composable
private fun AnnotatedString.Builder.appendMiddleDot(
    seriesColor: SeriesColor,
) {
    withStyle(
        style = SpanStyle(
            color = seriesColor.t14,
        )
    ) {
        append(stringResource(R.string.middle_dot_margin))
    }
}

/**
 * Logs the click before it runs the caller's onClickInfo; both handlers use area TICKET_INFO and
 * differ only in element name.
 */
private fun onDailyFreeInfoClick(clientLogger: ClientLogger, properties: ContentsTicketDailyFreeProperties) {
    clientLogger.onClick(
        areaName = "TICKET_INFO",
        elementName = "DAILY_FREE",
    )
    properties.onClickInfo()
}

/**
 * Follows the same order for the stop action: it logs STOP_DAILY_FREE, then calls
 * onClickStopDailyFree.
 */
private fun onStopDailyFreeClick(clientLogger: ClientLogger, properties: ContentsTicketDailyFreeProperties) {
    clientLogger.onClick(
        areaName = "TICKET_INFO",
        elementName = "STOP_DAILY_FREE",
    )
    properties.onClickStopDailyFree()
}
