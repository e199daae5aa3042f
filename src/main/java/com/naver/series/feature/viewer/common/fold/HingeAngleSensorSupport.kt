/*
 * Hinge angle sensor support needs Android R or later and the matching system feature.
 */
package com.naver.series.feature.viewer.common.fold

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build

fun Context.supportsHingeAngleSensor(): Boolean {
    return Build.VERSION.SDK_INT >= Build.VERSION_CODES.R
            && packageManager.hasSystemFeature(PackageManager.FEATURE_SENSOR_HINGE_ANGLE)
}
