/*
 * Sets each grid cell's gaps and fixed size from a shared SpanSlotGrid. Gaps along the span axis
 * come from the item's span index and size over spanCount, gaps across groups from its group index
 * over spanGroupCount, and width and height from the grid's expected sizes.
 */
package com.naver.gfpsdk.internal.provider.slots.recyclerview

import android.graphics.Rect
import android.util.SizeF
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.naver.gfpsdk.internal.services.adcall.Orientation

internal class GridItemDecoration(private val slotGrid: SpanSlotGrid) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State,
    ) {
        outRect.setEmpty()
        val itemPosition = parent.l0(view)
        // With no position, or when the grid has no expected sizes, the rect stays empty and the
        // layout params are left untouched.
        if (itemPosition == RecyclerView.NO_POSITION) return

        val expectedSizeItems = slotGrid.getExpectedSizeItems() ?: return
        val horizontalItemSpaceInPixels = slotGrid.horizontalItemSpaceInPixels
        val verticalItemSpaceInPixels = slotGrid.verticalItemSpaceInPixels
        val orientation = slotGrid.orientation
        val spanCount = slotGrid.spanCount
        val spanGroupCount = slotGrid.spanGroupCount
        val currentSpanPosition = slotGrid.getSpanIndex(itemPosition)
        val currentSpanSize = slotGrid.getSpanSize(itemPosition)
        val currentSpanGroupIndex = slotGrid.getSpanGroupIndex(itemPosition)
        // A position past the end of the expected sizes gets 0 by 0, which the layout params below
        // turn into a zero-size view.
        val expectedSize = expectedSizeItems.getOrElse(itemPosition) { SizeF(0f, 0f) }
        val width = expectedSize.width
        val height = expectedSize.height

        when (orientation) {
            Orientation.HORIZONTAL -> {
                outRect.left =
                    horizontalItemSpaceInPixels * currentSpanGroupIndex / spanGroupCount

                outRect.right =
                    horizontalItemSpaceInPixels * (spanGroupCount - (currentSpanGroupIndex + 1)) / spanGroupCount

                outRect.top =
                    verticalItemSpaceInPixels * currentSpanPosition / spanCount

                outRect.bottom =
                    verticalItemSpaceInPixels * (spanCount - (currentSpanPosition + (currentSpanSize - 1) + 1)) / spanCount
            }

            // Integer math splits each gap so that neighbours' shares add up. Example, spanCount 3
            // and horizontal space 30: span 0 gets left 0 and right 20, span 1 gets 10 and 10, and
            // span 2 gets 20 and 0, so every inner gap is 30 and both outer edges are 0. The term
            // subtracted from spanCount is the index just past the last span the item covers.
            Orientation.VERTICAL -> {
                outRect.left =
                    horizontalItemSpaceInPixels * currentSpanPosition / spanCount

                outRect.right =
                    horizontalItemSpaceInPixels * (spanCount - (currentSpanPosition + (currentSpanSize - 1) + 1)) / spanCount

                outRect.top =
                    verticalItemSpaceInPixels * currentSpanGroupIndex / spanGroupCount

                outRect.bottom =
                    verticalItemSpaceInPixels * (spanGroupCount - (currentSpanGroupIndex + 1)) / spanGroupCount
            }
        }
        val layoutParams = view.layoutParams
        layoutParams.width = width.toInt()
        layoutParams.height = height.toInt()
    }
}
