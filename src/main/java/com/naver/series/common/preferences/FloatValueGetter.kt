/*
 * Reads a stored Float under a key, yielding the constructor's default when that key has no value.
 */
package com.naver.series.common.preferences

import android.content.SharedPreferences

internal class FloatValueGetter(private val defaultVal: Float) : SharedPreferencesValueGetter<Float> {
    override fun getValue(sharedPreferences: SharedPreferences, key: String): Float? {
        return sharedPreferences.getFloat(key, defaultVal)
    }
}
