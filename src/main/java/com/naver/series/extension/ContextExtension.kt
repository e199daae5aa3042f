/*
 * Context helpers for inflation, reading a tablet flag from resources, dp-to-pixel conversion and
 * building view intents for URIs, with links in the app's own scheme pinned to this package.
 */
package com.naver.series.extension

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.TypedValue
import android.view.LayoutInflater

fun Context.getLayoutInflater(): LayoutInflater = LayoutInflater.from(this)

fun Context.isTablet(): Boolean = resources.getBoolean(R.bool.is_tablet)

/**
 * Null gives 0; otherwise density scaling truncated toward zero, e.g. 10.5 dp at density 1.5 is
 * 15.75, giving 15.
 */
fun Context.dpToPx(dp: Float?): Int =
    dp?.let {
        TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            dp,
            resources.displayMetrics
        ).toInt()
    } ?: 0

// Links with the app's own scheme are kept inside this app and marked as launched in-app.
fun Context.createUriIntent(uri: Uri) =
    Intent(Intent.ACTION_VIEW, uri).also { intent ->
        if (intent.data?.scheme == "naverbooks") {
            intent.setPackage(this.packageName)
            intent.putExtra("inAppLaunch", true)
        }
    }

fun Context.createUriIntent(uri: String?) = createUriIntent(Uri.parse(uri))
