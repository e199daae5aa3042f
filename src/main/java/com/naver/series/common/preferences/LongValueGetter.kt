/*
 * Reads a stored Long under a key, falling back to the constructor's default when absent.
 */
package com.naver.series.common.preferences

import android.content.SharedPreferences

internal class LongValueGetter(private val defaultVal: Long) : SharedPreferencesValueGetter<Long> {
    override fun getValue(sharedPreferences: SharedPreferences, key: String): Long? {
        return sharedPreferences.getLong(key, defaultVal)
    }
}
