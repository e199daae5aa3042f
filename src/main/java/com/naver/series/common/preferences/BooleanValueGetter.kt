/*
 * Reads a stored Boolean under a key, yielding the constructor's default when that key has no
 * value.
 */
package com.naver.series.common.preferences

import android.content.SharedPreferences

internal class BooleanValueGetter(private val defaultVal: Boolean) : SharedPreferencesValueGetter<Boolean> {
    override fun getValue(sharedPreferences: SharedPreferences, key: String): Boolean? {
        return sharedPreferences.getBoolean(key, defaultVal)
    }
}
