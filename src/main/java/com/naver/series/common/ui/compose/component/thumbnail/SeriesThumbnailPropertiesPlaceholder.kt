/*
 * Builds a ColorPainter from the b34 color of LocalSeriesColor, read at composition time.
 */
package com.naver.series.common.ui.compose.component.thumbnail

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.painter.ColorPainter

import com.naver.series.common.ui.compose.theme.LocalSeriesColor

internal object SeriesThumbnailPropertiesPlaceholder {

    @Composable
    fun placeholderPainter() = ColorPainter(color = LocalSeriesColor.current.b34)
}
