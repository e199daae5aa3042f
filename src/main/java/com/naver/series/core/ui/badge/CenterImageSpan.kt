/*
 * Image span that draws its drawable translated to the line's top or, when moveYPosition is set,
 * to a line-centred offset. The drawable comes from a weakly held cache and is drawn between save
 * and restore, so the translation never reaches later drawing.
 */
package com.naver.series.core.ui.badge

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.text.style.ImageSpan
import java.lang.ref.WeakReference

class CenterImageSpan(
    val context: Context,
    d: Drawable,
    verticalAlignment: Int,
    private val moveXPosition: Boolean = false,
    val moveYPosition: Boolean = false
) : ImageSpan(d, verticalAlignment) {

    private var drawableRef: WeakReference<Drawable>? = null

    /**
     * Weakly caches ImageSpan's drawable and fetches it again once the reference is cleared.
     */
    private val cachedDrawable: Drawable
        get() {
            var drawable = drawableRef?.get()
            if (drawable == null) {
                drawable = getDrawable()
                drawableRef = WeakReference(drawable)
            }
            return drawable!!
        }

    override fun draw(
        canvas: Canvas,
        text: CharSequence?,
        start: Int,
        end: Int,
        x: Float,
        top: Int,
        y: Int,
        bottom: Int,
        paint: Paint
    ) {
        val drawable = cachedDrawable
        canvas.save()

        val drawableHeight = drawable.bounds.height()
        val fontHeight = paint.fontMetricsInt.descent - paint.fontMetricsInt.ascent
        val extraSpace = drawableHeight - fontHeight
        var transY = (bottom - top - drawable.bounds.height()) / 2 + top
        // Centers the drawable in the line, then shifts it by half its excess over the font
        // height: top 0, bottom 60, height 40 and font 30 give 10 + 5 = 15.
        transY += extraSpace / 2

        val translateX = if (moveXPosition) {
            // Shifts left by one dp converted to pixels.
            x - 1 * context.resources.displayMetrics.density
        } else {
            x
        }

        // Without moveYPosition the drawable moves only to the line's top, and placement relies on
        // the drawable's own bounds and insets.
        val translateY = if (moveYPosition) {
            transY
        } else {
            top
        }.toFloat()

        canvas.translate(translateX, translateY)
        drawable.draw(canvas)
        canvas.restore()
    }
}
