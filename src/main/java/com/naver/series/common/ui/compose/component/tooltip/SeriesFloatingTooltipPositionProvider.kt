/*
 * Places the popup flush with the anchor's left edge and spacingPx below its bottom, then clamps
 * the result into the window. layoutDirection is not consulted.
 */
package com.naver.series.common.ui.compose.component.tooltip

import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntRect
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.window.PopupPositionProvider

internal class SeriesFloatingTooltipPositionProvider(
    private val spacingPx: Int,
) : PopupPositionProvider {

    override fun calculatePosition(
        anchorBounds: IntRect,
        windowSize: IntSize,
        layoutDirection: LayoutDirection,
        popupContentSize: IntSize,
    ): IntOffset {
        // Example: window 1080, popup 690 gives maxX 390; anchor left 500 clamps to 390. If the
        // popup is wider than the window, maxX is 0 and x is 0.
        val maxX = (windowSize.width - popupContentSize.width).coerceAtLeast(0)
        val x = anchorBounds.left.coerceIn(0, maxX)

        val maxY = (windowSize.height - popupContentSize.height).coerceAtLeast(0)
        // A popup taller than the room below the anchor is pushed up to maxY and can overlap the
        // anchor.
        val y = (anchorBounds.bottom + spacingPx).coerceIn(0, maxY)

        return IntOffset(x, y)
    }
}
