package com.naver.series.common.ui.compose.component.text

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.naver.series.common.ui.compose.theme.LocalSeriesColor

internal object ExtraUpBadgeTint {
    @Composable
    fun resolveColor(): Color {
        // Returns the same palette entry as ExtraNewBadgeTint does.
        return LocalSeriesColor.current.t03
    }
}
