/*
 * Draws a filled round bullet in the leading margin where its span begins, and reserves room for
 * the bullet plus a gap. On hardware-accelerated canvases it builds a circle path once and reuses
 * it by translating the canvas; otherwise it draws the circle directly. The paint style is
 * switched to FILL while drawing and then put back.
 */
package co.vellezo.cookieoven.series.utils

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.text.Layout
import android.text.Spanned
import android.text.style.LeadingMarginSpan

class ImprovedBulletSpan(
) : LeadingMarginSpan {
    private var radius = 0
    private var gapWidth = 0
    private var circlePath: Path? = null

    override fun drawLeadingMargin(
        c: Canvas,
        p: Paint,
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
        // Only the line where the span starts gets a bullet; wrapped and later lines inside the
        // same span are skipped.
        if ((text as Spanned).getSpanStart(this) == start) {
            val style = p.style
            p.style = Paint.Style.FILL
            val yPosition: Float = if (layout != null) {
                val line = layout.getLineForOffset(start)
                layout.getLineBaseline(line) - radius * 2f
            } else {
                (top + bottom) / 2f
            }
            val xStart = (x + dir * radius).toFloat()
            if (c.isHardwareAccelerated) {
                if (circlePath == null) {
                    circlePath = Path()
                    // The circle is centered on the origin, so the canvas translate below places
                    // it at the bullet position.
                    circlePath!!.addCircle(0f, 0f, radius.toFloat(), Path.Direction.CW)
                }
                c.save()
                c.translate(xStart, yPosition)
                c.drawPath(circlePath!!, p) // hw accelerated support
                c.restore()
            } else {
                c.drawCircle(xStart, yPosition, radius.toFloat(), p)
            }
            p.style = style
        }
    }

    override fun getLeadingMargin(first: Boolean): Int {
        // The margin is the bullet diameter plus the gap; with radius 4 and gap 6 it is 14 pixels.
        return 0 + 2 * radius + gapWidth
    }

    companion object {
    }
}
