/*
 * Keeps a private preview lambda that renders SeriesFloatingTooltip with fixed sample text and a
 * close callback that does nothing.
 */
package com.naver.series.common.ui.compose.component.tooltip

import androidx.compose.runtime.Composable

object ComposableSingletonsSeriesFloatingTooltipKt {

    // Tooltip with the default modifier and offset
    private val preview: @Composable () -> Unit = {
        SeriesFloatingTooltip(
            "AI 기술로 작품을 분석해 요약하였으며, 일부 부정확한 내용이 포함될 수 있습니다.",
            onClickClose = {}
        )
    }
}
