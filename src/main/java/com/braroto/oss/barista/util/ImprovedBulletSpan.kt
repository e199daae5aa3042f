package com.braroto.oss.barista.util

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.text.Layout
import android.text.Spanned
import android.text.style.LeadingMarginSpan

/**
 * Bullet point span.
 *
 * The bullet is placed relative to the baseline of the line given by the provided layout.
 * If no layout is provided, it is centered vertically between the top and the bottom of the line.
 */
class ImprovedBulletSpan @JvmOverloads constructor(
    /**
     *
     * Constructor
     *
     * @param gapWidth      the distance between the bullet and the text in pixels
     * @param bulletRadius      the radius of the bullet in pixels
     */
    private val gapWidth: Int = 16,
    private val bulletRadius: Int = 4
) : LeadingMarginSpan {
    private lateinit var circlePath: Path

    override fun getLeadingMargin(first: Boolean): Int {
        // Reserves the bullet's full diameter plus the gap; with the defaults that is 2 * 4 + 16 =
        // 24 px.
        return 2 * bulletRadius + gapWidth
    }

    override fun drawLeadingMargin(
        canvas: Canvas, paint: Paint, x: Int,
        dir: Int,
        top: Int, baseline: Int, bottom: Int,
        text: CharSequence,
        start: Int,
        end: Int,
        first: Boolean,
        layout: Layout?
    ) {
        // Only the line where the span begins gets a bullet. Wrapped lines of the same paragraph
        // keep the margin but draw nothing. The text must be Spanned for this cast.
        if ((text as Spanned).getSpanStart(this) == start) {
            val style = paint.style
            paint.style = Paint.Style.FILL
            val yPosition =
                if (layout != null) {
                    // The bullet's center sits one diameter above the baseline. With radius 4 and
                    // baseline 100, y = 92.
                    layout.getLineBaseline(layout.getLineForOffset(start)) - bulletRadius * 2f
                } else {
                    (top + bottom) / 2f
                }

            // dir is +1 or -1, so the center lands one radius inside the margin on the leading
            // side.
            val xPosition = (x + dir * bulletRadius).toFloat()
            if (canvas.isHardwareAccelerated) {
                if (!::circlePath.isInitialized) {
                    // Created lazily, only needed on hardware accelerated canvases
                    circlePath = Path()
                    circlePath.addCircle(0.0f, 0.0f, bulletRadius.toFloat(), Path.Direction.CW)
                }
                // The circle path is built at the origin, so the canvas is moved to the center and
                // then restored.
                canvas.save()
                canvas.translate(xPosition, yPosition)
                canvas.drawPath(circlePath, paint)
                canvas.restore()
            } else {
                canvas.drawCircle(xPosition, yPosition, bulletRadius.toFloat(), paint)
            }
            // The paint is shared with text drawing, so the caller's style is put back.
            paint.style = style
        }
    }

    companion object
}
