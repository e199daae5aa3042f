/*
 * Renders the retry button for the network error UI. It is a text-only solid button with a fixed
 * size, a label from a string resource and colors from the current theme palette, and it passes
 * clicks straight to the caller's handler.
 */
package com.naver.series.common.ui.compose.component.error

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource

import com.naver.series.common.ui.compose.component.button.SeriesButton
import com.naver.series.common.ui.compose.component.button.SeriesButtonContent
import com.naver.series.common.ui.compose.component.button.SeriesButtonDefaults
import com.naver.series.common.ui.compose.component.button.SeriesButtonSize
import com.naver.series.common.ui.compose.theme.localSeriesColor
import com.naver.series.core.ui.R

/**
 * 네트워크 에러 UI에서 사용하는 재시도 버튼입니다.
 */
@Composable
internal fun NetworkErrorRefreshButton(
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
) {
    // Colors come from the theme composition local: b01 colors the label and t05 fills the button.
    val color = localSeriesColor.current
    SeriesButton(
        modifier = modifier,
        size = SeriesButtonSize.H38,
        content = SeriesButtonContent.TextOnly(text = stringResource(R.string.network_retry)),
        colors = SeriesButtonDefaults.solid(
            content = color.b01,
            fill = color.t05,
        ),
        onClick = onClick,
    )
}
