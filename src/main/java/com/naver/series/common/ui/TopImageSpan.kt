package com.naver.series.common.ui

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.text.style.ImageSpan

/**
 * Image span drawn against the top of the text (the font's ascent) instead of the baseline, so a
 * small mark such as the "new" dot sits at the upper edge of the line.
 */
class TopImageSpan(drawable: Drawable) : ImageSpan(drawable) {

    override fun draw(
        canvas: Canvas,
        text: CharSequence?,
        start: Int,
        end: Int,
        x: Float,
        top: Int,
        y: Int,
        bottom: Int,
        paint: Paint,
    ) {
        canvas.save()
        canvas.translate(x, (y + paint.fontMetricsInt.ascent).toFloat())
        drawable.draw(canvas)
        canvas.restore()
    }
}
