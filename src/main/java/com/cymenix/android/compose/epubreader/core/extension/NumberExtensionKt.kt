/*
 * Converts pixel counts to dp using the screen density of a Context.
 */
package com.cymenix.android.compose.epubreader.core.extension

import android.content.Context
import android.os.Build
import android.util.DisplayMetrics

internal fun Context.getDisplayDensity(): Float {
    // On API 30 and up the density comes from the context's display; a new DisplayMetrics starts
    // at 0, so a missing display falls back to the application resources.
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
        val displayMetrics = DisplayMetrics()
        this.display?.getMetrics(displayMetrics)
        displayMetrics.density.takeIf { it > 0 } ?: this.applicationContext.resources.displayMetrics.density
    } else {
        this.applicationContext.resources.displayMetrics.density
    }
}

internal fun Int.pxToDp(context: Context): Int {
    // Truncates toward zero: 100 px at density 2.75 gives 36.36, which becomes 36.
    return (this / context.getDisplayDensity()).toInt()
}
