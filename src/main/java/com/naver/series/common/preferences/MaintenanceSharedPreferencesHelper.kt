/*
 * Wraps a private preferences file that stores a canceled-zombie-works flag and a logger token.
 * Writes go through the setBoolean and setString extension helpers. Reads fall back to false and
 * null when a key is absent.
 */
package com.naver.series.common.preferences

import android.content.Context
import android.content.SharedPreferences
import com.naver.series.extension.android.setBoolean
import com.naver.series.extension.android.setString

class MaintenanceSharedPreferencesHelper(private val sharedPreferences: SharedPreferences) {

    var isCanceledZombieWorks: Boolean
        set(canceledZombieWorks) = sharedPreferences.setBoolean("canceled_zombie_works", canceledZombieWorks)
        get() = sharedPreferences.getBoolean("canceled_zombie_works", false)

    var loggerToken: String?
        set(loggerToken) = sharedPreferences.setString("logger_token", loggerToken)
        get() = sharedPreferences.getString("logger_token", null)

    companion object {

        // The file name is the package name plus a suffix, so "com.example.app" gives
        // "com.example.app_maintenance".
        fun getPreferences(context: Context): SharedPreferences =
                context.getSharedPreferences(context.packageName + "_maintenance", Context.MODE_PRIVATE)
    }
}
