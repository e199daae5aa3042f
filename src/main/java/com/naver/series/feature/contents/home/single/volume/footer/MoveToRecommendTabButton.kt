/*
 * Draws a full-width outlined button whose label joins two string resources and ends with an arrow
 * icon. A tap logs a click event and then runs the caller's callback. Theme colors supply the
 * stroke and text color, and the analytics logger comes from a composition local.
 */
package com.naver.series.feature.contents.home.single.volume.footer

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.naver.series.common.analytics.integration.onClick
import com.naver.series.common.ui.compose.component.button.SeriesButton
import com.naver.series.common.ui.compose.component.button.SeriesButtonContent
import com.naver.series.common.ui.compose.component.button.SeriesButtonDefaults
import com.naver.series.common.ui.compose.component.button.SeriesButtonElement
import com.naver.series.common.ui.compose.component.button.SeriesButtonSize
import com.naver.series.common.ui.compose.component.button.SeriesButtonWidth
import com.naver.series.common.ui.compose.extension.legacyGetBySW600dp
import com.naver.series.common.ui.compose.logger.clientLoggerLocal
import com.naver.series.common.ui.compose.theme.LocalSeriesColor
import com.naver.series.feature.contents.home.R

@Composable
fun MoveToRecommendTabButton(onClickButton: () -> Unit) {
    val color = LocalSeriesColor.current
    // The logger is captured during composition because a composition local cannot be read inside
    // the non-composable click lambda.
    val logger = clientLoggerLocal.current
    // The two label strings are joined with no separator, so any spacing must live in the
    // resources. On click, the event is logged with area EPISODE and element RECOMMENDATION_GO
    // before onClickButton runs, so logging precedes any navigation the callback triggers.
    // pageName and integrationLogList are passed as null.
    SeriesButton(
        content = SeriesButtonContent.TextElement(
            text = stringResource(R.string.contents_home_move_to_recommend_tab_primary_text)
                    + stringResource(R.string.contents_home_move_to_recommend_tab_secondary_text),
            trailing = SeriesButtonElement.Icon(R.drawable.ic_arrow_more_12)
        ),
        colors = SeriesButtonDefaults.line(
            stroke = color.l02,
            content = color.t01,
        ),
        modifier = Modifier
            .padding(horizontal = legacyGetBySW600dp(16.dp, 24.dp))
            .padding(top = 8.dp),
        size = SeriesButtonSize.H40,
        width = SeriesButtonWidth.Fill,
        onClick = {
            logger.onClick(pageName = null, areaName = "EPISODE", elementName = "RECOMMENDATION_GO", integrationLogList = null)
            onClickButton()
        },
    )
}
