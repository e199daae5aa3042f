/*
 * Reads p03 from LocalSeriesColor, the same color the bundle-all-volume badge returns.
 */
package com.naver.series.common.ui.compose.component.thumbnail

import androidx.compose.runtime.Composable

import com.naver.series.common.ui.compose.theme.LocalSeriesColor

internal object BottomLeftBadgeBundleBargain {

    @Composable
    fun bundleBargainColor() = LocalSeriesColor.current.p03
}
