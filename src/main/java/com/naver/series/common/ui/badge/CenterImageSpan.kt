/*
 * An ImageSpan that draws its drawable at the text position, optionally nudged 1 dp left and
 * centred vertically against the font. draw fetches the drawable through a weak-reference cache.
 * It then translates the canvas between save and restore, so the shift does not carry over to
 * later drawing.
 */
package com.naver.series.common.ui.badge

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.text.style.ImageSpan

import java.lang.ref.WeakReference

/**
 * Drawable 을 그리는 ImageSpan, [moveXPosition]/[moveYPosition] 설정 시 x/y 위치를 보정함
 */
class CenterImageSpan(
    private val context: Context,
    drawable: Drawable,
    verticalAlignment: Int,
    private val moveXPosition: Boolean = false,
    private val moveYPosition: Boolean = false,
) : ImageSpan(drawable, verticalAlignment) {
    /**
     * The weak reference lets the cached drawable be collected; getCachedDrawable reloads it from
     * ImageSpan.getDrawable when that happens.
     */
    private var drawableRef: WeakReference<Drawable>? = null

    private fun getCachedDrawable(): Drawable {
        val wr: WeakReference<Drawable>? = this.drawableRef
        var d: Drawable? = null

        if (wr != null) d = wr.get()

        if (d == null) {
            d = getDrawable()!!
            drawableRef = WeakReference(d)
        }

        return d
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
        paint: Paint,
    ) {
        val drawable: Drawable = getCachedDrawable()
        canvas.save()
        val fontHeight: Int =
            paint.fontMetricsInt.descent - paint.fontMetricsInt.ascent
        // The x shift is 1 dp converted to pixels, e.g. 3 px at density 3.0.
        val moveXPosition = x - 1 * context.resources.displayMetrics.density
        // This uses integer division. E.g. top 0, bottom 60, drawable height 20 and font height 40
        // give 20 + 0 + (-10) = 10, placing the drawable 10 px below the line top.
        val moveYPositon = (bottom - top - drawable.bounds.height()) / 2 + top +
            (drawable.bounds.height() - fontHeight) / 2
        // Without moveYPosition the vertical translation is the line's top, so placement relies on
        // the drawable's own bounds and insets measured from that line.
        canvas.translate(
            if (this.moveXPosition) moveXPosition else x,
            if (this.moveYPosition) moveYPositon.toFloat() else top.toFloat()
        )
        drawable.draw(canvas)
        canvas.restore()
    }
}
