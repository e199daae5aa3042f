/*
 * Gives each RecyclerView grid item fixed pixel offsets by its column. The first and last columns
 * get the outer margins, every column but the last gets horizontal spacing on its right, and every
 * item gets vertical spacing below it. Dimension ids are resolved once at construction, and
 * getItemOffsets only reads the cached pixel values.
 */
package com.naver.series.common.widget

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.annotation.DimenRes
import androidx.recyclerview.widget.RecyclerView

class GridItemMarginDecoration(
    context: Context,
    @DimenRes leftDimenId: Int = 0,
    @DimenRes rightDimenId: Int = 0,
    @DimenRes horizontalBetweenDimenId: Int = 0,
    @DimenRes verticalBetweenDimenId: Int = 0,
    private val spanCount: Int
) : RecyclerView.ItemDecoration() {

    /**
     * An id of 0 or below resolves to 0 px, so every side is optional.
     */
    private val leftMargin: Int = if (leftDimenId > 0) context.resources.getDimensionPixelSize(leftDimenId) else 0
    private val rightMargin: Int = if (rightDimenId > 0) context.resources.getDimensionPixelSize(rightDimenId) else 0
    private val horizontalSpacing = if (horizontalBetweenDimenId > 0) context.resources.getDimensionPixelSize(horizontalBetweenDimenId) else 0
    private val verticalSpacing = if (verticalBetweenDimenId > 0) context.resources.getDimensionPixelSize(verticalBetweenDimenId) else 0

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // A single column is handled first because column 0 and spanCount - 1 would both be 0, and
        // only the first branch would run.
        if (spanCount == 1) {
            outRect.left = leftMargin
            outRect.right = rightMargin
            // Top is never set, so rows are separated only by bottom spacing, which the last row
            // also gets.
            outRect.bottom = verticalSpacing
        } else {
            val position = parent.getChildAdapterPosition(view)
            // Column is the adapter position modulo spanCount. For example, spanCount 3 and
            // position 5 give column 2, the last column, which takes the right margin instead of
            // spacing.
            val column = position % spanCount
            when (column) {
                0 -> {
                    outRect.left = leftMargin
                    outRect.right = horizontalSpacing
                    outRect.bottom = verticalSpacing
                }
                spanCount - 1 -> {
                    outRect.left = 0
                    outRect.right = rightMargin
                    outRect.bottom = verticalSpacing
                }
                else -> {
                    outRect.left = 0
                    outRect.right = horizontalSpacing
                    outRect.bottom = verticalSpacing
                }
            }
        }
    }
}
