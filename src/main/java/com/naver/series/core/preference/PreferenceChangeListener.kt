/*
 * Contract for objects told when the preference under getKey changes.
 */
package com.naver.series.core.preference

import android.content.SharedPreferences

interface PreferenceChangeListener {

    fun onPreferenceChanged(sharedPreferences: SharedPreferences): Unit

    fun getKey(): String
}
