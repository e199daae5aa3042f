/*
 * Sizes an image view to keep its drawable's aspect ratio, choosing which side to fix by comparing
 * the drawable's shape with the screen's. onMeasure uses the image drawable, or the background
 * when there is no image drawable or it is a ColorDrawable. measureByDrawable then sets the size,
 * and with neither drawable the view measures normally.
 */
package com.naver.series.common.widget

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.widget.ImageView
import kotlin.math.ceil

class RatioKeepingImageView(context: Context, attributeSet: AttributeSet?) :
    ImageView(context, attributeSet) {

    /**
     * True when the screen is proportionally taller than the drawable. Example: a 1080x2340 screen
     * (ratio 2.17) and a 1000x1500 drawable (ratio 1.5) fit the width; a zero drawable width also
     * counts as a width fit.
     */
    private fun isWidthFit(drawableWidth: Int, drawableHeight: Int): Boolean {
        val screenHeight = resources.displayMetrics.heightPixels.toFloat()
        val screenWidth = resources.displayMetrics.widthPixels.toFloat()
        return if (drawableWidth != 0) {
            (screenHeight / screenWidth) > (drawableHeight.toFloat() / drawableWidth)
        } else true
    }

    /**
     * Reads only the sizes from the specs and ignores their modes.
     */
    protected fun measureByDrawable(widthMeasureSpec: Int, heightMeasureSpec: Int, drawable: Drawable) {
        if (isWidthFit(drawable.intrinsicWidth, drawable.intrinsicHeight)) {
            // 고정된 가로 크기에 비율맞춰 세로크기 조정
            val width = MeasureSpec.getSize(widthMeasureSpec)
            // Continuing the example, a spec width of 1080 gives a height of ceil(1080 * 1500 /
            // 1000) = 1620; a zero intrinsic width falls back to the spec height.
            val height = if (drawable.intrinsicWidth == 0) MeasureSpec.getSize(heightMeasureSpec)
            else ceil(width * drawable.intrinsicHeight.toFloat() / drawable.intrinsicWidth).toInt()
            setMeasuredDimension(width, height)
        } else {
            // 고정된 세로 크기에 비율맞춰 가로 크기 조정
            val height = MeasureSpec.getSize(heightMeasureSpec)
            val width = ceil(height * drawable.intrinsicWidth.toFloat() / drawable.intrinsicHeight).toInt()
            setMeasuredDimension(width, height)
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Drawable이 설정되었을때만 비율 유지
        val drawable =
            (drawable?.takeIf { it !is ColorDrawable }) // ColorDrawable은 intrinsicwidth/height가 없기 때문.
                ?: background
        drawable?.also {
            measureByDrawable(widthMeasureSpec, heightMeasureSpec, it)
        } ?: super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }
}
