package com.telribex.notice.util

import android.content.Context
import android.util.TypedValue

internal object UiUtils {
    /** Converts dp to whole pixels for the context's display, truncating the fraction. */
    @JvmStatic
    fun dpToPx(context: Context, dp: Double): Int =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp.toFloat(), context.resources.displayMetrics).toInt()
}
