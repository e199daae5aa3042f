/*
 * Opens the private SharedPreferences file "com.naver.gfpsdk.flags" so every caller shares one
 * flag store.
 */
package com.naver.gfpsdk.internal.persistence.sharedpreferences

import android.content.Context
import android.content.SharedPreferences

object SharedPreferencesHelper {
    @JvmStatic
    fun getSharedPreferences(context: Context): SharedPreferences {
        return context.getSharedPreferences("com.naver.gfpsdk.flags", Context.MODE_PRIVATE)
    }
}
