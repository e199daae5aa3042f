/*
 * Draws a filled circular bullet in a paragraph's leading margin and reserves room for the bullet
 * plus a gap before the text. The bullet is drawn only on the paragraph's first line and is
 * centered vertically on that line. On hardware-accelerated canvases a cached circle path is
 * translated into place; otherwise the circle is drawn directly.
 */
package com.naver.series.common.text

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.text.Layout
import android.text.Spanned
import android.text.style.LeadingMarginSpan

/**
 * Bullet span with a configurable radius and gap width.
 */

class ImprovedBulletSpan(
    val bulletRadius: Int = STANDARD_BULLET_RADIUS,
    val gapWidth: Int = STANDARD_GAP_WIDTH,
    val color: Int = 0
) : LeadingMarginSpan {
    private var bulletPath: Path? = null

    override fun getLeadingMargin(first: Boolean): Int {
        // Bullet diameter plus gap; the defaults give 2 * 2 + 4 = 8 px.
        return 2 * bulletRadius + gapWidth
    }

    override fun drawLeadingMargin(
        canvas: Canvas,
        paint: Paint,
        x: Int,
        dir: Int,
        top: Int,
        baseline: Int,
        bottom: Int,
        text: CharSequence,
        start: Int,
        end: Int,
        first: Boolean,
        layout: Layout?
    ) {

        // Line spacing added below the line is excluded, so the bullet centers on the text rather
        // than on the padded line.
        var newBottom: Int = bottom
        if (layout != null) {
            newBottom -= layout.spacingAdd.toInt()
        }

        // Text must be Spanned; matching the span start limits drawing to the paragraph's first
        // line.
        if ((text as Spanned).getSpanStart(this) == start) {
            val style = paint.style
            val oldColor = paint.color
            // A color of 0 keeps the paint's current color.
            if (color != 0) paint.color = color
            paint.style = Paint.Style.FILL
            // For example, top 0 and bottom 20 put the center at 10.
            val yPosition = (top + newBottom) / 2f
            // dir is the paragraph direction, so the bullet sits one radius inward from x; x 0,
            // dir 1 and radius 2 give 2.
            val xPosition = (x + dir * bulletRadius).toFloat()
            if (canvas.isHardwareAccelerated) {
                // Built once at the origin and reused; the canvas translation positions it.
                if (bulletPath == null) {
                    bulletPath = Path()
                    bulletPath?.addCircle(0.0f, 0.0f, bulletRadius.toFloat(), Path.Direction.CW)
                }
                canvas.save()
                canvas.translate(xPosition, yPosition)
                canvas.drawPath(bulletPath!!, paint)
                canvas.restore()
            } else {
                canvas.drawCircle(xPosition, yPosition, bulletRadius.toFloat(), paint)
            }
            // The paint is shared with text drawing, so its original style and color are restored.
            paint.style = style
            paint.color = oldColor
        }
    }

    companion object {

        /** Default radius for a standard bullet point. */
        const val STANDARD_BULLET_RADIUS: Int = 2

        /** Default distance between the left edge of the bullet and the left edge of its text.  */
        const val STANDARD_GAP_WIDTH: Int = 4
    }
}
