/*
 * Holds items grouped per page, with page widths in Dp and scroll targets in pixels.
 */
package com.cymenix.android.compose.epubreader.core.contextmenu

import androidx.compose.ui.unit.Dp

internal data class PageInfo(
    val pages: List<List<LazyEpubItem>>,
    val pageWidths: List<Dp>,
    val pageScrollTargetsPx: List<Int>,
)
