package com.naver.series.navigator

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri

fun Context.buildViewIntent(uri: Uri): Intent {
    // The host "webview" uses the in-app action instead of ACTION_VIEW.
    val viewIntent = if (uri.host == "webview") {
        Intent("com.naver.series.action.VIEW_INTERNAL", uri)
    } else {
        Intent(Intent.ACTION_VIEW, uri)
    }
    // naverbooks links are pinned to this app's package so no other app resolves them.
    if (viewIntent.data?.scheme == "naverbooks") {
        viewIntent.setPackage(packageName)
    }

    val viewActivity = packageManager.resolveActivity(
        viewIntent,
        PackageManager.MATCH_DEFAULT_ONLY
    )
    // Only this app's own activity classes can be loaded by name
    if (viewActivity != null && viewActivity.activityInfo.packageName == packageName) {
        // Only interfaces the activity class declares itself are checked.
        val implementedInterfaces = Class.forName(viewActivity.activityInfo.name).interfaces
        // Single-instance screens are brought to the front instead of being stacked again
        if (implementedInterfaces.contains(SingleComponent::class.java)) {
            viewIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
        }
    }
    return viewIntent
}

fun Context.buildViewIntent(uri: String?) = buildViewIntent(Uri.parse(uri))
