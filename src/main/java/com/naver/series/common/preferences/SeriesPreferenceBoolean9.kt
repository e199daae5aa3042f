/*
 * Serves a Boolean property from one SharedPreferences entry named by key. On read, the runtime
 * type of defaultValue selects the getter and doubles as the value returned for a missing key. On
 * write, the value is put into a fresh editor, flushed through applyOrCommit with the commit flag,
 * and then passed to onChanged. The key does not depend on the delegated property, so delegates
 * sharing a key share the entry.
 */
package com.naver.series.common.preferences

import android.content.SharedPreferences
import com.naver.series.extension.android.applyOrCommit
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class SeriesPreferenceBoolean9(
    private val defaultValue: Any,
    private val key: String,
    private val commit: Boolean,
    private val onChanged: ((Boolean) -> Unit)?,
    private val preferencesProvider: () -> SharedPreferences,
) : ReadWriteProperty<Any, Boolean> {
    /**
     * Traced: defaultValue false, key never written, so getBoolean returns false; a default
     * outside the five listed types throws.
     */
    override fun getValue(thisRef: Any, property: KProperty<*>): Boolean {
        // The provider is invoked per read, so the delegate holds no SharedPreferences of its own.
        val preferences = preferencesProvider.invoke()
        // A default of another type than Boolean fails the cast.
        return when (defaultValue) {
            is String -> (preferences.getString(key, defaultValue) ?: defaultValue) as Boolean
            is Int -> preferences.getInt(key, defaultValue) as Boolean
            is Float -> preferences.getFloat(key, defaultValue) as Boolean
            is Long -> preferences.getLong(key, defaultValue) as Boolean
            is Boolean -> preferences.getBoolean(key, defaultValue)
            else -> throw RuntimeException("This type isn't supported.")
        }
    }

    override fun setValue(thisRef: Any, property: KProperty<*>, value: Boolean) {
        val editor = preferencesProvider.invoke().edit()
        // Declared as Boolean and non-null, value always lands in the is Boolean branch once
        // boxed, so putBoolean is used.
        when (val newValue: Any = value) {
            is String -> editor.putString(key, newValue)
            is Int -> editor.putInt(key, newValue)
            is Float -> editor.putFloat(key, newValue)
            is Long -> editor.putLong(key, newValue)
            is Boolean -> editor.putBoolean(key, newValue)
            else -> throw RuntimeException("This type isn't supported.")
        }
        // Until this call the put exists only in the editor; the commit flag is forwarded without
        // change.
        editor.applyOrCommit(commit)
        // Runs after editor.applyOrCommit(commit) returns and receives the value passed in.
        onChanged?.invoke(value)
    }
}
