/*
 * Reads the p03 color from the LocalSeriesColor palette supplied by the current composition, so it
 * can be called only from composable code.
 */
package com.naver.series.common.ui.compose.component.text

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.naver.series.common.ui.compose.theme.LocalSeriesColor

internal object AdultSelfRestrictionBadgeTint {
    @Composable
    fun resolveColor(): Color {
        return LocalSeriesColor.current.p03
    }
}
