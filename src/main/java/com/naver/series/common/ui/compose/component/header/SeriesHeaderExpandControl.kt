/*
 * Draws a clickable 12dp arrow icon that shows the close arrow when expanded and the open arrow
 * otherwise, tinted according to whether it is enabled.
 */
package com.naver.series.common.ui.compose.component.header

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.unit.dp

import com.naver.series.common.ui.R
import com.naver.series.common.ui.compose.component.image.SeriesSvgImage
import com.naver.series.common.ui.compose.theme.LocalSeriesColor

/** 헤더 접기/펼치기 화살표 토글 아이콘을 렌더링한다. */
@Composable
fun SeriesHeaderExpandControl(
    expanded: Boolean,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    onClick: () -> Unit,
) {
    // The size is applied after the caller's modifier, so it stays 12dp, and clicks are ignored
    // while enabled is false.
    SeriesSvgImage(
        modifier = modifier
            .size(12.dp)
            .clickable(enabled, onClick = onClick),
        resId = if (expanded) R.drawable.ic_arrow_close_12 else R.drawable.ic_arrow_open_12,
        colorFilter = ColorFilter.tint(
            if (enabled) {
                // Enabled icons take the current theme's b22 color; disabled ones switch to b24.
                LocalSeriesColor.current.b22
            } else {
                LocalSeriesColor.current.b24
            },
        ),
    )
}
