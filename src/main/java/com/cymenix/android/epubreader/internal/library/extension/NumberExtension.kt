package com.cymenix.android.epubreader.internal.library.extension

import android.content.Context
import android.os.Build
import android.util.DisplayMetrics
import android.util.TypedValue

/**
 * Retrieves the current screen density of the device associated with the given context.
 *
 * This function supports both modern and legacy Android APIs:
 * - For API 30 (Android 11) and above, it uses [android.content.Context.getDisplay]
 * - For earlier versions, it falls back to the application's [android.content.Context.getResources.getDisplayMetrics].
 *
 * The screen density is a scaling factor relative to the default density (160dpi).
 * For example:
 * - `1.0f` for 160dpi (mdpi)
 * - `1.5f` for 240dpi (hdpi)
 * - `3.0f` for 480dpi (xxhdpi)
 *
 * @param context A valid [android.content.Context], typically an Activity or Application context.
 * @return The screen density as a [Float] value, or `0` if it cannot be determined.
 */
private fun getScreenDensity(context: Context): Float {
  return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) { // API 30+
    DisplayMetrics().apply {
      // display can be null; the fresh DisplayMetrics then keeps density 0, as the doc promises.
      context.display?.getMetrics(this) // Use DisplayMetrics instance here.
    }.density
  } else {
    context.applicationContext.resources.displayMetrics.density
  }
}

/**
 * The result truncates toward zero. At density 1.5, 3 dp gives 4.5, which becomes 4 px.
 */
internal fun Int.dpToPx(context: Context): Int {
  return TypedValue.applyDimension(
    TypedValue.COMPLEX_UNIT_DIP,
    toFloat(),
    context.applicationContext.resources.displayMetrics
  ).toInt()
}

internal fun Float.dpToPx(context: Context): Int {
  return TypedValue.applyDimension(
    TypedValue.COMPLEX_UNIT_DIP,
    this,
    context.applicationContext.resources.displayMetrics
  ).toInt()
}

/**
 * Keeps the fraction, so 3 dp at density 1.5 stays 4.5f.
 */
internal fun Int.dpToPxFloat(context: Context): Float {
  return TypedValue.applyDimension(
    TypedValue.COMPLEX_UNIT_DIP,
    this.toFloat(),
    context.applicationContext.resources.displayMetrics
  )
}

/**
 * Divides by the density and truncates. At density 1.5, 301 px gives 200.67, which becomes 200 dp.
 */
internal fun Int.pxToDp(context: Context): Int { return (this / getScreenDensity(context)).toInt() }
