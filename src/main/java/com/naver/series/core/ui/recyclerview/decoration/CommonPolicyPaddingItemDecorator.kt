/*
 * Spaces grid items after any leading headers: an 8dp gap split between neighbouring columns, plus
 * a top gap on rows after the first, forced or chosen by list width (over 600dp gives 16dp).
 */
package com.naver.series.core.ui.recyclerview.decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.naver.series.extension.android.intDpToPx

class CommonPolicyPaddingItemDecorator(
    private val spanCount: Int,
    private val forceTopSpacing: Int?,
    private val hasHeader: Boolean,
    private val headerCount: Int
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        val position: Int = parent.getChildAdapterPosition(view)
        // Header items get no spacing
        if (hasHeader && position < headerCount) return

        val resizedPosition = position - if (hasHeader) headerCount else 0
        val column = resizedPosition % spanCount

        val spacing = 8.intDpToPx().toInt()
        val topSpacing: Int = forceTopSpacing ?: if (parent.measuredWidth > 600.intDpToPx()) {
            16.intDpToPx().toInt()
        } else {
            8.intDpToPx().toInt()
        }
        // With spanCount 3 and 8px spacing, columns get left/right 0/6, 2/3 and 5/0, so each inner
        // gap sums to 8px and the outer edges get none.
        outRect.left = spacing * column / spanCount
        outRect.right = spacing - (column + 1) * spacing / spanCount

        if (resizedPosition >= spanCount) {
            outRect.top = topSpacing
        }
    }
}
