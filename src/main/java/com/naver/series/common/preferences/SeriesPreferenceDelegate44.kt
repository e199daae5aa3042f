/*
 * Backs a Kotlin property with one SharedPreferences entry: reads pick a getter from the default
 * value's runtime type, while writes pick a putter from the new value's type and then run the
 * optional onChanged callback. The store is fetched from preferencesProvider on every access, so
 * nothing is cached between calls.
 */
package com.naver.series.common.preferences

import android.content.SharedPreferences
import com.naver.series.extension.android.applyOrCommit
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class SeriesPreferenceDelegate44<T : Any>(
    private val defaultValue: T,
    private val key: String,
    private val commit: Boolean,
    private val onChanged: ((T) -> Unit)?,
    private val preferencesProvider: () -> SharedPreferences
) : ReadWriteProperty<Any, T> {
    override fun getValue(thisRef: Any, property: KProperty<*>): T {
        val preferences = preferencesProvider()
        // The branch follows defaultValue's type, e.g. a default of 0 reads getInt(key, 0); an
        // entry stored under another type makes the getter throw ClassCastException.
        return when (val value = defaultValue) {
            is String -> preferences.getString(key, value) ?: defaultValue
            is Int -> preferences.getInt(key, value)
            is Float -> preferences.getFloat(key, value)
            is Long -> preferences.getLong(key, value)
            is Boolean -> preferences.getBoolean(key, value)
            else -> throw RuntimeException("This type isn't supported.")
        } as T
    }

    override fun setValue(thisRef: Any, property: KProperty<*>, value: T) {
        with(preferencesProvider().edit()) {
            when (value) {
                is String -> putString(key, value)
                is Int -> putInt(key, value)
                is Float -> putFloat(key, value)
                is Long -> putLong(key, value)
                is Boolean -> putBoolean(key, value)
                else -> throw RuntimeException("This type isn't supported.")
            }.applyOrCommit(commit)
        }
        onChanged?.invoke(value)
    }
}
