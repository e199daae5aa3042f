/*
 * Scales the drawable to the view's width and shows a vertical window of it, starting at a pixel
 * offset measured in that scaled space. `setCropOffset` builds the image matrix from the clamped
 * offset. `setFrame` resets the window to the top each time the view's frame is set, so an offset
 * only lasts until the next layout.
 */
package com.naver.series.home.novel.common

import android.content.Context
import android.graphics.Matrix
import android.graphics.RectF
import android.util.AttributeSet
import android.widget.ImageView
import kotlin.math.max
import kotlin.math.min

class VerticalOffsetImageView @JvmOverloads constructor(
    context: Context?,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ImageView(context, attrs, defStyleAttr) {

    /**
     * This is the drawable's height once it is scaled to the view width. For example, with a view
     * 300 wide and a drawable of 100x400, the ratio is 3 and the height is 1200.
     */
    val drawableActualHeight: Int
        get() {
            val widthRatio = width.toFloat() / (drawable?.intrinsicWidth?.toFloat() ?: 0f)
            return ((drawable?.intrinsicHeight ?: 0) * widthRatio).toInt()
        }

    /**
     * Maps the drawable strip that starts at `offsetY / widthRatio` and is `height / widthRatio`
     * tall onto the whole view. With a ratio of 3, a 1200 scaled height and a view 500 tall, an
     * `offsetY` of 900 clamps to 700, and the strip runs from about 233 to 400 in drawable pixels.
     */
    fun setCropOffset(offsetY: Int) {
        val m = imageMatrix
        val drawableWidth = drawable?.intrinsicWidth?.toFloat() ?: 0f

        // Keep the offset within the part of the scaled drawable that lies below the view
        val offset = max(0f, min(drawableActualHeight.toFloat() - height, offsetY.toFloat()))
        val widthRatio = (width / drawableWidth)
        m.setRectToRect(
            RectF(
                0f, offset / widthRatio,
                drawableWidth, (offset + height) / widthRatio
            ),
            RectF(
                0f, 0f,
                width.toFloat(), height.toFloat()
            ),
            Matrix.ScaleToFit.FILL
        )
        imageMatrix = m
        invalidate()
    }

    /**
     * Applies the top-aligned crop once the new size is known, because the matrix depends on width
     * and height.
     */
    override fun setFrame(l: Int, t: Int, r: Int, b: Int): Boolean {
        val changed = super.setFrame(l, t, r, b)
        setCropOffset(0)
        return changed
    }
}
