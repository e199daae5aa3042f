/*
 * Holds the shared button spacing values and color presets. Every preset reads
 * localSeriesColor.current, so it can only be called from a @Composable. solid has no stroke, line
 * has no fill, and filledOutline has both.
 */
package com.naver.series.common.ui.compose.component.button

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.naver.series.common.ui.compose.theme.localSeriesColor

object SeriesButtonDefaults {
    val borderWidth: Dp = 1.dp
    internal val verticalPadding: Dp = 8.dp

    internal val rowSpacing: Dp = 8.dp

    internal val smallSpacing: Dp = 4.dp

    internal val animationDurationMillis: Long = 500

    @Composable
    fun solid(
        fill: Color = localSeriesColor.current.p03,
        content: Color = localSeriesColor.current.p01,
    ): SeriesButtonColors = SeriesButtonColors(fill, null, content)

    @Composable
    fun filledOutline(
        fill: Color = localSeriesColor.current.b01,
        stroke: Color = localSeriesColor.current.l01,
        content: Color = localSeriesColor.current.t05,
    ): SeriesButtonColors = SeriesButtonColors(fill, stroke, content)

    @Composable
    fun line(
        stroke: Color = localSeriesColor.current.l01,
        content: Color = localSeriesColor.current.t01,
    ): SeriesButtonColors = SeriesButtonColors(null, stroke, content)

    /**
     * Keeps the shape of the enabled colors: a null fill or stroke stays null, and a non-null one
     * becomes the theme's disabled color. So disabled(line()) still has no fill.
     */
    @Composable
    fun disabled(enabledColors: SeriesButtonColors): SeriesButtonColors {
        val c = localSeriesColor.current
        return SeriesButtonColors(
            fill = enabledColors.fill?.let { c.b34 },
            stroke = enabledColors.stroke?.let { c.l02 },
            content = c.t15,
        )
    }
}
