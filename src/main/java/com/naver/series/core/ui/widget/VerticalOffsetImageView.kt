package com.naver.series.core.ui.widget

import android.content.Context
import android.graphics.Matrix
import android.graphics.RectF
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import kotlin.math.max
import kotlin.math.min

// image view that fits its drawable to the view width and crops it vertically at a custom offset
class VerticalOffsetImageView : AppCompatImageView {
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    /**
     * Height of the drawable once scaled to the view width, e.g. 200x400 drawable in a 100px-wide
     * view gives 200. Without a drawable the division gives NaN or infinity, which ends up as 0.
     */
    fun getDrawableActualHeight(): Int {
        val intrinsicWidth = drawable?.intrinsicWidth?.toFloat() ?: 0f
        val intrinsicHeight = drawable?.intrinsicHeight ?: 0
        val scaleWidth = width.toFloat() / intrinsicWidth
        return (intrinsicHeight * scaleWidth).toInt()
    }

    fun setCropOffset(offset: Int) {
        val matrix = imageMatrix
        val intrinsicWidth = drawable?.intrinsicWidth?.toFloat() ?: 0f
        val maxOffset = getDrawableActualHeight() - height
        // Clamped to 0..maxOffset. If the scaled image is shorter than the view, maxOffset is
        // negative and the result is 0.
        val validOffset = max(0f, min(maxOffset.toFloat(), offset.toFloat()))
        val intrinsicScale = width.toFloat() / intrinsicWidth
        // The source rect is in drawable pixels, so view offsets are divided by the scale.
        // Example: a 100x50 view with a 200x400 drawable has scale 0.5, so offset 60 maps drawable
        // rows 120..220 onto the view.
        matrix.setRectToRect(
            RectF(0F, (validOffset) / intrinsicScale, intrinsicWidth, (validOffset + height) / intrinsicScale),
            RectF(0F, 0F, width.toFloat(), height.toFloat()),
            Matrix.ScaleToFit.FILL
        )
        imageMatrix = matrix
        invalidate()
    }

    override fun setFrame(l: Int, t: Int, r: Int, b: Int): Boolean {
        // Resets the crop to the top on every frame change, using the width and height set by
        // super.setFrame.
        val changed = super.setFrame(l, t, r, b)
        setCropOffset(offset = 0)
        return changed
    }
}
