/*
 * Computes per-item spacing offsets for a span grid so that each gap between neighbours is split
 * across both items and outer edges get none. The grid gives each adapter position a span index, a
 * span size and a group index. The orientation decides which axis is spaced by spans and which by
 * groups.
 */
package com.naver.gfpsdk.internal.mediation.nda.slots.recyclerview

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.naver.gfpsdk.internal.mediation.nda.slots.SpanSlotGrid
import com.naver.gfpsdk.internal.services.adcall.Orientation

internal class SlotGridItemOffsetProvider(
    private val slotGrid: SpanSlotGrid
) : RecyclerView.ItemDecoration(), SlotItemDecoration {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // Cleared first so that an item with no adapter position, or a grid without expected
        // sizes, gets zero offsets.
        outRect.setEmpty()
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION || slotGrid.expectedSizeItems == null) {
            return
        }

        val horizontalSpacing = slotGrid.horizontalItemSpaceInPixels
        val verticalSpacing = slotGrid.verticalItemSpaceInPixels
        val orientation = slotGrid.orientation
        val spanCount = slotGrid.spanCount
        val spanGroupCount = slotGrid.spanGroupCount

        val spanIndex = slotGrid.getSpanIndex(position)
        val spanSize = slotGrid.getSpanSize(position)
        val groupIndex = slotGrid.getSpanGroupIndex(position)

        when (orientation) {
            Orientation.HORIZONTAL -> {
                // With 3 groups and 30 px spacing, group 0 gets left 0 and right 20, group 1 gets
                // 10 and 10, and group 2 gets 20 and 0, so each adjacent pair sums to 30; integer
                // division truncates remainders.
                outRect.left = groupIndex * horizontalSpacing / spanGroupCount
                outRect.right =
                    (spanGroupCount - (groupIndex + 1)) * horizontalSpacing / spanGroupCount
                outRect.top = spanIndex * verticalSpacing / spanCount
                // A multi-span item takes its bottom from its last span: with spanCount 4, spacing
                // 40, spanIndex 1 and spanSize 2, top is 10 and bottom is (4-2-1)*40/4 = 10.
                outRect.bottom =
                    (spanCount - (spanIndex + spanSize - 1) - 1) * verticalSpacing / spanCount
            }

            Orientation.VERTICAL -> {
                outRect.left = spanIndex * horizontalSpacing / spanCount
                outRect.right =
                    (spanCount - (spanIndex + spanSize - 1/* have horizontal gap */) - 1) * horizontalSpacing / spanCount
                outRect.top = groupIndex * verticalSpacing / spanGroupCount
                outRect.bottom =
                    (spanGroupCount - (groupIndex + 1)) * verticalSpacing / spanGroupCount
            }

            else -> {
            }
        }
    }
}
