/*
 * Same typed read and write as the provider-based delegates, but bound to one fixed
 * SharedPreferences instance that must be assigned before first access. The getter is chosen by
 * defaultValue's type and the setter by the assigned value's type. After a write is applied or
 * committed, onSet receives the value.
 */
package com.naver.series.extension.android

import android.content.SharedPreferences
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * 기본값의 타입에 따라 지정된 SharedPreferences에서 값을 읽고 씁니다.
 */
class PreferenceValueDelegate : ReadWriteProperty<Any, Any> {
    /**
     * Accessing this before assignment throws UninitializedPropertyAccessException.
     */
    lateinit var preferences: SharedPreferences
    lateinit var key: String
    var defaultValue: Any? = null
    var commit = false
    var onSet: ((Any?) -> Unit)? = null

    override fun getValue(thisRef: Any, property: KProperty<*>): Any {
        // A null defaultValue matches no branch and throws, so it must be set before reading.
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
        val editor = preferences.edit()

        // Mismatched types are possible: storing a Float under a key whose default is an Int makes
        // the next getInt throw ClassCastException.
        when (value) {
            is String -> editor.putString(key, value)
            is Int -> editor.putInt(key, value)
            is Float -> editor.putFloat(key, value)
            is Long -> editor.putLong(key, value)
            is Boolean -> editor.putBoolean(key, value)
            else -> throw RuntimeException("This type isn't supported.")
        }

        editor.applyOrCommit(commit)

        // Runs only after the edit succeeds; unsupported values throw before reaching here.
        onSet?.invoke(value)
    }
}
