/*
 * Builds a property delegate backed by one SharedPreferences key, so that var x by
 * prefs.value(key, 0) reads through getInt and writes through putInt. Only String, Int, Float,
 * Long and Boolean are handled; any other type throws RuntimeException on the first read or write.
 */
package com.naver.series.extension

import android.content.SharedPreferences
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

inline fun <reified T : Any> SharedPreferences.value(key: String, defaultValue: T) = object : ReadWriteProperty<Any, T> {

    override fun getValue(thisRef: Any, property: KProperty<*>): T {
        // The branch follows the runtime class of defaultValue, which is also what comes back when
        // the key is absent.
        return with (defaultValue) {
            @Suppress("UNCHECKED_CAST")
            when (this) {
                is String -> getString(key, this)
                is Int -> getInt(key, this)
                is Float -> getFloat(key, this)
                is Long -> getLong(key, this)
                is Boolean -> getBoolean(key, this)
                else -> throw RuntimeException("This type isn't supported.")
            } as T
        }
    }

    override fun setValue(thisRef: Any, property: KProperty<*>, value: T) {
        // apply makes the value visible in memory at once and persists it asynchronously.
        this@value.edit().also {
            when (value) {
                is String -> it.putString(key, value)
                is Int -> it.putInt(key, value)
                is Float -> it.putFloat(key, value)
                is Long -> it.putLong(key, value)
                is Boolean -> it.putBoolean(key, value)
                else -> throw RuntimeException("This type isn't supported.")
            }
        }.apply()
    }
}
