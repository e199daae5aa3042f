/*
 * LiveData that starts with the getter's reading of one key and replaces its value whenever
 * PreferencesSources reports that this key changed.
 */
package com.naver.series.core.preference

import android.content.SharedPreferences
import androidx.lifecycle.LiveData
import timber.log.Timber

class SharedPreferenceLiveData<T>(
    private val prefKey: String, private val preferenceGetter: SharedPreferencesValueGetter<*>,
    sharedPreferences: SharedPreferences
) : LiveData<T>(preferenceGetter.readValue(sharedPreferences, prefKey) as T), PreferenceChangeListener {


    override fun onPreferenceChanged(sharedPreferences: SharedPreferences) {
        Timber.d("onChange $prefKey")
        preferenceGetter.readValue(sharedPreferences, prefKey).let {
            Timber.d("setLiveDataValue $it")
            // Unchecked cast with an erased T, so a mismatched type or a null for a non-null T
            // fails only where observers use the value.
            value = it as T
        }
    }

    override fun getKey(): String {
        return prefKey
    }
}
