/*
 * Draws a drawable divider under at most maxItemCount children of the RecyclerView, counting from
 * the first child currently laid out rather than from adapter position zero.
 */
package com.naver.series.core.ui.widget.recyclerview

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

class LimitedCountDivider(
    context: Context,
    @DrawableRes dividerResId: Int,
    private val maxItemCount: Int,
) : RecyclerView.ItemDecoration() {

    private val divider = ContextCompat.getDrawable(context, dividerResId)

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        // If the drawable could not be loaded, nothing is drawn.
        val divider = divider ?: return

        val dividerPadding = Rect()
        divider.getPadding(dividerPadding)

        // The horizontal extent is the parent's inner width, narrowed further by the drawable's
        // own padding.
        val start = parent.paddingLeft + dividerPadding.left
        val end = parent.width - parent.paddingRight - dividerPadding.right

        val startChildIndex = 0
        // With maxItemCount 3 and five children on screen, only children 0 to 2 get a divider; a
        // zero or negative count draws none.
        val endChildIndex = minOf(maxItemCount, parent.childCount)
        for (index in startChildIndex until endChildIndex) {
            val child = parent.getChildAt(index)
            val params = child.layoutParams as RecyclerView.LayoutParams
            // The divider starts just below the child's bottom margin and is as tall as the
            // drawable's intrinsic height.
            val top = child.bottom + params.bottomMargin
            val bottom = top + divider.intrinsicHeight

            divider.setBounds(start, top, end, bottom)
            divider.draw(canvas)
        }
    }
}
