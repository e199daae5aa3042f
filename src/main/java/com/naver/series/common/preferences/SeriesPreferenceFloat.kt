/*
 * Binds a Float property to one SharedPreferences entry through Kotlin delegation. The runtime
 * type of defaultValue chooses the getter on read and is the fallback for a missing key. A write
 * puts the value into a new editor, flushes it by way of applyOrCommit with the commit flag, and
 * then calls onChanged. The key comes from the constructor, not the property, so delegates with
 * the same key share the stored value.
 */
package com.naver.series.common.preferences

import android.content.SharedPreferences
import com.naver.series.extension.android.applyOrCommit
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class SeriesPreferenceFloat(
    private val defaultValue: Any,
    private val key: String,
    private val commit: Boolean,
    private val onChanged: ((Float) -> Unit)?,
    private val preferencesProvider: () -> SharedPreferences,
) : ReadWriteProperty<Any, Float> {
    /**
     * Example: defaultValue 1.5f and no entry under key gives 1.5f from getFloat; an unlisted
     * default type such as Double throws.
     */
    override fun getValue(thisRef: Any, property: KProperty<*>): Float {
        // The provider runs on each read; the delegate keeps no SharedPreferences reference.
        val preferences = preferencesProvider.invoke()
        // A default of another type than Float fails the cast.
        return when (defaultValue) {
            is String -> (preferences.getString(key, defaultValue) ?: defaultValue) as Float
            is Int -> preferences.getInt(key, defaultValue) as Float
            is Float -> preferences.getFloat(key, defaultValue)
            is Long -> preferences.getLong(key, defaultValue) as Float
            is Boolean -> preferences.getBoolean(key, defaultValue) as Float
            else -> throw RuntimeException("This type isn't supported.")
        }
    }

    override fun setValue(thisRef: Any, property: KProperty<*>, value: Float) {
        val editor = preferencesProvider.invoke().edit()
        // value is a non-null Float, so boxed to Any it always matches the is Float branch and
        // putFloat stores it.
        when (val newValue: Any = value) {
            is String -> editor.putString(key, newValue)
            is Int -> editor.putInt(key, newValue)
            is Float -> editor.putFloat(key, newValue)
            is Long -> editor.putLong(key, newValue)
            is Boolean -> editor.putBoolean(key, newValue)
            else -> throw RuntimeException("This type isn't supported.")
        }
        // Staged changes reach storage only from here on, with the commit flag passed through
        // unchanged.
        editor.applyOrCommit(commit)
        // Runs after editor.applyOrCommit(commit) returns and receives the value passed in.
        onChanged?.invoke(value)
    }
}
