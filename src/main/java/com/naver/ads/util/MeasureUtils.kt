/*
 * Measures a child view with the same measure-spec mode on both axes, either AT_MOST or EXACTLY,
 * through one shared path that measures views marked GONE at zero size.
 */
package com.naver.ads.util

import android.view.View
import android.view.View.MeasureSpec

object MeasureUtils {

    @JvmStatic
    fun measureAtMost(child: View, width: Int, height: Int) {
        measureWithSpecs(child, width, height, MeasureSpec.AT_MOST, MeasureSpec.AT_MOST)
    }

    @JvmStatic
    fun measureExactly(child: View, width: Int, height: Int) {
        measureWithSpecs(child, width, height, MeasureSpec.EXACTLY, MeasureSpec.EXACTLY)
    }

    fun measureWithSpecs(child: View, width: Int, height: Int, widthMode: Int, heightMode: Int) {
        val childWidth: Int
        val childHeight: Int
        // A GONE child is still measured, but at size 0: measureExactly(child, 100, 50) on a GONE
        // view passes EXACTLY 0 for both width and height.
        if (child.visibility == View.GONE) {
            childWidth = 0
            childHeight = 0
        } else {
            childWidth = width
            childHeight = height
        }
        child.measure(
            MeasureSpec.makeMeasureSpec(childWidth, widthMode),
            MeasureSpec.makeMeasureSpec(childHeight, heightMode)
        )
    }
}
