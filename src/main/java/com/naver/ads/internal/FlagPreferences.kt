/*
 * Opens app-private SharedPreferences files by name, with "com.naver.ads.flags" as the default
 * file name.
 */
package com.naver.ads.internal

import android.content.Context
import android.content.SharedPreferences

/**
 * SharedPreferences builder for flag preferences.
 */
object FlagPreferences {

    @JvmStatic
    fun getDefaultPreferences(context: Context): SharedPreferences {
        return getPreferences(context, "com.naver.ads.flags")
    }

    @JvmStatic
    fun getPreferences(context: Context, preferenceName: String): SharedPreferences {
        // MODE_PRIVATE keeps the file readable only by this app, and the same name gives the same
        // file.
        return context.getSharedPreferences(preferenceName, Context.MODE_PRIVATE)
    }
}
