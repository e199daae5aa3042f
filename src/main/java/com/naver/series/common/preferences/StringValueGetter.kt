/*
 * Reads a stored String under a key, yielding the constructor's default when that key has no
 * value.
 */
package com.naver.series.common.preferences

import android.content.SharedPreferences

internal class StringValueGetter(private val defaultVal: String) : SharedPreferencesValueGetter<String> {
    override fun getValue(sharedPreferences: SharedPreferences, key: String): String? {
        return sharedPreferences.getString(key, defaultVal)
    }
}
