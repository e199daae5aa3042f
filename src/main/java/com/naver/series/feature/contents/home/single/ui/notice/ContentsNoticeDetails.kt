/*
 * Lays out the expanded part of a notice: the full body text, then a tappable more row, both
 * indented past the notice icon column. Tapping the row logs a NOTICE/MORE click through the
 * composition's client logger and then calls the caller's callback. A bottom gap is added only
 * when at least one of the two parts is shown.
 */
package com.naver.series.feature.contents.home.single.ui.notice

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.naver.series.analytics.external.core.ClientLogger
import com.naver.series.common.analytics.integration.onClick
import com.naver.series.common.ui.compose.component.image.SeriesImage
import com.naver.series.common.ui.compose.component.text.SeriesText
import com.naver.series.common.ui.compose.component.text.SeriesTextAppearance
import com.naver.series.common.ui.compose.extension.getBySW600dp
import com.naver.series.common.ui.compose.logger.clientLoggerLocal
import com.naver.series.common.ui.compose.theme.LocalSeriesColor
import com.naver.series.feature.contents.home.R

@Composable
internal fun ContentsNoticeDetails(properties: ContentsNoticeDetailsProperties) {
    val seriesColor = LocalSeriesColor.current
    // getBySW600dp picks between 16.dp and 24.dp, so once the 21.dp icon offset is added, the text
    // starts at 37.dp or 45.dp.
    val horizontalPadding = getBySW600dp(16.dp, 24.dp)
    // Text is indented past the notice icon column
    val startPadding = 21.dp + horizontalPadding
    val logger = clientLoggerLocal.current

    val noticeText = properties.firstNoticeContent
    // A null body skips the text entirely, and a maxLines of Int.MAX_VALUE lets the whole body
    // wrap without being truncated.
    if (noticeText != null) {
        SeriesText(
            modifier = Modifier.padding(start = startPadding, end = horizontalPadding, bottom = 8.dp),
            text = noticeText,
            appearance = SeriesTextAppearance.BODY4,
            maxLines = Int.MAX_VALUE,
            color = seriesColor.t03,
        )
    }
    if (properties.hasMoreNotices) {
        Row(
            modifier = Modifier
                .padding(start = startPadding, end = horizontalPadding)
                .clickable { onNoticeMoreClick(logger, properties) },
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start,
        ) {
            SeriesText(
                text = stringResource(R.string.more),
                appearance = SeriesTextAppearance.CAPTION1,
            )
            SeriesImage(
                modifier = Modifier.padding(start = 1.dp),
                painter = painterResource(R.drawable.ic_arrow_more_12),
                colorFilter = ColorFilter.tint(seriesColor.t01),
            )
        }
    }
    // When neither part is shown, the trailing 12dp gap is dropped, so an empty details section
    // adds no height of its own.
    if (noticeText != null || properties.hasMoreNotices) Spacer(modifier = Modifier.padding(bottom = 12.dp))
}

/**
 * Logs the click with no integration log list and then runs the callback, so the log is sent
 * before any state change the callback makes.
 */
private fun onNoticeMoreClick(logger: ClientLogger, properties: ContentsNoticeDetailsProperties) {
    logger.onClick(areaName = "NOTICE", elementName = "MORE", integrationLogList = null)
    properties.onClickNoticeMore()
}
