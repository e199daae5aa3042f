/*
 * Delegates a Long property to a single SharedPreferences key fixed at construction. Reads pick
 * the getter by the runtime type of defaultValue and return it when the key is absent. Writes put
 * the value into a fresh editor, pass that editor with the commit flag to applyOrCommit, and
 * afterwards call onChanged. Since the property itself is never consulted, every delegate built
 * with one key reads and writes the same entry.
 */
package com.naver.series.common.preferences

import android.content.SharedPreferences
import com.naver.series.extension.android.applyOrCommit
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class SeriesPreferenceLong(
    private val defaultValue: Any,
    private val key: String,
    private val commit: Boolean,
    private val onChanged: ((Long) -> Unit)?,
    private val preferencesProvider: () -> SharedPreferences,
) : ReadWriteProperty<Any, Long> {
    /**
     * Example: defaultValue 0L and no stored entry gives 0L from getLong; a default of an unlisted
     * type such as Double throws.
     */
    override fun getValue(thisRef: Any, property: KProperty<*>): Long {
        // Obtained again for every read, so the provider decides which SharedPreferences is used
        // each time.
        val preferences = preferencesProvider.invoke()
        // A default of another type than Long fails the cast.
        return when (defaultValue) {
            is String -> (preferences.getString(key, defaultValue) ?: defaultValue) as Long
            is Int -> preferences.getInt(key, defaultValue) as Long
            is Float -> preferences.getFloat(key, defaultValue) as Long
            is Long -> preferences.getLong(key, defaultValue)
            is Boolean -> preferences.getBoolean(key, defaultValue) as Long
            else -> throw RuntimeException("This type isn't supported.")
        }
    }

    override fun setValue(thisRef: Any, property: KProperty<*>, value: Long) {
        val editor = preferencesProvider.invoke().edit()
        // Being a non-null Long, value always reaches the is Long branch after boxing, so putLong
        // writes it.
        when (val newValue: Any = value) {
            is String -> editor.putString(key, newValue)
            is Int -> editor.putInt(key, newValue)
            is Float -> editor.putFloat(key, newValue)
            is Long -> editor.putLong(key, newValue)
            is Boolean -> editor.putBoolean(key, newValue)
            else -> throw RuntimeException("This type isn't supported.")
        }
        // The put is only staged on the editor until this call, which receives the commit flag as
        // given.
        editor.applyOrCommit(commit)
        // Runs after editor.applyOrCommit(commit) returns and receives the value passed in.
        onChanged?.invoke(value)
    }
}
