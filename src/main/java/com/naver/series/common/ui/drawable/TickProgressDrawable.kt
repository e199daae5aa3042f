/*
 * Draws a row of maxCount equal-width segments separated by space pixels. Segments covered by the
 * drawable's level use progressColor, and the rest use backgroundColor. The segment width is
 * cached in itemWidth and recomputed whenever space, maxCount or the bounds change. Every setter
 * invalidates the drawable, so the next draw uses the new values.
 */
package com.naver.series.common.ui.drawable

import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.Rect
import android.graphics.drawable.Drawable
import androidx.annotation.ColorInt
import androidx.annotation.IntRange

/**
 * 특정 개수를 동시에 표시하는 용도의 Drawable
 */
class TickProgressDrawable : Drawable() {
    private val progressPaint = Paint()
    private val backgroundPaint = Paint()

    /**
     * Width of one segment in pixels, truncated toward zero. For bounds 100 px wide, maxCount 3
     * and space 5, it is (100 - 2 * 5) / 3 = 30.
     */
    private var itemWidth = 0
    var space = 0
        set(value) {
            field = value
            computeItemWidth()
            invalidateSelf()
        }
    var maxCount = 1
        set(@IntRange(from = 0, to = MAX_LEVEL) value) {
            field = value
            computeItemWidth()
            invalidateSelf()
        }

    private fun computeItemWidth() {
        itemWidth = ((bounds.width() - (maxCount - 1) * space).toFloat() / maxCount).toInt()
    }

    override fun draw(canvas: Canvas) {
        val rect = Rect(bounds.left, bounds.top, bounds.left + itemWidth, bounds.bottom)
        // Maps a level of 0..MAX_LEVEL onto 0..maxCount segments. With level 5000 and maxCount 3,
        // progress is 1.5, so segments 0 and 1 use progressPaint and segment 2 uses
        // backgroundPaint.
        val progress = level.toFloat() / MAX_LEVEL * maxCount
        repeat(maxCount) {
            if (it > 0) {
                rect.offset(itemWidth + space, 0)
            }
            val paint = if (it < progress) progressPaint else backgroundPaint
            canvas.drawRect(rect, paint)
        }
    }

    override fun getOpacity() = PixelFormat.TRANSLUCENT

    var backgroundColor: Int
        get() = backgroundPaint.color
        set(@ColorInt value) {
            backgroundPaint.color = value
            invalidateSelf()
        }

    var progressColor: Int
        get() = progressPaint.color
        set(@ColorInt value) {
            progressPaint.color = value
            invalidateSelf()
        }

    /**
     * Returning true reports that the level change alters how the drawable looks.
     */
    override fun onLevelChange(level: Int): Boolean {
        super.onLevelChange(level)
        invalidateSelf()
        return true
    }

    override fun setAlpha(alpha: Int) {
        progressPaint.alpha = alpha
        backgroundPaint.alpha = alpha
        invalidateSelf()
    }

    /**
     * itemWidth depends on the bounds width, so it is recomputed after the base class stores the
     * new bounds.
     */
    override fun setBounds(left: Int, top: Int, right: Int, bottom: Int) {
        super.setBounds(left, top, right, bottom)
        computeItemWidth()
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        progressPaint.colorFilter = colorFilter
        backgroundPaint.colorFilter = colorFilter
        invalidateSelf()
    }

    companion object {
        const val MAX_LEVEL = 10000L
    }
}
