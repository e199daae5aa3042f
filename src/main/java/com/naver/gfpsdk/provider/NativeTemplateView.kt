/*
 * Lays out an ad template at a fixed aspect ratio derived from a base size in dp. onMeasure passes
 * calculateHeight's result to the frame layout as an exact height, then lets the subclass measure
 * its children against the resulting size.
 */
package com.naver.gfpsdk.provider

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.naver.ads.ui.NasFrameLayout
import kotlin.jvm.JvmOverloads
import compat.CompatView

abstract class NativeTemplateView @JvmOverloads protected constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : NasFrameLayout(context, attrs, defStyleAttr),
    CompatView {

    protected abstract val baseWidthInDp: Float
    protected abstract val baseHeightInDp: Float
    protected abstract val aspectRatio: Float

    protected abstract fun measureAllChildrenWithRatio(width: Int, height: Int)

    /**
     * An AT_MOST limit is taken in full rather than as a ceiling, so AT_MOST 500px yields 500.
     * With no limit, a 320dp base width and ratio 2 yields 160dp worth of pixels.
     */
    protected fun calculateHeight(heightMeasureSpec: Int): Int {
        val height = when (View.MeasureSpec.getMode(heightMeasureSpec)) {
            MeasureSpec.AT_MOST, MeasureSpec.EXACTLY -> MeasureSpec.getSize(heightMeasureSpec)
            // Unconstrained height is derived from the base width and the aspect ratio.
            else -> (baseWidthInPixels / aspectRatio).toInt()
        }
        return height
    }

    /**
     * Pixel sizes are recomputed from dp on every read, not cached.
     */
    protected val baseWidthInPixels: Int
        get() = dpToPixelsCompat(this, baseWidthInDp)
    protected val baseHeightInPixels: Int
        get() = dpToPixelsCompat(this, baseHeightInDp)

    protected val measuredWidthInDp: Float
        get() = pixelsToDpAsFloatCompat(this, measuredWidth.toFloat())
    protected val measuredHeightInDp: Float
        get() = pixelsToDpAsFloatCompat(this, measuredHeight.toFloat())

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(
            widthMeasureSpec,
            MeasureSpec.makeMeasureSpec(calculateHeight(heightMeasureSpec), MeasureSpec.EXACTLY)
        )
        // Runs after super.onMeasure, so children are sized from the final frame width and height.
        measureAllChildrenWithRatio(measuredWidth, measuredHeight)
        // Store the final measured dimensions after measuring the children.
        setMeasuredDimension(measuredWidth, measuredHeight)
    }
}
