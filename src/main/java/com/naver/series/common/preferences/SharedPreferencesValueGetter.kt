/*
 * Common read contract the typed getters implement; results may be null.
 */
package com.naver.series.common.preferences

import android.content.SharedPreferences

internal interface SharedPreferencesValueGetter<out T> {
    fun getValue(sharedPreferences: SharedPreferences, key: String): T?
}
