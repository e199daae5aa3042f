/*
 * Property delegate storing one SharedPreferences key, with logic identical to
 * SelectedEngineDelegate. The default value's runtime type selects the typed read, and the written
 * value's type selects the putter. Types other than String, Int, Float, Long and Boolean throw
 * RuntimeException. A write is finished with applyOrCommit(commit) before the optional onChanged
 * callback sees the value.
 */
package com.naver.series.core.preference.viewer

import android.content.SharedPreferences
import com.naver.series.extension.android.applyOrCommit
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class SelectedVoiceDelegate<T : Any>(
    private val defaultValue: T,
    private val key: String,
    private val commit: Boolean = false,
    private val onChanged: ((T) -> Unit)? = null,
    private val preferences: SharedPreferences
) : ReadWriteProperty<Any, T> {

    @Suppress("UNCHECKED_CAST")
    override fun getValue(thisRef: Any, property: KProperty<*>): T = when (defaultValue) {
        is String -> (preferences.getString(key, defaultValue) ?: defaultValue) as T
        is Int -> preferences.getInt(key, defaultValue) as T
        is Float -> preferences.getFloat(key, defaultValue) as T
        is Long -> preferences.getLong(key, defaultValue) as T
        is Boolean -> preferences.getBoolean(key, defaultValue) as T
        else -> throw RuntimeException("This type isn't supported.")
    }

    override fun setValue(thisRef: Any, property: KProperty<*>, value: T) {
        preferences.edit().apply {
            when (value) {
                is String -> putString(key, value)
                is Int -> putInt(key, value)
                is Float -> putFloat(key, value)
                is Long -> putLong(key, value)
                is Boolean -> putBoolean(key, value)
                else -> throw RuntimeException("This type isn't supported.")
            }
        }.applyOrCommit(commit)

        // Called only after a supported type was written, never when the type check throws.
        onChanged?.invoke(value)
    }
}
