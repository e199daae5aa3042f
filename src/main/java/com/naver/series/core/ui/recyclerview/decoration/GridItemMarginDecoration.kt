/*
 * Sets grid item margins from dimension resources: the first column gets the left margin, the last
 * column gets the right margin, other columns get the between-columns margin on their right, and
 * every item gets the vertical margin below it. Ids of zero or less mean 0px.
 */
package com.naver.series.core.ui.recyclerview.decoration

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class GridItemMarginDecoration(
    context: Context,
    leftDimenId: Int,
    rightDimenId: Int,
    horizontalBetweenDimenId: Int,
    verticalBetweenDimenId: Int,
    private val spanCount: Int
) : RecyclerView.ItemDecoration() {

    private val leftMargin = dimenToPixelSize(context, leftDimenId)
    private val rightMargin = dimenToPixelSize(context, rightDimenId)
    private val horizontalBetweenMargin = dimenToPixelSize(context, horizontalBetweenDimenId)
    private val verticalBetweenMargin = dimenToPixelSize(context, verticalBetweenDimenId)

    private fun dimenToPixelSize(context: Context, dimenId: Int): Int =
        (if (dimenId <= 0) null else dimenId)?.let {
            context.resources.getDimensionPixelSize(it)
        } ?: 0

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        // With one column, column 0 is also the last, so the when below would take its first
        // branch and set the between-columns margin on the right instead of rightMargin.
        if (spanCount == 1) {
            outRect.left = leftMargin
            outRect.right = rightMargin
            outRect.bottom = verticalBetweenMargin
            return
        }

        val position = parent.getChildAdapterPosition(view)
        // For example, with spanCount 3, position 5 gives column 2, the last column.
        val column = position % spanCount

        when (column) {
            0 -> {
                outRect.left = leftMargin
                outRect.right = horizontalBetweenMargin
                outRect.bottom = verticalBetweenMargin
            }
            spanCount - 1 -> {
                outRect.left = 0
                outRect.right = rightMargin
                outRect.bottom = verticalBetweenMargin
            }
            else -> {
                outRect.left = 0
                outRect.right = horizontalBetweenMargin
                outRect.bottom = verticalBetweenMargin
            }
        }
    }
}
