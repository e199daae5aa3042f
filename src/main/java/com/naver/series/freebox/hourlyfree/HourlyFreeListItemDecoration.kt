/*
 * Adjusts the thumbnail inside each grid cell of one view type so it hugs the left edge in the
 * first column, the right edge in the last column, and is centred in between. The column is the
 * item's position within its own child adapter, found through the ConcatAdapter, modulo spanCount.
 * The decoration sets no offsets and leaves outRect untouched; it only rewrites the view's
 * ConstraintSet.
 */
package com.naver.series.freebox.hourlyfree

import android.graphics.Rect
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.RecyclerView

import com.naver.series.R

class HourlyFreeListItemDecoration(
    private val concatAdapter: ConcatAdapter,
    private val adapter: RecyclerView.Adapter<out RecyclerView.ViewHolder>?,
    private val viewType: Int,
    private val spanCount: Int
) : RecyclerView.ItemDecoration() {

    /**
     * Runs for each laid-out child. It exits early when the target adapter is null, the view has
     * no adapter position, or the item belongs to another view type. Otherwise it re-anchors the
     * thumbnail on every pass.
     */
    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        adapter ?: return
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) return
        if (concatAdapter.getItemViewType(position) != viewType) return // 특정 viewType 만 데코레이션
        // Uses the position inside the target adapter rather than the global one, so header rows
        // placed before it do not shift the column count.
        val adapterPositionRelativelyIn = concatAdapter.findRelativeAdapterPositionIn(
            adapter,
            parent.getChildViewHolder(view),
            position
        )
        (view as? ConstraintLayout).runCatching {
            // With spanCount 3, relative position 4 gives 4 % 3 = 1, so the thumbnail is centred.
            // With spanCount 1 every item matches the first branch, because `when` picks 0 before
            // spanCount - 1.
            when (adapterPositionRelativelyIn % spanCount) {
                0 -> {
                    ConstraintSet().run {
                        clone(this@runCatching)
                        connect(R.id.hourly_pass_thumbnail, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START, 0)
                        clear(R.id.hourly_pass_thumbnail, ConstraintSet.END)
                        applyTo(this@runCatching)
                    }
                }
                spanCount - 1 -> {
                    ConstraintSet().run {
                        clone(this@runCatching)
                        clear(R.id.hourly_pass_thumbnail, ConstraintSet.START)
                        connect(R.id.hourly_pass_thumbnail, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END, 0)
                        applyTo(this@runCatching)
                    }
                }
                else -> {
                    ConstraintSet().run {
                        clone(this@runCatching)
                        connect(R.id.hourly_pass_thumbnail, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START, 0)
                        connect(R.id.hourly_pass_thumbnail, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END, 0)
                        applyTo(this@runCatching)
                    }
                }
            }
        }
    }
}
