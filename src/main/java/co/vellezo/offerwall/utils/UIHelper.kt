package co.vellezo.offerwall.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.util.TypedValue

/**
 * Screen measures used by the layouts, in dp unless named otherwise.
 */
object UIHelper {
    /** dp to pixels for this context's density, e.g. 10dp at density 3 gives 30f. */
    @JvmStatic
    fun dp(context: Context, dp: Float): Float =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.resources.displayMetrics)

    /** The screen width in dp, so layouts can switch at e.g. 480dp. */
    @JvmStatic
    fun getScreenWidth(activity: Activity): Int = activity.getScreenWidthDp()
}

/**
 * getParcelable of the type asked for, through the typed call where the platform has it.
 */
internal fun <T : Parcelable> Bundle.getParcelableCompat(key: String, clazz: Class<T>): T? =
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) getParcelable(key, clazz)
    else @Suppress("DEPRECATION") getParcelable<Parcelable>(key)?.let { clazz.cast(it) }

internal fun <T : Parcelable> Intent.getTypedExtra(key: String, clazz: Class<T>): T? =
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) getParcelableExtra(key, clazz)
    else @Suppress("DEPRECATION") getParcelableExtra<Parcelable>(key)?.let { clazz.cast(it) }
