/*
 * Activity helpers that read values from the saved-state bundle or else the launch intent, show
 * snackbars and open URIs. URI launches build their intent with createUriIntent and run inside
 * handleSchemeActivityException, which turns any launch failure into a logged error and an alert
 * dialog instead of a crash.
 */
package com.naver.series.extension

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import com.google.android.material.snackbar.Snackbar
import timber.log.Timber

/**
 * A non-null saved bundle wins even without the key, because getInt then returns 0; default
 * applies only when savedInstanceState is null.
 */
fun Activity.getIntFromExtra(savedInstanceState: Bundle?, name: String, default: Int = 0): Int =
    savedInstanceState?.getInt(name) ?: intent.getIntExtra(name, default)


/**
 * getString gives null for a missing key, so the intent is also read when the bundle exists but
 * lacks the key.
 */
fun Activity.getStringFromExtra(savedInstanceState: Bundle?, name: String): String? =
    savedInstanceState?.getString(name) ?: intent.getStringExtra(name)


/**
 * As with ints, a present bundle missing the key yields false, not default.
 */
fun Activity.getBooleanFromExtra(savedInstanceState: Bundle?, name: String, default: Boolean): Boolean =
    savedInstanceState?.getBoolean(name) ?: intent.getBooleanExtra(name, default)


fun <T : Parcelable> Activity.getParcelableFromExtra(savedInstanceState: Bundle?, name: String): T? =
    savedInstanceState?.getParcelable(name) ?: intent.getParcelableExtra(name)


/**
 * The block receives the saved bundle if present, else the intent extras, which may themselves be
 * null.
 */
fun Activity.getDataFromExtras(savedInstanceState: Bundle?, action: Bundle?.() -> Unit) {
    action(if (savedInstanceState == null) intent.extras else savedInstanceState)
}

fun <T> Activity.getDataFromExtras(savedInstanceState: Bundle?, action: Bundle?.() -> T): T {
    return action(if (savedInstanceState == null) intent.extras else savedInstanceState)
}

fun Activity.showSnackBar(@StringRes stringRes: Int) = showSnackBar(getString(stringRes))

fun Activity.showSnackBar(string: String) {
    // When no content view is found, nothing is shown.
    findViewById<View>(android.R.id.content)?.run {
        Snackbar.make(this, string, Snackbar.LENGTH_SHORT).show()
    }
}

fun Activity.startUriActivity(uri: String?) {
    // A null string launches nothing.
    uri?.let {
        startUriActivity(Uri.parse(it))
    }
}

fun Activity.startUriActivity(uri: Uri) = handleSchemeActivityException {
    startActivity(createUriIntent(uri))
}

fun Activity.startUriActivityForResult(
    uri: String,
    activityResultLauncher: ActivityResultLauncher<Intent>
) = handleSchemeActivityException {
    activityResultLauncher.launch(createUriIntent(uri))
}

// Runs the action and shows an alert instead of crashing when the scheme can't be handled.
fun Activity.handleSchemeActivityException(action: () -> Unit) {
    try {
        action()
    } catch (e: Exception) {
        // Logged under this activity's class name, cut to 23 characters by getTAG.
        Timber.tag(getTAG()).e(e)
        AlertDialog.Builder(this).showConfirmDialog(R.string.unknown_scheme_alert_message)
    }
}
