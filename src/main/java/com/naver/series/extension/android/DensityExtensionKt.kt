/*
 * Converts between dp and px; the receiver extensions use the system display density, while
 * dpToPixels uses the given context's metrics.
 */
package com.naver.series.extension.android

import android.content.Context
import android.content.res.Resources
import android.util.TypedValue

fun Float.dpToPx(): Float = this * Resources.getSystem().displayMetrics.density

fun Int.intDpToPx(): Float = this * Resources.getSystem().displayMetrics.density

fun Context.dpToPixels(dp: Float?): Int {
    if (dp == null) return 0
    // toInt truncates, so 1.3 dp at density 2.0 gives 2.6 and then 2 px.
    return TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        dp,
        resources.displayMetrics
    ).toInt()
}

fun Int.pxToDp(): Float = this / Resources.getSystem().displayMetrics.density
