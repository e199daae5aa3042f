/*
 * Renders the footer shown at the end of the viewer: a full-width outlined text button with a
 * trailing arrow, wrapped in an impression tracker. Its stroke and text colors come from
 * viewerThemeColor, which is given a viewer theme attribute and a LocalSeriesColor palette color
 * for each. When the button is shown, it logs an impression. Each tap logs a click and then calls
 * the caller's onClickItem. Both events use the page, area and element names set in the two
 * private extensions at the end.
 */
package com.naver.series.feature.viewer.common.end.adapter

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.naver.series.analytics.external.core.ClientLogger
import com.naver.series.common.analytics.integration.onClick
import com.naver.series.common.analytics.integration.onImpression
import com.naver.series.common.ui.compose.component.SeriesGlobalImpressionTrack
import com.naver.series.common.ui.compose.component.button.SeriesButton
import com.naver.series.common.ui.compose.component.button.SeriesButtonColors
import com.naver.series.common.ui.compose.component.button.SeriesButtonContent
import com.naver.series.common.ui.compose.component.button.SeriesButtonElement
import com.naver.series.common.ui.compose.component.button.SeriesButtonSize
import com.naver.series.common.ui.compose.component.button.SeriesButtonWidth
import com.naver.series.common.ui.compose.logger.clientLoggerLocal
import com.naver.series.common.ui.compose.theme.LocalSeriesColor
import com.naver.series.feature.viewer.common.R
import com.naver.series.feature.viewer.common.compose.theme.viewerThemeColor
import com.naver.series.common.ui.R as CommonUI

@Composable
fun EndViewFooter(
    onClickItem: () -> Unit
) {
    // The logger comes from a composition local, so an enclosing composition must provide it. It
    // is also the key for both remembered lambdas below.
    val seriesClientLogger = clientLoggerLocal.current

    val context = LocalContext.current
    val seriesColors = LocalSeriesColor.current

    val fontColorInt = context.viewerThemeColor(
        R.attr.v_t11,
        seriesColors.t01
    )
    val strokeColorInt = context.viewerThemeColor(
        R.attr.v_l11,
        seriesColors.l02
    )

    // remember keeps the same impression lambda across recompositions and builds a new one only
    // when the logger changes.
    SeriesGlobalImpressionTrack(Unit, onImpression = remember(seriesClientLogger) { { seriesClientLogger.onImpression() } }) {
        SeriesButton(
            content = SeriesButtonContent.TextElement(
                text = stringResource(CommonUI.string.go_contents_home),
                trailing = SeriesButtonElement.Icon(R.drawable.ic_arrow_more_12)
            ),
            colors = SeriesButtonColors(
                null,
                stroke = strokeColorInt,
                content = fontColorInt
            ),
            modifier = Modifier.padding(horizontal = 16.dp),
            size = SeriesButtonSize.H40,
            width = SeriesButtonWidth.Fill,
            onClick = remember(seriesClientLogger, onClickItem) {
                {
                    // The click is logged before the caller's action runs, so it is recorded even
                    // if onClickItem navigates away.
                    seriesClientLogger.onClick()
                    onClickItem()
                }
            }
        )
    }
}

/**
 * Properties are null, so only the page, area and element names identify this event. onClick below
 * uses the same three names.
 */
private fun ClientLogger.onImpression() {
    onImpression(
        pageName = "VIEWER_END",
        areaName = "TITLE_HOME",
        elementName = "ITEM",
        properties = null
    )
}

private fun ClientLogger.onClick() {
    onClick(
        pageName = "VIEWER_END",
        areaName = "TITLE_HOME",
        elementName = "ITEM",
        properties = null
    )
}
