/*
 * Intent helpers: numeric extras are read through a MIN_VALUE sentinel that is mapped to null,
 * parcelable lists travel in one nested Bundle under a fixed name, and starts go through a Context
 * or an ActivityResultLauncher.
 */
package com.naver.series.extension.android

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import androidx.activity.result.ActivityResultLauncher
import timber.log.Timber

fun Intent.getIntExtraOrNull(name:String, notExistsKey:(()->Unit)? = null): Int? {
    // A missing key returns Int.MIN_VALUE, which is mapped to null and triggers notExistsKey; an
    // extra that actually holds Int.MIN_VALUE is treated the same way.
    return getIntExtra(name, Int.MIN_VALUE)
        .takeIf { it != Int.MIN_VALUE }
        .also {
            if(it == null) notExistsKey?.invoke()
        }
}

fun Intent.getLongExtraOrNull(name:String, notExistsKey:(()->Unit)? = null): Long? {
    // Same sentinel rule as the Int version, using Long.MIN_VALUE.
    return getLongExtra(name, Long.MIN_VALUE)
        .takeIf { it != Long.MIN_VALUE }
        .also {
            if(it == null) notExistsKey?.invoke()
        }
}


private const val PARCELABLE_LIST_EXTRA_NAME = "parcelable_list_bundle"

fun Intent.getParcelableListExtra(key: String): List<out Parcelable>? =
    getBundleExtra(PARCELABLE_LIST_EXTRA_NAME)?.getParcelableArrayList(key)

fun Intent.isLaunchedFromHistory(): Boolean =
    (flags and Intent.FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY) == Intent.FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY

fun Intent.putParcelableListExtra(
    key: String,
    parcelArrayList: ArrayList<out Parcelable>
): Intent {
    // putExtra replaces any Bundle already stored under the shared name, so a later call with
    // another key drops the earlier list.
    return putExtra(
        PARCELABLE_LIST_EXTRA_NAME,
        Bundle().apply {
            putParcelableArrayList(key, parcelArrayList)
        }
    )
}

fun Intent.startActivity(context: Context) {
    context.startActivity(this)
}

/**
 * Starts the activity; when no activity handles the intent, the failure is only logged.
 */
fun Intent.startActivitySafely(context: Context) {
    try {
        context.startActivity(this)
    } catch (e: ActivityNotFoundException) {
        Timber.w(e)
    }
}


fun Intent.launch(activityResultLauncher: ActivityResultLauncher<Intent>) {
    activityResultLauncher.launch(this)
}
