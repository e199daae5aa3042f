/*
 * Creates LiveData objects bound to single preference keys and fans change callbacks out to them.
 * One listener registered on the SharedPreferences receives every change and forwards it to each
 * live data whose key matches, which then rereads its value and publishes it.
 */
package com.naver.series.core.preference

import android.content.SharedPreferences
import androidx.lifecycle.LiveData
import java.util.WeakHashMap
import timber.log.Timber

class PreferencesSources(private val sharedPreferences: SharedPreferences) :
    SharedPreferences.OnSharedPreferenceChangeListener {
    private val changeLock = Any()
    private val valueHolder = Any()
    /**
     * WeakHashMap holds its keys weakly, so a live data that nothing else references drops out of
     * the fan-out without explicit removal; valueHolder is only the shared placeholder value.
     */
    private val listeners = WeakHashMap<PreferenceChangeListener, Any>()

    init {
        sharedPreferences.registerOnSharedPreferenceChangeListener(this)
    }

    private fun <T> createLiveData(
        key: String,
        getter: SharedPreferencesValueGetter<T>
    ): LiveData<T> {
        return SharedPreferenceLiveData<T>(key, getter, sharedPreferences).also {
            // Uses the same lock as the loop in onSharedPreferenceChanged, so a registration
            // cannot change the map while it is being iterated.
            synchronized(changeLock) {
                listeners.put(it, valueHolder)
            }
        }

    }

    fun observeBoolean(
        key: String,
        defaultVal: Boolean
    ): LiveData<Boolean> {
        return createLiveData(key, BooleanValueGetter(defaultVal))
    }

    fun <T> observeJson(
        key: String,
        defaultVal: Any?,
        type:Class<*>
    ): LiveData<T> {
        return createLiveData(key, JsonValueGetter<T>(defaultVal,type))
    }

    fun observeString(
        key: String,
        defaultVal: String
    ): LiveData<String> {
        return createLiveData(key, StringValueGetter(defaultVal))
    }

    override fun onSharedPreferenceChanged(
        changedSharedPreferences: SharedPreferences?,
        changedDataKey: String?
    ) {
        if (changedSharedPreferences == null) return
        synchronized(changeLock) {
            listeners.keys.forEach {
                Timber.d("Each Listener. ${it.getKey()}")
                // A null changedDataKey matches no listener, because getKey returns a non-null
                // String.
                if (it.getKey() == changedDataKey) {
                    it.onPreferenceChanged(changedSharedPreferences)
                }
            }
        }
    }
}
