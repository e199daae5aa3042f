/*
 * Chooses the orientation the viewer should request. On API 36 or newer tablets it returns
 * unspecified instead of the saved orientation; everywhere else the saved value passes through
 * unchanged.
 */
package com.naver.series.feature.viewer.common.extension

import android.content.Context
import android.content.pm.ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
import android.os.Build
import com.naver.series.extension.android.isTablet

internal fun Context.isOrientationChangeIgnored(): Boolean {
    if (Build.VERSION.SDK_INT >= 36 && isTablet()) {
        return true
    }
    return false
}

internal fun Context.resolveRequestedOrientation(savedOrientation: Int): Int {
    if (isOrientationChangeIgnored()) {
        return SCREEN_ORIENTATION_UNSPECIFIED
    }

    return savedOrientation
}
