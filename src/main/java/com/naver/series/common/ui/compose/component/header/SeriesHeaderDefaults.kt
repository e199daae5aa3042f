/*
 * Shared header dimensions: 16dp horizontal content padding, and two icon sizes that are both
 * 18dp.
 */
package com.naver.series.common.ui.compose.component.header

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.unit.dp

object SeriesHeaderDefaults {
    val contentPadding = PaddingValues(horizontal = 16.dp)
    val iconSize = 18.dp
    val iconSizeLarge = 18.dp
}
