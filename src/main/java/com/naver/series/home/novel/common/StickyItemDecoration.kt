/*
 * Draws a fixed header over the top of a RecyclerView once a chosen item has scrolled to the top.
 * onDrawOver records that item's position, inflates the header once, then measures and draws it
 * whenever the top row is at or past that position.
 */
package com.naver.series.home.novel.common

import android.graphics.Canvas
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView

class StickyItemDecoration(
    @LayoutRes private val layout: Int,
    private val isStickyView: (view: View) -> Boolean
) : RecyclerView.ItemDecoration() {
    private var headerView: View? = null
    /**
     * Starts at Int.MAX_VALUE so no header is drawn before a sticky view has reached the top.
     */
    private var stickyPosition = Int.MAX_VALUE

    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDrawOver(c, parent, state)

        val topView: View = parent.getChildAt(0) ?: return
        val topPosition: Int = parent.getChildAdapterPosition(topView).takeIf { it != RecyclerView.NO_POSITION } ?: return

        if (isStickyView(topView)) {
            // The position is kept after the view scrolls away, so later rows still show the
            // header; scrolling back above it hides the header again.
            stickyPosition = topPosition
        }

        if (null == headerView) {
            val layoutInflater = LayoutInflater.from(parent.context)
            headerView = layoutInflater.inflate(layout, parent, false)
        }

        if (topPosition >= stickyPosition) {
            // Measured and laid out on every frame before drawing, because the header is never
            // attached to a parent and gets no layout pass of its own.
            measureAndLayout(parent, headerView!!)
            drawHeader(c, headerView!!)
        }
    }

    private fun measureAndLayout(parent: ViewGroup, header: View) {
        val widthMeasureSpec =
            View.MeasureSpec.makeMeasureSpec(parent.width, View.MeasureSpec.EXACTLY)
        // UNSPECIFIED height lets a wrap_content header take its natural height.
        val heightMeasureSpec =
            View.MeasureSpec.makeMeasureSpec(parent.height, View.MeasureSpec.UNSPECIFIED)
        // Subtracts the parent's padding so the header's width follows its own layout params
        // inside the padded area.
        val childWidth = ViewGroup.getChildMeasureSpec(
            widthMeasureSpec,
            parent.paddingLeft + parent.paddingRight,
            header.layoutParams.width
        )
        val childHeight = ViewGroup.getChildMeasureSpec(
            heightMeasureSpec,
            parent.paddingTop + parent.paddingBottom,
            header.layoutParams.height
        )
        header.measure(childWidth, childHeight)
        // Positioned at 0,0, so the header is drawn at the top-left of the canvas.
        header.layout(0, 0, header.measuredWidth, header.measuredHeight)
    }

    private fun drawHeader(c: Canvas, header: View) {
        c.save()
        c.translate(0f, 0f)
        header.draw(c)
        c.restore()
    }
}
