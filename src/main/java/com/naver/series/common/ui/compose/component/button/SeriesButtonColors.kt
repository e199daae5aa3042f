/*
 * Groups a button's fill, stroke and content colors; fill and stroke are optional.
 */
package com.naver.series.common.ui.compose.component.button

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color

@Immutable
data class SeriesButtonColors(
    val fill: Color?,
    val stroke: Color?,
    val content: Color,
)
