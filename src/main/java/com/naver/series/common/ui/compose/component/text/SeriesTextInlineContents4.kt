package com.naver.series.common.ui.compose.component.text

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.naver.series.common.ui.compose.theme.LocalSeriesColor

internal object SeriesTextInlineContents4 {
    @Composable
    fun resolveColor(): Color {
        // Returns the same palette entry as SeriesTextInlineContents3 does.
        return LocalSeriesColor.current.t03
    }
}
