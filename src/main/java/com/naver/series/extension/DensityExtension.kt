/*
 * Converts dp to pixels with the system density; 8 at density 2.0 gives 16f.
 */
package com.naver.series.extension

import android.content.res.Resources

fun Int.dp(): Float {
    return this * Resources.getSystem().displayMetrics.density
}
