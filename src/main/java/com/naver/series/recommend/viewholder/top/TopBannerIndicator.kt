/*
 * Draws page-indicator dots over the bottom of a RecyclerView and reserves room below each item
 * for them. onDrawOver treats half the adapter's item count as the page count, draws one inactive
 * dot per page, then draws the active drawable on the slot derived from the layout manager's first
 * position. Dot size comes from the active drawable's intrinsic width and is used for both width
 * and height.
 */
package com.naver.series.recommend.viewholder.top

import android.content.Context
import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class TopBannerIndicator(context: Context,
        activeResourceId: Int,
        inactiveResourceId: Int): RecyclerView.ItemDecoration() {
    
    companion object {
        /**
         * Read once from system resources to turn the 12 and 2 dp constants into pixels.
         */
        private val density = Resources.getSystem().displayMetrics.density
    }

    private val activeDrawable = ContextCompat.getDrawable(context, activeResourceId)
    private val inactiveDrawable = ContextCompat.getDrawable(context, inactiveResourceId)

    /**
     * Becomes 0 when the active drawable is missing, and then dots get empty bounds.
     */
    private val drawableWidth = activeDrawable?.intrinsicWidth ?: 0

    private val bottomOffset = 12 * density
    private val dotSpacing = 2 * density

    override fun onDrawOver(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDrawOver(canvas, parent, state)

        val adapterItemCount = parent.adapter?.itemCount ?: -1
        // With no adapter, -1 / 2 is 0 in integer division, so the early return fires; an odd
        // count such as 7 gives 3.
        val itemCount = adapterItemCount / 2
        if(itemCount <= 0) return

        // Centers the row of slots, each as wide as a dot plus spacing on both sides: width 1080,
        // dot 20, spacing 6 and 3 pages give (1080 - 96) / 2 + 6 = 498.
        val startX = (parent.width - (drawableWidth + dotSpacing * 2) * itemCount) / 2F + dotSpacing
        val startY = parent.height - bottomOffset - drawableWidth

        // draw indicator
        drawInactiveDots(canvas, startX, startY, itemCount)
        val layoutManager = parent.layoutManager as LinearLayoutManager
        // Shifts back by one and wraps: with 3 pages, a first position of 1 gives 0 and a first
        // position of 0 gives 2.
        val position = (layoutManager.getFirstPosition() + itemCount - 1) % itemCount
        if (position != RecyclerView.NO_POSITION && position >= 0 && position != itemCount) {
            drawActiveDot(canvas, startX, startY, position)
        }
    }

    private fun drawInactiveDots(canvas: Canvas, left: Float, top: Float, itemCount: Int) {
        var xStartPosition = left
        (0 until itemCount).forEach { i ->
            drawDot(canvas, xStartPosition, top, inactiveDrawable)
            xStartPosition += drawableWidth + dotSpacing * 2
        }
    }

    private fun drawActiveDot(canvas: Canvas, left: Float, top: Float, position: Int) {
        drawDot(canvas, left + (drawableWidth + dotSpacing * 2) * position, top, activeDrawable)
    }

    private fun drawDot(canvas: Canvas, x: Float, y: Float, drawable: Drawable?) {
        drawable?.apply {
            setBounds(x.toInt(), y.toInt(), (x + drawableWidth).toInt(), (y + drawableWidth).toInt())
            draw(canvas)
        }
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        // Grows every item's bottom offset by the margin plus dot height so the dots sit in space
        // below the content.
        outRect.bottom += (bottomOffset + drawableWidth).toInt()
    }
}
