package com.naver.gfpsdk.internal.util

import android.graphics.drawable.Drawable
import android.util.DisplayMetrics
import android.util.TypedValue
import android.view.View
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
     * The result is floored, not rounded. For example, 1.5 dp at density 2.625 is 3.9375 px, which
     * becomes 3.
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
     * Floored like dpToPixelsCompat but returned as a Float, so 3.9375 px comes back as 3.0.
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

    fun View.pixelsToDpCompat(pixels: Float): Int {
        return pixelsToDpAsFloatCompat(pixels).toInt()
    }

    /**
     * The returned value includes a +0.5 offset so that truncating it in pixelsToDpCompat rounds
     * to the nearest dp. At density 3, 10 px gives 3.83 and truncates to 3; 11 px gives 4.17 and
     * truncates to 4.
     */
    fun View.pixelsToDpAsFloatCompat(pixels: Float): Float {
        val displayMetrics = displayMetricsCompat
        val distanceInDp = pixels / displayMetrics.density
        return (distanceInDp + 0.5f)
    }

    val View.screenWidthInPixelsCompat: Int
        get() = displayMetricsCompat.widthPixels

    /**
     * Carries the same +0.5 offset as pixelsToDpAsFloatCompat.
     */
    val View.screenWidthInDpCompat: Float
        get() = pixelsToDpAsFloatCompat(screenWidthInPixelsCompat.toFloat())

    /**
     * A GONE view counts as zero width, so it takes no space in layout math.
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
     * The getter throws when layoutParams is null or is not a MarginLayoutParams.
     */
    var View.marginLayoutParams: ViewGroup.MarginLayoutParams
        get() = layoutParams as ViewGroup.MarginLayoutParams
        set(value) {
            layoutParams = value
        }

    /**
     * A GONE view gets zero-size bounds anchored at (left, top).
     */
    fun View.layoutCompat(left: Int, top: Int) {
        layout(left, top, (measuredWidthCompat + left), (measuredHeightCompat + top))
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
}
