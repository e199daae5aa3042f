/*
 * Tells whether the app holds fine location, Wi-Fi state and Wi-Fi change permissions.
 * hasAllWifiScanPermissions returns true only when all three are granted.
 */
package com.naver.gfpsdk.internal.location

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat

/**
 * Checks the permissions Wi-Fi scanning needs.
 */
internal object PermissionUtil {

    private val WIFI_SCAN_PERMISSIONS = arrayOf(
        Manifest.permission.ACCESS_FINE_LOCATION,
        Manifest.permission.ACCESS_WIFI_STATE,
        Manifest.permission.CHANGE_WIFI_STATE
    )

    fun hasAllWifiScanPermissions(context: Context): Boolean = WIFI_SCAN_PERMISSIONS.all {
        hasPermission(context, it)
    }

    /**
     * Only a granted result counts; a denied permission, or one the app never declared, gives
     * false.
     */
    fun hasPermission(context: Context, permission: String): Boolean =
        ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED
}
