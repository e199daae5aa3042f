/*
 * Draws a horizontal row of equal-width segments separated by a fixed gap, filling the leading
 * segments with the active paint in proportion to the drawable's level and the rest with the
 * inactive paint. The segment width is cached and recomputed whenever count, gap or bounds change,
 * and draw only reads that cached value.
 */
package com.naver.series.core.ui.drawable

import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.Rect
import android.graphics.drawable.Drawable

class TickProgressDrawable : Drawable() {
    private val inactivePaint = Paint()
    private val activePaint = Paint()
    private var count = 1
    private var gap = 0
    private var segmentWidth = 0

    private fun updateSegmentWidth() {
        val totalGap = gap * (count - 1)
        // The float division is truncated, so leftover pixels stay empty at the right end: width
        // 100, gap 4, count 5 gives (100 - 16) / 5 = 16.8, which becomes 16.
        segmentWidth = ((bounds.width() - totalGap) / count.toFloat()).toInt()
    }

    fun setInactiveColor(color: Int) {
        inactivePaint.color = color
        invalidateSelf()
    }

    fun setCount(count: Int) {
        this.count = count
        updateSegmentWidth()
        invalidateSelf()
    }

    fun setActiveColor(color: Int) {
        activePaint.color = color
        invalidateSelf()
    }

    override fun draw(canvas: Canvas) {
        val rect = Rect(bounds.left, bounds.top, bounds.left + segmentWidth, bounds.bottom)
        // Level runs from 0 to 10000, so factor runs from 0 to 1.
        val factor = level / 10000f

        val full = count * factor
        for (i in 0 until count) {
            if (i > 0) {
                rect.offset(segmentWidth + gap, 0)
            }
            // A partly reached segment is drawn active: count 5 at level 5000 gives full 2.5, so
            // segments 0, 1 and 2 use the active paint.
            val paint = activePaint.takeIf { i < full } ?: inactivePaint
            canvas.drawRect(rect, paint)
        }
    }

    fun setGap(gap: Int) {
        this.gap = gap
        updateSegmentWidth()
        invalidateSelf()
    }

    override fun getOpacity() = PixelFormat.TRANSLUCENT

    override fun onLevelChange(level: Int): Boolean {
        super.onLevelChange(level)
        invalidateSelf()
        // Returning true reports that the level change altered what is drawn.
        return true
    }

    override fun setAlpha(alpha: Int) {
        activePaint.alpha = alpha
        inactivePaint.alpha = alpha
        invalidateSelf()
    }

    override fun setBounds(left: Int, top: Int, right: Int, bottom: Int) {
        super.setBounds(left, top, right, bottom)
        // Keeps the cached segment width in step with every resize.
        updateSegmentWidth()
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        activePaint.colorFilter = colorFilter
        inactivePaint.colorFilter = colorFilter
        invalidateSelf()
    }

    companion object
}
