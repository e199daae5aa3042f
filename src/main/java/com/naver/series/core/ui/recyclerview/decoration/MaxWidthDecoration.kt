/*
 * Item decoration that centres list items within a maximum width. getItemOffsets and onDraw both
 * call sideInset, so the inset each item gets and the painted side bands come from the same
 * calculation.
 */
package com.naver.series.core.ui.recyclerview.decoration

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

/**
 * Keeps items no wider than [maxWidthDimen] by insetting them equally on both sides on wide
 * screens; the side areas are painted with [backgroundColor] when one is given.
 */
class MaxWidthDecoration(
    @DimenRes private val maxWidthDimen: Int,
    @ColorRes private val backgroundColor: Int? = null,
) : RecyclerView.ItemDecoration() {

    /**
     * One Paint is reused across draws, and its color is set again on each onDraw.
     */
    private val paint = Paint()

    private fun sideInset(parent: RecyclerView): Int {
        val maxWidth = parent.resources.getDimensionPixelSize(maxWidthDimen)
        val available = parent.width - parent.paddingLeft - parent.paddingRight
        // Half the surplus width, floored at zero. Example: width 1200, padding 0 and max 800 give
        // 200 per side; with max 1300 the result of -50 becomes 0. Integer division drops an odd
        // pixel.
        return ((available - maxWidth) / 2).coerceAtLeast(0)
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val inset = sideInset(parent)
        outRect.left = inset
        outRect.right = inset
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val color = backgroundColor ?: return
        val inset = sideInset(parent)
        // No surplus width means there are no side bands to paint.
        if (inset == 0) return
        paint.color = ContextCompat.getColor(parent.context, color)
        val left = parent.paddingLeft.toFloat()
        val right = (parent.width - parent.paddingRight).toFloat()
        // The left band runs from the padding edge inward by inset at full height, and the next
        // line mirrors it on the right.
        c.drawRect(left, 0f, left + inset, parent.height.toFloat(), paint)
        c.drawRect(right - inset, 0f, right, parent.height.toFloat(), paint)
    }
}
