/*
 * Draws a filled round bullet in the leading margin of a span's first line, centred vertically
 * with the layout's extra line spacing excluded. Hardware-accelerated canvases get a cached Path
 * centred on the origin and translated into place; other canvases use drawCircle.
 */
package com.naver.series.core.ui

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.text.Layout
import android.text.Spanned
import android.text.style.LeadingMarginSpan

class ImprovedBulletSpan(
    private var radius: Int = 8,
    private var gap: Int = 8,
) : LeadingMarginSpan {
    /**
     * Returns the same width for every line, so wrapped lines stay indented under the first; the
     * defaults give 2*8+8 = 24 px.
     */
    override fun getLeadingMargin(first: Boolean): Int {
        return 2 * radius + gap
    }

    private var circlePath: Path? = null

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
        layout: Layout?,
    ) {
        var adjustedBottom = bottom
        if (layout != null) {
            // Compensate for additional line spacing
            val spacingAdd = layout.spacingAdd.toInt()
            adjustedBottom -= spacingAdd
        }

        // Only the line where the span begins gets a bullet; later lines of the same paragraph
        // just keep the margin.
        if ((text as Spanned).getSpanStart(this) == start) {
            val style = paint.style
            paint.style = Paint.Style.FILL

            val yPosition = (top + adjustedBottom) / 2f
            // dir is -1 for right-to-left text, which puts the centre one radius inside the margin
            // edge; x=0, dir=1, radius=8 gives 8.
            val xPosition = (x + dir * radius).toFloat()

            if (canvas.isHardwareAccelerated) {
                // cache the path and reuse it next time
                if (circlePath == null) {
                    circlePath = Path().apply {
                        addCircle(0f, 0f, radius.toFloat(), Path.Direction.CW)
                    }
                }

                // Path rendering if Hardware Graphics are enabled
                canvas.save()
                canvas.translate(xPosition, yPosition)
                canvas.drawPath(circlePath!!, paint)
                canvas.restore()
            } else {
                // Fallback if Hardware Graphics are disabled
                canvas.drawCircle(xPosition, yPosition, radius.toFloat(), paint)
            }
            paint.style = style
        }
    }

    companion object
}
