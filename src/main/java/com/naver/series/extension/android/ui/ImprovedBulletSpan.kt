/*
 * Draws a filled circle in the leading margin, but only on the line where the span begins. Every
 * covered line still reserves the same margin width. The paint's style and color are changed for
 * the bullet and set back afterwards, so later drawing with the same paint is unaffected.
 */
package com.naver.series.extension.android.ui

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.text.Layout
import android.text.Spanned
import android.text.style.LeadingMarginSpan

/**
 * Leading margin span that draws a filled circular bullet, using a cached Path
 * when the canvas is hardware accelerated.
 */
class ImprovedBulletSpan(
    private val bulletRadius: Int = 2,
    private val gapWidth: Int = 4,
    private val color: Int = 0
) : LeadingMarginSpan {

    /**
     * Built on the first hardware-accelerated draw and reused afterwards. It is centered on the
     * origin so each draw can translate it into place.
     */
    private var circlePath: Path? = null
    override fun getLeadingMargin(first: Boolean): Int {
        // With the defaults this is 2 * 2 + 4 = 8 pixels: the bullet diameter plus the gap.
        return 2 * bulletRadius + gapWidth
    }

    override fun drawLeadingMargin(
        canvas: Canvas, paint: Paint, x: Int, dir: Int, top: Int, baseline: Int,
        bottom: Int, text: CharSequence, start: Int, end: Int, first: Boolean, layout: Layout?
    ) {
        // Later lines of the same span get the margin but no bullet.
        if ((text as Spanned).getSpanStart(this) == start) {
            val style = paint.style
            val oldColor = paint.color
            // A color of 0 keeps whatever color the paint already has.
            if (color != 0) paint.color = color
            paint.style = Paint.Style.FILL
            val fontMetricsInt = paint.fontMetricsInt
            // Ascent is negative, so this raises the center above the baseline: ascent -20 and
            // descent 5 give baseline - 9.
            val baseline2 = baseline + (fontMetricsInt.ascent + fontMetricsInt.descent) * 0.6f
            // dir is 1 or -1, so the center sits one radius inward from x on either text
            // direction.
            val xPosition = (x + dir * bulletRadius).toFloat()
            if (canvas.isHardwareAccelerated) {
                if (circlePath == null) {
                    circlePath = Path()
                    circlePath!!.addCircle(0F, 0F, bulletRadius.toFloat(), Path.Direction.CW)
                }
                // Saving and restoring keeps the translation from affecting later drawing on the
                // canvas.
                canvas.save()
                canvas.translate(xPosition, baseline2)
                canvas.drawPath(circlePath!!, paint)
                canvas.restore()
            } else {
                canvas.drawCircle(xPosition, baseline2, bulletRadius.toFloat(), paint)
            }

            paint.style = style
            paint.color = oldColor
        }
    }

    companion object
}
