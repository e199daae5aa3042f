package com.naver.series.common.ui

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.text.style.ImageSpan
import java.lang.ref.WeakReference

/**
 * Vertical Alignment
 *
 * @param context Context
 * @param d Drawable
 * @param verticalAlignment Int
 * @param moveXPosition Boolean
 * @constructor used ImageSpan
 */
class CenterImageSpan(val context: Context, d: Drawable, verticalAlignment: Int, private val moveXPosition: Boolean = false, val moveYPosition: Boolean = false) : ImageSpan(d, verticalAlignment) {

    /**
     * Weak cache of the span's drawable, so draw avoids resolving it on every call.
     */
    private var drawableRef: WeakReference<Drawable>? = null

    private fun resolveDrawable(): Drawable {
        var drawable: Drawable? = drawableRef?.get()
        if (drawable == null) {
            // Throws if the span has no drawable.
            drawable = this.drawable!!
            drawableRef = WeakReference(drawable)
        }
        return drawable
    }

    override fun draw(canvas: Canvas, text: CharSequence?, start: Int, end: Int, x: Float, top: Int, y: Int, bottom: Int, paint: Paint) {
        val drawable = resolveDrawable()

        canvas.save()

        val fm = paint.fontMetricsInt
        val fontHeight = fm.descent - fm.ascent
        val heightDiff = drawable.bounds.height() - fontHeight
        // Integer math, e.g. top 0, bottom 40, bounds height 30, font height 20 gives heightDiff
        // 10 and yFinal 5 + 0 + 5 = 10.
        val yFinal = (bottom - top - drawable.bounds.height()) / 2 + top + heightDiff / 2

        // The x shift is MOVE_POSITION dp, 3 px at density 3; when moveYPosition is false the
        // drawable is drawn at the line's top.
        canvas.translate(if (moveXPosition) x - MOVE_POSITION * context.resources.displayMetrics.density else x, if (moveYPosition) yFinal.toFloat() else top.toFloat())
        drawable.draw(canvas)
        canvas.restore()
    }

    companion object {
        private const val MOVE_POSITION = 1
    }

}
