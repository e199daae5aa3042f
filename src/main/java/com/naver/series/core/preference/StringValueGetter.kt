/*
 * Reads a stored string for a key and returns defaultValue when the key is absent.
 */
package com.naver.series.core.preference

import android.content.SharedPreferences

class StringValueGetter(private val defaultValue: String) : SharedPreferencesValueGetter<String> {

    override fun readValue(sharedPreferences: SharedPreferences, key: String): Any? =
        sharedPreferences.getString(key, defaultValue)
}
