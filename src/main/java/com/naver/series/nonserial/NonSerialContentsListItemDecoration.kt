/*
 * Adds side margins and re-anchors a thumbnail for grid items of one view type inside a
 * ConcatAdapter. For each matching child, its position within the given sub-adapter picks its
 * column. The first column gets a left margin and the last column a right margin. The
 * single_contents_thumbnail2 view is pinned to the parent's start or end edge, or to both edges in
 * middle columns.
 */
package com.naver.series.nonserial

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.RecyclerView
import com.naver.series.R

class NonSerialContentsListItemDecoration(
    private val adapter: RecyclerView.Adapter<out RecyclerView.ViewHolder>?,
    private val spanCount: Int,
    private val viewType: Int,
    private val concatAdapter: ConcatAdapter,
    private val context: Context,
) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        // Without the target adapter no relative position can be found, so no offsets are applied.
        adapter ?: return

        val childAdapterPosition = parent.getChildAdapterPosition(view)
        // Views being removed or not yet bound report NO_POSITION; the view type check then skips
        // rows that belong to other adapters or layouts.
        if (childAdapterPosition == RecyclerView.NO_POSITION) return
        if (concatAdapter.getItemViewType(childAdapterPosition) != viewType) return
        val relativePosition =
            concatAdapter.findRelativeAdapterPositionIn(
                adapter,
                parent.getChildViewHolder(view),
                childAdapterPosition
            )

        val itemMargin = context.resources.getDimensionPixelSize(R.dimen.common_side_margin)
        val layout = view as? ConstraintLayout
        // Failures while re-constraining the thumbnail (e.g. a non-ConstraintLayout item) are ignored
        runCatching {
            // The column comes from the position within the sub-adapter, not the concatenated
            // list, so rows from other adapters placed before it don't shift the columns. Example:
            // spanCount 3, relativePosition 5 gives 5 % 3 = 2, the last column.
            val spanPosition = relativePosition % spanCount
            ConstraintSet().apply {
                // when takes the first matching branch, so with spanCount 1 every item falls into
                // branch 0 and gets only the left margin.
                when (spanPosition) {
                    0 -> {
                        outRect.left = itemMargin
                        // Cloning first keeps the item's existing constraints, so only the
                        // thumbnail's horizontal anchoring is rewritten.
                        clone(layout)
                        connect(
                            R.id.single_contents_thumbnail2,
                            ConstraintSet.START,
                            ConstraintSet.PARENT_ID,
                            ConstraintSet.START,
                            0
                        )
                        clear(R.id.single_contents_thumbnail2, ConstraintSet.END)
                    }
                    spanCount - 1 -> {
                        outRect.right = itemMargin
                        clone(layout)
                        clear(R.id.single_contents_thumbnail2, ConstraintSet.START)
                        connect(
                            R.id.single_contents_thumbnail2,
                            ConstraintSet.END,
                            ConstraintSet.PARENT_ID,
                            ConstraintSet.END,
                            0
                        )
                    }
                    else -> {
                        // Middle columns get no margin, and linking both sides to the parent
                        // centers the thumbnail horizontally.
                        clone(layout)
                        connect(
                            R.id.single_contents_thumbnail2,
                            ConstraintSet.START,
                            ConstraintSet.PARENT_ID,
                            ConstraintSet.START,
                            0
                        )
                        connect(
                            R.id.single_contents_thumbnail2,
                            ConstraintSet.END,
                            ConstraintSet.PARENT_ID,
                            ConstraintSet.END,
                            0
                        )
                    }
                }
            }.applyTo(layout)
        }
    }
}
