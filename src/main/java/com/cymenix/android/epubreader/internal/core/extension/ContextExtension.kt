/*
 * Opens a URL in whichever app handles ACTION_VIEW, and logs a warning instead of throwing when no
 * app can handle it.
 */
package com.cymenix.android.epubreader.internal.core.extension

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.Log

internal fun Context.startActionView(url: String) {
    try {
        // NEW_TASK lets this start an activity from a non-Activity context.
        Intent(Intent.ACTION_VIEW, Uri.parse(url))
            .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            .let { startActivity(it) }
    } catch (e: ActivityNotFoundException) {
        Log.w("EPubReader Extension", e.message ?: "ActivityNotFoundException")
    }
}
