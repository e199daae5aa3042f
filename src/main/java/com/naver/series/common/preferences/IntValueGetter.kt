/*
 * Reads a stored Int under a key, falling back to the constructor's default when absent.
 */
package com.naver.series.common.preferences

import android.content.SharedPreferences

internal class IntValueGetter(private val defaultVal: Int) : SharedPreferencesValueGetter<Int> {
    override fun getValue(sharedPreferences: SharedPreferences, key: String): Int? {
        return sharedPreferences.getInt(key, defaultVal)
    }
}
