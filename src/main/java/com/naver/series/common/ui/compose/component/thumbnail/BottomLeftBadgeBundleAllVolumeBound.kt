/*
 * Reads the p03 color from LocalSeriesColor, so it must be called during composition.
 */
package com.naver.series.common.ui.compose.component.thumbnail

import androidx.compose.runtime.Composable

import com.naver.series.common.ui.compose.theme.LocalSeriesColor

internal object BottomLeftBadgeBundleAllVolumeBound {

    @Composable
    fun bundleAllVolumeBoundColor() = LocalSeriesColor.current.p03
}
