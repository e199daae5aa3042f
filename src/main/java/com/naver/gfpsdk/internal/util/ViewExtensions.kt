/*
 * Gives views unit conversions, measure and layout helpers and resource lookups, all read through
 * the view's context and display metrics. They are extensions declared in an interface, so any
 * class that implements it can call them. The call forms near the end take the view as an argument
 * and forward to the extensions. layoutCompat depends on the measured-size getters, which report
 * zero for gone views.
 */
package com.naver.gfpsdk.internal.util

import android.graphics.drawable.Drawable
import android.util.DisplayMetrics
import android.util.TypedValue
import android.view.View
import android.widget.TextView
import android.view.ViewGroup
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import kotlin.math.floor

internal interface ViewExtensions {
    val View.displayMetricsCompat: DisplayMetrics
        get() = context.resources.displayMetrics

    /**
     * Scales by the display density, then floors: 10.5 dp at density 2.625 gives 27.5625, returned
     * as 27.
     */
    fun View.dpToPixelsCompat(dp: Float): Int {
        return floor(
            TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                dp,
                displayMetricsCompat
            )
        ).toInt()
    }

    /**
     * Floors the same way as dpToPixelsCompat but keeps a Float: 10.5 dp at density 2.625 gives
     * 27.0.
     */
    fun View.dpToPixelsAsFloatCompat(dp: Float): Float {
        return floor(
            TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                dp,
                displayMetricsCompat
            )
        ).toFloat()
    }

    /**
     * toInt truncates the biased value, which rounds to the nearest dp for non-negative input: 100
     * px at density 3 gives 33.83, then 33.
     */
    fun View.pixelsToDpCompat(pixels: Float): Int {
        return pixelsToDpAsFloatCompat(pixels).toInt()
    }

    fun View.pixelsToDpAsFloatCompat(pixels: Float): Float {
        val displayMetrics = displayMetricsCompat
        val distanceInDp = pixels / displayMetrics.density
        // The 0.5 is added to the Float result too, so 1080 px at density 3 gives 360.5, not 360,
        // and screenWidthInDpCompat carries this offset.
        return (distanceInDp + 0.5f)
    }

    val View.screenWidthInPixelsCompat: Int
        get() = displayMetricsCompat.widthPixels

    val View.screenWidthInDpCompat: Float
        get() = pixelsToDpAsFloatCompat(screenWidthInPixelsCompat.toFloat())

    /**
     * A gone view counts as zero wide, whatever its last measured size.
     */
    val View.measuredWidthCompat: Int
        get() {
            return if (visibility == View.GONE) {
                0
            } else {
                measuredWidth
            }
        }

    val View.measuredHeightCompat: Int
        get() {
            return if (visibility == View.GONE) {
                0
            } else {
                measuredHeight
            }
        }

    /**
     * The getter throws if the layout params are null or not margin params; the setter goes
     * through View.setLayoutParams, which requests a new layout.
     */
    var View.marginLayoutParams: ViewGroup.MarginLayoutParams
        get() = layoutParams as ViewGroup.MarginLayoutParams
        set(value) {
            layoutParams = value
        }

    /**
     * Uses the measured size: x 10, y 20, width 100 and height 50 give bounds 10, 20, 110, 70, and
     * a gone view gets an empty box at x, y.
     */
    fun View.layoutCompat(x: Int, y: Int) {
        layout(x, y, (measuredWidthCompat + x), (measuredHeightCompat + y))
    }

    fun View.getStringCompat(@StringRes resId: Int): String {
        return context.getString(resId)
    }

    fun View.getDimensionPixelSizeCompat(resId: Int): Int {
        return context.resources.getDimensionPixelSize(resId)
    }

    fun View.getColorCompat(@ColorRes resId: Int): Int {
        return ContextCompat.getColor(context, resId)
    }

    fun View.getDrawableCompat(@DrawableRes resId: Int): Drawable? {
        return ContextCompat.getDrawable(context, resId)
    }

    // The same helpers in call form, taking the view as the first argument.
    @Suppress("INAPPLICABLE_JVM_NAME") @JvmName("dpToPixelsCompatOf")
    fun dpToPixelsCompat(view: View, dp: Float): Int = view.dpToPixelsCompat(dp)

    /**
     * Each call form needs its own JVM name ending in Of, because the extension with the same
     * Kotlin name compiles to the same JVM signature.
     */
    @Suppress("INAPPLICABLE_JVM_NAME") @JvmName("dpToPixelsAsFloatCompatOf")
    fun dpToPixelsAsFloatCompat(view: View, dp: Float): Float = view.dpToPixelsAsFloatCompat(dp)

    @Suppress("INAPPLICABLE_JVM_NAME") @JvmName("pixelsToDpAsFloatCompatOf")
    fun pixelsToDpAsFloatCompat(view: View, pixels: Float): Float = view.pixelsToDpAsFloatCompat(pixels)

    /**
     * The Int overloads convert to Float and reuse the Float versions, so both give the same
     * results.
     */
    fun View.pixelsToDpAsFloatCompat(pixels: Int): Float = pixelsToDpAsFloatCompat(pixels.toFloat())

    fun View.dpToPixelsCompat(dp: Int): Int = dpToPixelsCompat(dp.toFloat())

    fun View.dpToPixelsAsFloatCompat(dp: Int): Float = dpToPixelsAsFloatCompat(dp.toFloat())

    @Suppress("INAPPLICABLE_JVM_NAME") @JvmName("dpToPixelsCompatOf")
    fun dpToPixelsCompat(view: View, dp: Int): Int = view.dpToPixelsCompat(dp.toFloat())

    @Suppress("INAPPLICABLE_JVM_NAME") @JvmName("dpToPixelsAsFloatCompatOf")
    fun dpToPixelsAsFloatCompat(view: View, dp: Int): Float = view.dpToPixelsAsFloatCompat(dp.toFloat())

    @Suppress("INAPPLICABLE_JVM_NAME") @JvmName("layoutCompatOf")
    fun layoutCompat(view: View, x: Int, y: Int) = view.layoutCompat(x, y)

    @Suppress("INAPPLICABLE_JVM_NAME") @JvmName("getMeasuredWidthCompatOf")
    fun getMeasuredWidthCompat(view: View): Int = view.measuredWidthCompat

    @Suppress("INAPPLICABLE_JVM_NAME") @JvmName("getMeasuredHeightCompatOf")
    fun getMeasuredHeightCompat(view: View): Int = view.measuredHeightCompat

    @Suppress("INAPPLICABLE_JVM_NAME") @JvmName("getDimensionPixelSizeCompatOf")
    fun getDimensionPixelSizeCompat(view: View, resId: Int): Int = view.getDimensionPixelSizeCompat(resId)

    @Suppress("INAPPLICABLE_JVM_NAME") @JvmName("getColorCompatOf")
    fun getColorCompat(view: View, @ColorRes resId: Int): Int = view.getColorCompat(resId)

    @Suppress("INAPPLICABLE_JVM_NAME") @JvmName("getDrawableCompatOf")
    fun getDrawableCompat(view: View, @DrawableRes resId: Int): Drawable? = view.getDrawableCompat(resId)

    /**
     * What a text view adds to its template's content description: its text while it is shown,
     * otherwise null.
     */
    fun TextView.getContentText(): CharSequence? = if (visibility == View.VISIBLE) text else null

    /**
     * The explicit name getContentTextOf keeps this call form from clashing with the extension's
     * JVM signature.
     */
    @Suppress("INAPPLICABLE_JVM_NAME") @JvmName("getContentTextOf")
    fun getContentText(view: TextView): CharSequence? = view.getContentText()
}
