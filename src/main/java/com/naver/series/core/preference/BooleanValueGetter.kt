/*
 * Reads a stored boolean for a key and returns defaultValue when the key is absent.
 */
package com.naver.series.core.preference

import android.content.SharedPreferences

class BooleanValueGetter(private val defaultValue: Boolean) : SharedPreferencesValueGetter<Boolean> {

    override fun readValue(sharedPreferences: SharedPreferences, key: String): Any? =
        sharedPreferences.getBoolean(key, defaultValue)
}
