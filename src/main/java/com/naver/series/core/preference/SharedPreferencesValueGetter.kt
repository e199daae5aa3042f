/*
 * Strategy that reads one key's value from SharedPreferences, untyped.
 */
package com.naver.series.core.preference

import android.content.SharedPreferences

interface SharedPreferencesValueGetter<T> {

    fun readValue(sharedPreferences: SharedPreferences, key: String):Any?
}
