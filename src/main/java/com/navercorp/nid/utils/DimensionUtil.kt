/*
 * Converts dp to pixels using the system density, rounded; for example, 10 dp at density 2.75
 * gives 28 px.
 */
package com.navercorp.nid.utils

import android.content.res.Resources

object DimensionUtil {
    @JvmStatic
    fun dpToPx(dp: Float): Int = (dp * Resources.getSystem().displayMetrics.density + 0.5f).toInt()

    @JvmStatic
    fun dpToPx(dp: Int): Int = dpToPx(dp.toFloat())
}
