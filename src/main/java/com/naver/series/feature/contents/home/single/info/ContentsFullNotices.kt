/*
 * Renders a notices section: a bold heading, then each notice's summary, its optional content and
 * a divider, all in one padded column. The column sits inside SeriesGlobalImpressionTrack, whose
 * onImpression callback logs a NOTICE/ITEM impression through the client logger read from the
 * composition local. ContentsFullNotices reads the color palette once and passes it to NoticeItem,
 * so every divider uses the same color. Items render in list order, and an empty list still shows
 * the heading.
 */
package com.naver.series.feature.contents.home.single.info

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

import com.naver.series.common.analytics.integration.onImpression
import com.naver.series.common.ui.compose.component.SeriesGlobalImpressionTrack
import com.naver.series.common.ui.compose.component.text.SeriesText
import com.naver.series.common.ui.compose.component.text.SeriesTextAppearance
import com.naver.series.common.ui.compose.extension.legacyGetBySW600dp
import com.naver.series.common.ui.compose.logger.clientLoggerLocal
import com.naver.series.common.ui.compose.theme.LocalSeriesColor
import com.naver.series.common.ui.compose.theme.SeriesColor
import com.naver.series.domain.model.contentshome.ContentsHome
import com.naver.series.feature.contents.home.R
import com.naver.series.feature.contents.home.common.extension.getDisplaySummary

@Composable
fun ContentsFullNotices(notices: List<ContentsHome.Notice>) {
    val colors = LocalSeriesColor.current
    val clientLogger = clientLoggerLocal.current
    // The notices list is the tracker's first argument, but the logged impression carries only the
    // fixed area and element names, with no per-notice data or properties.
    SeriesGlobalImpressionTrack(
        notices,
        onImpression = {
            clientLogger.onImpression(
                areaName = "NOTICE",
                elementName = "ITEM",
                integrationLogList = null,
                properties = null,
            )
        }
    ) {
        Column(
            modifier = Modifier.padding(
                horizontal = legacyGetBySW600dp(16.dp, 24.dp),
                vertical = 16.dp
            ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            SeriesText(text = stringResource(R.string.setting_contact_notice), appearance = SeriesTextAppearance.BODY2, weight = FontWeight.Bold)
            // This keeps the gap under the heading small, because each item adds its own 8.dp top
            // padding on its summary.
            Spacer(modifier = Modifier.height(3.dp))
            notices.forEach {
                NoticeItem(colors, it)
            }
        }
    }
}

/**
 * NoticeItem emits its texts and divider straight into the caller's Column with no wrapper of its
 * own, so they stack vertically there.
 */
@Composable
private fun NoticeItem(colors: SeriesColor, notice: ContentsHome.Notice) {
    val appearance = SeriesTextAppearance.BODY4
    // With maxLines set to Int.MAX_VALUE, the summary is never truncated.
    SeriesText(
        text = notice.getDisplaySummary(),
        Modifier.padding(top = 8.dp),
        maxLines = Int.MAX_VALUE,
        appearance = appearance,
        weight = FontWeight.Bold,
    )

    // 내용이 있는 경우에만 노출
    notice.content?.let {
        // The content text is skipped only when content is null; an empty string still renders an
        // empty text with 8.dp top padding.
        SeriesText(
            text = it,
            Modifier.padding(top = 8.dp),
            maxLines = Int.MAX_VALUE,
            appearance = appearance
        )
    }
    // A divider follows every item, including the last one.
    HorizontalDivider(
        modifier = Modifier.padding(top = 16.dp, bottom = 8.dp),
        thickness = 0.5.dp,
        color = colors.l02
    )
}
