package com.navercorp.nid.permission

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat

/** Runtime permissions the login SDK asks about. */
object NidPermissionManager {

    @JvmField
    val PERMISSION_PHONE_NUMBER = arrayOf(Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_PHONE_NUMBERS)

    /** True when every one of the permissions is granted. */
    @JvmStatic
    fun isGrantedPermission(context: Context, permissions: Array<String>): Boolean =
        permissions.all { ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED }
}
