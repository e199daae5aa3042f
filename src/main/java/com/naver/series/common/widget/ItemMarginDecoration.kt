/*
 * Applies the same four pixel offsets to each RecyclerView item the optional filter accepts, or to
 * every item when no filter is given. Dimension ids are resolved to pixels once, at construction.
 */
package com.naver.series.common.widget

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.annotation.DimenRes
import androidx.recyclerview.widget.RecyclerView

class ItemMarginDecoration(
    context: Context,
    @DimenRes leftDimenId: Int?= 0,
    @DimenRes topDimenId: Int?= 0,
    @DimenRes rightDimenId: Int? = 0,
    @DimenRes bottomDimenId: Int? = 0,
    val filter : ((recyclerview: RecyclerView, position:Int) -> Boolean)? = null
) :
    RecyclerView.ItemDecoration() {

    private val leftMargin: Int = context.run{
        // A null dimen id, like 0 or below, means no margin.
        if (leftDimenId != null && leftDimenId > 0) resources.getDimensionPixelSize(leftDimenId) else 0
    }
    private val topMargin: Int = context.run{

        if (topDimenId != null && topDimenId > 0) resources.getDimensionPixelSize(topDimenId) else 0
    }
    private val rightMargin: Int = context.run{
        if (rightDimenId != null && rightDimenId > 0) resources.getDimensionPixelSize(rightDimenId) else 0
    }
    private val bottomMargin: Int = context.run{
        if (bottomDimenId != null && bottomDimenId > 0) resources.getDimensionPixelSize(bottomDimenId) else 0
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // The filter gets the adapter position, which can be RecyclerView.NO_POSITION for a view
        // not bound to the adapter. Returning false leaves outRect as RecyclerView passed it in.
        if (null != filter && !filter.invoke(parent, parent.getChildAdapterPosition(view))){
            return
        }

        // All four sides are overwritten, not added to.
        outRect.left = leftMargin
        outRect.top = topMargin
        outRect.right = rightMargin
        outRect.bottom = bottomMargin
    }
}
