/*
 * Places the bubble popup horizontally against the end edge of the toolbar anchor and vertically a
 * little above its top. The end side follows the layout direction, offset inward by the end margin
 * plus that side's system bar inset. The x result is then clamped so the popup stays between the
 * left and right insets of the window.
 */
package com.naver.series.feature.contents.home.single.ui.toolbar

import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntRect
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.window.PopupPositionProvider

class ContentsBubblePositionProvider(
    private val endMarginPx: Int,
    private val toolbarOverlapPx: Int,
    private val leftInsetPx: Int,
    private val rightInsetPx: Int,
) : PopupPositionProvider {

    override fun calculatePosition(
        anchorBounds: IntRect,
        windowSize: IntSize,
        layoutDirection: LayoutDirection,
        popupContentSize: IntSize,
    ): IntOffset {
        // The upper bound is raised to at least leftInsetPx so the range is never empty when the
        // popup is wider than the free space, because coerceIn throws on an empty range.
        val horizontalPosition = when (layoutDirection) {
            // For example, anchor right 1080, right inset 0, end margin 82 and width 540 give x =
            // 1080 - 0 - 82 - 540 = 458.
            LayoutDirection.Ltr -> {
                anchorBounds.right
                    .minus(rightInsetPx)
                    .minus(endMarginPx)
                    .minus(popupContentSize.width)
            }
            // In RTL the popup's left edge is placed inward from the anchor's left, so its own
            // width does not enter the sum.
            LayoutDirection.Rtl -> {
                anchorBounds.left
                    .plus(leftInsetPx)
                    .plus(endMarginPx)
            }
        }.coerceIn(
            minimumValue = leftInsetPx,
            maximumValue = windowSize.width
                .minus(rightInsetPx)
                .minus(popupContentSize.width)
                .coerceAtLeast(leftInsetPx),
        )

        // The popup's top starts toolbarOverlapPx above the anchor top, and its content extends
        // downward from there across the toolbar.
        val verticalPosition = anchorBounds.top.minus(toolbarOverlapPx)

        return IntOffset(
            x = horizontalPosition,
            y = verticalPosition,
        )
    }
}
