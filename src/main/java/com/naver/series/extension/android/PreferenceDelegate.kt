/*
 * Reads and writes one SharedPreferences entry under key, picking the getter by the runtime type
 * of defaultValue and the setter by the runtime type of the assigned value. provider is called on
 * every read and write, so each access uses whatever instance it returns at that moment. provider
 * and key must be set before first use. After each successful write, onSet receives the stored
 * value.
 */
package com.naver.series.extension.android

import android.content.SharedPreferences
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * 기본값의 타입에 따라 provider가 제공하는 SharedPreferences에서 값을 읽고 씁니다.
 */
class PreferenceDelegate : ReadWriteProperty<Any, Any> {
    lateinit var provider: () -> SharedPreferences
    lateinit var key: String
    /**
     * Left null, or set to any type other than String, Int, Float, Long or Boolean, every read
     * throws.
     */
    var defaultValue: Any? = null
    var commit = false
    var onSet: ((Any?) -> Unit)? = null

    override fun getValue(thisRef: Any, property: KProperty<*>): Any {
        val preferences = provider.invoke()

        // The ?: default keeps the result non-null even if getString gives back null.
        return when (val default = defaultValue) {
            is String -> preferences.getString(key, default) ?: default
            is Int -> preferences.getInt(key, default)
            is Float -> preferences.getFloat(key, default)
            is Long -> preferences.getLong(key, default)
            is Boolean -> preferences.getBoolean(key, default)
            else -> throw RuntimeException("This type isn't supported.")
        }
    }

    override fun setValue(thisRef: Any, property: KProperty<*>, value: Any) {
        val preferences = provider.invoke()
        val editor = preferences.edit()

        // The stored type follows value, not defaultValue: writing an Int where the default is a
        // Long stores an Int, and the next getLong on that key throws ClassCastException.
        when (value) {
            is String -> editor.putString(key, value)
            is Int -> editor.putInt(key, value)
            is Float -> editor.putFloat(key, value)
            is Long -> editor.putLong(key, value)
            is Boolean -> editor.putBoolean(key, value)
            else -> throw RuntimeException("This type isn't supported.")
        }

        // With commit false, apply() is used and the disk write happens in the background; with
        // true, commit() blocks until it is written.
        editor.applyOrCommit(commit)

        // An unsupported type throws before this point, so nothing is written and onSet is not
        // called.
        onSet?.invoke(value)
    }
}
