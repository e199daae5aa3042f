/*
 * Draws a row of page dots below the items of a RecyclerView that uses a LinearLayoutManager.
 * getItemOffsets reserves room at the bottom of each item. onDrawOver paints an optional
 * background strip, then one normal dot per adapter item, then the selected dot over the slot of
 * the first completely visible position, or else the first visible one. Sizes, spacing, drawables
 * and color start at zero or null, and a null drawable or color draws nothing.
 */
package com.naver.series.core.ui.widget

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class HomeBannerIndicator : RecyclerView.ItemDecoration() {
    private var backgroundHeight: Float = 0f
    private var bottomMargin: Float = 0f

    // Indicator
    private var indicatorSize: Int = 0
    private var indicatorSpacing: Float = 0f
    private var normalDrawable: Drawable? = null
    private var selectedDrawable: Drawable? = null

    private var backgroundColor: Int? = null

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        super.getItemOffsets(outRect, view, parent, state)
        // The reserved height matches the strip drawn in onDrawOver: the margin below, the dot
        // size, and the background height above.
        val offset = (bottomMargin + backgroundHeight + indicatorSize).toInt()
        outRect.bottom += offset
    }

    override fun onDrawOver(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDrawOver(canvas, parent, state)

        val adapter = parent.adapter
        val itemCount = adapter?.itemCount ?: 0
        // Each dot takes a slot of its size plus spacing on both sides, so the row is centered and
        // the first dot is inset by one spacing. Example: width 1080, size 20, spacing 5 and 4
        // items give 30-wide slots, a 120-wide row and a first dot at x = (1080 - 120) / 2 + 5 =
        // 485.
        val indicatorWidth = (indicatorSize + indicatorSpacing * 2) * itemCount

        val indicatorStartX = (parent.width - indicatorWidth) / 2 + indicatorSpacing
        val indicatorPosY = parent.height - bottomMargin - indicatorSize
        // drawBackground returns Unit, so run here only orders the dot drawing after the
        // background.
        return drawBackground(canvas, Rect(
            0,
            (indicatorPosY - backgroundHeight).toInt(),
            parent.width,
            parent.height
        )).run {
            // Draw all the indicators in the placeholder
            drawIndicators(canvas, indicatorStartX, indicatorPosY, itemCount)

            // Draw the indicator of the first selected item so that it is over the regular indicator.
            val layoutManager = parent.layoutManager as LinearLayoutManager
            // A layout manager other than LinearLayoutManager makes the cast above throw. With no
            // visible position, the selected dot is skipped but the normal dots stay drawn.
            val firstVisiblePosition = layoutManager.findFirstCompletelyVisibleItemPosition().takeIf { it >= 0 }
                ?: layoutManager.findFirstVisibleItemPosition().takeIf { it != -1 }
                ?: return
            drawSelectedIndicator(canvas, indicatorStartX, indicatorPosY, firstVisiblePosition)
        }
    }

    private fun drawBackground(canvas: Canvas, rect: Rect) {
        backgroundColor?.let { color ->
            canvas.drawRect(rect, Paint().apply {
                this.color = color
            })
        }
    }

    private fun drawSelectedIndicator(
        canvas: Canvas,
        indicatorStartX: Float,
        indicatorPosY: Float,
        highlightPosition: Int
    ) {
        // Uses the same slot width as drawIndicators, so position 2 in the example above lands at
        // 485 + 2 × 30 = 545, exactly over the third normal dot.
        drawIndicator(
            canvas,
            indicatorStartX + (indicatorSize + indicatorSpacing * 2) * highlightPosition,
            indicatorPosY,
            selectedDrawable
        )
    }

    private fun drawIndicators(
        canvas: Canvas,
        indicatorStartX: Float,
        indicatorPosY: Float,
        itemCount: Int
    ) {
        var x = indicatorStartX
        for (index in 0 until itemCount) {
            drawIndicator(canvas, x, indicatorPosY, normalDrawable)
            x += indicatorSize + indicatorSpacing * 2
        }
    }

    private fun drawIndicator(
        canvas: Canvas,
        startX: Float,
        startY: Float,
        indicator: Drawable?,
    ) {
        indicator?.let {
            // The bounds form a square of indicatorSize pixels with its top-left corner at the
            // given point, truncated to whole pixels.
            indicator.setBounds(startX.toInt(), startY.toInt(), (startX + indicatorSize).toInt(), (startY + indicatorSize).toInt())
            indicator.draw(canvas)
        }
    }
}
