/*
 * Exposes one preference key as LiveData: the superclass constructor is seeded with the getter's
 * current value, and onChange re-reads that key and publishes the result.
 */
package com.naver.series.common.preferences

import android.content.SharedPreferences
import androidx.lifecycle.LiveData
import timber.log.Timber

/**
 * [SharedPreferences]의 값을 관찰해야하는 곳에서 사용할 수 있다.
 * @see PreferenceChangeListener
 */
internal class SharedPreferenceLiveData<T>(
    private val prefKey: String,
    private val preferenceGetter: SharedPreferencesValueGetter<T>,
    sharedPreferences: SharedPreferences
) : LiveData<T>(
    preferenceGetter.getValue(
        sharedPreferences,
        prefKey
    )
), PreferenceChangeListener {

    /**
     * setValue is LiveData's main-thread setter, so this must be invoked on the main thread.
     */
    override fun onChange(sharedPreferences: SharedPreferences) {
        Timber.tag("PREFERENCES").d("onChange $prefKey")
        val value = preferenceGetter.getValue(sharedPreferences, prefKey)
        Timber.tag("PREFERENCES").d("setLiveDataValue $value")
        setValue(value)
    }

    override val key: String
        get() = prefKey
}
