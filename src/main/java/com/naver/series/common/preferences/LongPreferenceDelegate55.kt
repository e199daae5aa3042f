/*
 * Binds a Long property to one SharedPreferences entry under key, with defaultValue returned while
 * the key is absent. Each write puts the Long, saves it through applyOrCommit honoring commit,
 * then reports the value to onChanged. The preferences are fetched from preferencesProvider on
 * each access.
 */
package com.naver.series.common.preferences

import android.content.SharedPreferences
import com.naver.series.extension.android.applyOrCommit
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class LongPreferenceDelegate55 constructor(
    private val defaultValue: Long,
    private val key: String,
    private val commit: Boolean,
    private val onChanged: ((Long) -> Unit)?,
    private val preferencesProvider: () -> SharedPreferences
) : ReadWriteProperty<Any, Long> {

    override fun getValue(thisRef: Any, property: KProperty<*>): Long {
        val preferences = preferencesProvider()

        // If the entry under key was stored as another type, such as an Int, getLong throws
        // ClassCastException rather than returning defaultValue.
        return preferences.getLong(key, defaultValue)
    }

    override fun setValue(thisRef: Any, property: KProperty<*>, value: Long) {

        val editor = preferencesProvider().edit()
        when (val stored: Any = value) {
            is String -> editor.putString(key, stored)
            is Int -> editor.putInt(key, stored)
            is Float -> editor.putFloat(key, stored)
            is Long -> editor.putLong(key, stored)
            is Boolean -> editor.putBoolean(key, stored)
            else -> throw RuntimeException("This type isn't supported.")
        }

        // Saves the edit, honoring the commit flag
        editor.applyOrCommit(commit)

        onChanged?.invoke(value)
    }
}
