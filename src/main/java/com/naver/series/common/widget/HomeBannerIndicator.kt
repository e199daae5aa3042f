/*
 * Decorates a banner RecyclerView with a centered row of page dots drawn over its bottom edge.
 * getItemOffsets reserves a band under each item, as tall as both paddings plus one dot.
 * onDrawOver fills that band with the optional background, draws one inactive dot per adapter
 * item, then draws the active dot on the slot of the first visible item. Dots are square and sized
 * by the active drawable's intrinsic width.
 */
package com.naver.series.common.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View
import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.naver.series.extension.dp

class HomeBannerIndicator(context: Context,
                          activeResourceId: Int,
                          inactiveResourceId: Int,
                          private val indicatorTopPadding: Float = 0f,
                          private val indicatorBottomPadding: Float = 12.dp(),
                          @ColorInt private val backgroundColor: Int? = null) :
    RecyclerView.ItemDecoration() {

    private val activeIndicator = ContextCompat.getDrawable(context, activeResourceId)
    private val inactiveIndicator = ContextCompat.getDrawable(context, inactiveResourceId)
    /**
     * Used as both width and height for both drawables. It is 0 when the active drawable is null,
     * which collapses the dots and their band.
     */
    private val indicatorWidth: Int = activeIndicator?.intrinsicWidth ?: 0
    /**
     * Space on each side of a dot, so adjacent dots are twice this apart.
     */
    private val indicatorSpacing: Float = 2.dp()

    private fun drawBackground(canvas: Canvas, rect: Rect) {
        backgroundColor?.let {
            val paint = Paint()
            paint.color = it
            canvas.drawRect(rect, paint)
        }
    }

    private fun drawHighlight(canvas: Canvas, indicatorStartX: Float, indicatorPosY: Float, highlightPosition: Int) {
        // The active dot is drawn after the inactive row at the same slot offset, so it covers the
        // inactive dot beneath it.
        drawIndicator(canvas, indicatorStartX +
            highlightPosition * (indicatorWidth + indicatorSpacing * 2), indicatorPosY, activeIndicator)
    }

    private fun drawInactiveIndicators(canvas: Canvas, indicatorStartX: Float, indicatorPosY: Float, itemCount: Int) {
        var _indicatorStartX = indicatorStartX
        for (i in 0 until itemCount) {
            drawIndicator(canvas, _indicatorStartX, indicatorPosY, inactiveIndicator)
            _indicatorStartX += indicatorWidth + indicatorSpacing * 2
        }
    }

    private fun drawIndicator(canvas: Canvas, startX: Float, startY: Float, indicator: Drawable?) {
        indicator?.apply {
            setBounds(
                startX.toInt(),
                startY.toInt(),
                (startX + indicatorWidth).toInt(),
                (startY + indicatorWidth).toInt())
            draw(canvas)
        }
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        // Every item gets this bottom inset, so item content ends above the band onDrawOver
        // paints.
        outRect.bottom += (indicatorBottomPadding + indicatorTopPadding + indicatorWidth).toInt()
    }

    override fun onDrawOver(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDrawOver(canvas, parent, state)

        val itemCount = parent.adapter?.itemCount ?: 0
        // For example, with dot width 12, spacing 2 and 5 items, each slot is 16 and the row is
        // 80. On a 1080 wide parent the first dot starts at 500 + 2 = 502, and position 2 is
        // highlighted at 534.
        val indicatorsWidth = (indicatorWidth + indicatorSpacing * 2) * itemCount
        val indicatorStartX = (parent.width - indicatorsWidth) / 2f + indicatorSpacing
        // Dots sit indicatorBottomPadding above the parent's bottom, and the background reaches
        // indicatorTopPadding above them down to the bottom.
        val indicatorPosY = parent.height.toFloat() - indicatorBottomPadding - indicatorWidth

        val bgTop = indicatorPosY - indicatorTopPadding
        val drawTarget = Rect(0, bgTop.toInt(), parent.width, parent.height)
        drawBackground(canvas, drawTarget)
        drawInactiveIndicators(canvas, indicatorStartX, indicatorPosY, itemCount)
        (parent.layoutManager as LinearLayoutManager).let {
            // Prefers the first fully visible item and falls back to the first partly visible one.
            // The return ends onDrawOver without a highlight when neither exists.
            val highlightPosition = it.findFirstCompletelyVisibleItemPosition().takeIf { position -> position >= 0 }
                ?: it.findFirstVisibleItemPosition()
            if (highlightPosition == RecyclerView.NO_POSITION) {
                return
            }
            drawHighlight(canvas, indicatorStartX, indicatorPosY, highlightPosition)
        }
    }
}
