package co.vellezo.cookieoven.series.utils

import android.os.Build
import android.os.Bundle
import android.os.Parcelable

/**
 * The Parcelable under key if it is of the given type, else null.
 */
internal fun <T : Parcelable> Bundle.getBundleValue(key: String, clazz: Class<T>): T? =
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) getParcelable(key, clazz)
    else @Suppress("DEPRECATION") getParcelable<Parcelable>(key)?.let { clazz.cast(it) }
