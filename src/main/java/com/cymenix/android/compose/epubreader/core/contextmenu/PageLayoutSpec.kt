/*
 * Describes pages as lists of item indexes, with content widths and full page widths in Dp.
 */
package com.cymenix.android.compose.epubreader.core.contextmenu

import androidx.compose.ui.unit.Dp

internal data class PageLayoutSpec(
    val pageItemIndexes: List<List<Int>>,
    val pageContentWidths: List<Dp>,
    val pageWidths: List<Dp>,
)
