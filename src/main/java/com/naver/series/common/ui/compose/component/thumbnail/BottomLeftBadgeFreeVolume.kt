/*
 * Reads p02 from LocalSeriesColor; it must be called during composition.
 */
package com.naver.series.common.ui.compose.component.thumbnail

import androidx.compose.runtime.Composable

import com.naver.series.common.ui.compose.theme.LocalSeriesColor

internal object BottomLeftBadgeFreeVolume {

    @Composable
    fun freeVolumeColor() = LocalSeriesColor.current.p02
}
