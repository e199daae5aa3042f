/*
 * Draws mDivider over a RecyclerView only at the child bound to adapter position 0. The divider
 * spans the padded width and is clipped to the padding when the list clips to padding, and spans
 * the full width otherwise.
 */
package com.naver.series.common.widget

import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.roundToInt

class FirstItemDividerItemDecorator(
    val mDivider: Drawable
) : RecyclerView.ItemDecoration() {

    private val tempRect = Rect()

    private fun drawDivider(canvas: Canvas, parent: RecyclerView) {
        canvas.save()
        val left: Int
        val right: Int
        if (parent.clipToPadding) {
            left = parent.paddingLeft
            right = parent.width - parent.paddingRight
            canvas.clipRect(
                left,
                parent.paddingTop,
                right,
                parent.height - parent.paddingBottom
            )
        } else {
            left = 0
            right = parent.width
        }

        // The divider starts at the top of that child's decorated bounds, shifted by its
        // translationY, and extends downward by the drawable's intrinsic height. If position 0 is
        // not currently laid out, nothing is drawn.
        parent.children.firstOrNull { parent.getChildAdapterPosition(it) == 0 }?.let { child ->
            parent.getDecoratedBoundsWithMargins(child, tempRect)
            val bottom = tempRect.top + child.translationY.roundToInt()
            val top = bottom + mDivider.intrinsicHeight
            mDivider.setBounds(left, bottom, right, top)
            mDivider.draw(canvas)
        }
        canvas.restore()
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        drawDivider(c, parent)
    }
}
