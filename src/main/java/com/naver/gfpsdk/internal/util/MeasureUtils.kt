package com.naver.gfpsdk.internal.util

import android.view.View
import androidx.annotation.Keep
import androidx.annotation.VisibleForTesting

/**
 * A static class shortcut for creating measure specs and measuring View instances
 */
@Keep
object MeasureUtils {
    /**
     * Calls measure on the view with width and height params at a [View.MeasureSpec.AT_MOST] level.
     *
     * @param child  View to measure
     * @param width  Maximum width measure spec
     * @param height Maximum height measure spec
     */
    @JvmStatic
    fun measureAtMost(child: View, width: Int, height: Int) {
        measure(child, width, height, View.MeasureSpec.AT_MOST, View.MeasureSpec.AT_MOST)
    }

    /**
     * Calls measure on the view with width and height params at a [View.MeasureSpec.EXACTLY] level.
     *
     * @param child  View to measure
     * @param width  Exact width measure spec
     * @param height Exact height measure spec
     */
    @JvmStatic
    fun measureExactly(child: View, width: Int, height: Int) {
        measure(child, width, height, View.MeasureSpec.EXACTLY, View.MeasureSpec.EXACTLY)
    }

    /**
     * width and height are sizes; the same mode is applied to both.
     */
    @VisibleForTesting
    internal fun measure(child: View, width: Int, height: Int, widthSpec: Int, heightSpec: Int) {
        var actualWidth = width
        var actualHeight = height
        // A GONE child is measured at size 0 so it takes no space, whatever was asked.
        if (child.visibility == View.GONE) {
            actualWidth = 0
            actualHeight = 0
        }
        val widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(actualWidth, widthSpec)
        val heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(actualHeight, heightSpec)
        child.measure(widthMeasureSpec, heightMeasureSpec)
    }
}
