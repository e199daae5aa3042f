/*
 * Renders the attendance call-to-action as a full-width, round, H48 SeriesButton. Its styled text
 * and enabled flag come straight from AttendanceCtaButtonUiState, and clicks go to onClick
 * unchanged.
 */
package com.naver.series.reward.ui.section

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.naver.series.common.ui.compose.component.button.SeriesButton
import com.naver.series.common.ui.compose.component.button.SeriesButtonColors
import com.naver.series.common.ui.compose.component.button.SeriesButtonContent
import com.naver.series.common.ui.compose.component.button.SeriesButtonShape
import com.naver.series.common.ui.compose.component.button.SeriesButtonSize
import com.naver.series.common.ui.compose.component.button.SeriesButtonWidth
import com.naver.series.common.ui.compose.theme.LocalSeriesColor

@Composable
internal fun AttendanceCtaButton(
    uiState: AttendanceCtaButtonUiState,
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
) {
    // Colours come from the theme's composition local on each composition, so fill, stroke and
    // text follow the current theme.
    val color = LocalSeriesColor.current
    // Only content, enabled and modifier vary with input; colours, size, shape and width are fixed
    // here.
    SeriesButton(
        content = SeriesButtonContent.StyledText(uiState.messages),
        modifier = modifier,
        colors = SeriesButtonColors(
            fill = color.b11,
            stroke = color.l02,
            content = color.t01,
        ),
        enabled = uiState.enabled,
        size = SeriesButtonSize.H48,
        shape = SeriesButtonShape.Round,
        width = SeriesButtonWidth.Fill,
        onClick = onClick,
    )
}
