/*
 * Exposes one SharedPreferences key as a read/write delegated property. The getter is chosen from
 * the class of defaultValue and the putter from the class of the assigned value. After
 * applyOrCommit finishes the edit, onChange receives the value written.
 */
package com.naver.series.common.preferences

import android.content.SharedPreferences
import com.naver.series.extension.android.applyOrCommit
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class LongPreferenceDelegate(
    private val defaultValue: Any,
    private val key: String,
    private val commit: Boolean,
    private val onChange: ((Any) -> Unit)?,
    private val preferencesProvider: Function0<SharedPreferences>
) : ReadWriteProperty<Any, Any> {
    override fun getValue(thisRef: Any, property: KProperty<*>): Any {
        // Invoking the provider here, and again in setValue, means the delegate never stores a
        // SharedPreferences reference.
        val preferences: SharedPreferences = preferencesProvider.invoke()
        // A String default of "" with no stored entry returns "". A null from getString also falls
        // back to defaultValue.
        val prefer = when (defaultValue) {
            is String -> preferences.getString(key, defaultValue) ?: defaultValue
            is Int -> preferences.getInt(key, defaultValue)
            is Float -> preferences.getFloat(key, defaultValue)
            is Long -> preferences.getLong(key, defaultValue)
            is Boolean -> preferences.getBoolean(key, defaultValue)
            else -> throw RuntimeException("This type isn't supported.")
        }
        return prefer
    }

    override fun setValue(thisRef: Any, property: KProperty<*>, value: Any) {
        val edit = preferencesProvider.invoke().edit()
        when (value) {
            is String -> edit.putString(key, value)
            is Int -> edit.putInt(key, value)
            is Float -> edit.putFloat(key, value)
            is Long -> edit.putLong(key, value)
            is Boolean -> edit.putBoolean(key, value)
            else -> throw RuntimeException("This type isn't supported.")
        }
        // Whether the write is applied or committed depends on the commit flag.
        edit.applyOrCommit(commit)
        onChange?.invoke(value)
    }
}
