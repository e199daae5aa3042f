/*
 * Wraps parcelables in nested bundle extras and launches intents. putParcelList stores the list in
 * a bundle under "parcelable_list_bundle", which getParcelList reads back. getParcel reads from a
 * separate "parcel_bundle" bundle.
 */
package com.naver.series.extension

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import androidx.activity.result.ActivityResultLauncher

/**
 * Returns null when the intent has no such bundle extra or the key is absent from it.
 */
fun <T : Parcelable> Intent.getParcel(key: String): T? {
    return getBundleExtra("parcel_bundle")?.getParcelable(key)
}

fun <T : Parcelable> Intent.getParcelList(key: String): List<T>? {
    return getBundleExtra("parcelable_list_bundle")?.getParcelableArrayList<T>(key)
}

fun Intent.putParcelList(
    key: String,
    parcelArrayList: ArrayList<Parcelable>
): Intent {

    Bundle().apply {
        putParcelableArrayList(
            key,
            parcelArrayList
        )
    }.also {
        putExtra(
            "parcelable_list_bundle",
            it
        )
    }
    // Returns the same intent so that calls can be chained.
    return this
}

fun Intent.startActivity(context: Context) {
    context.startActivity(this)
}

fun Intent.startActivityForResult(activityResultLauncher: ActivityResultLauncher<Intent>) {
    activityResultLauncher.launch(this)
}
