/*
 * Typed access to one SharedPreferences entry whose instance is fetched from provider on each get
 * and set rather than stored. defaultValue's type selects the getter; the assigned value's type
 * selects the setter. provider and key must be assigned first. onSet is notified after each
 * successful write.
 */
package com.naver.series.extension.android

import android.content.SharedPreferences
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * 기본값의 타입에 따라 provider가 제공하는 SharedPreferences에서 값을 읽고 씁니다.
 */
class ProvidedPreferenceValueDelegate : ReadWriteProperty<Any, Any> {
    lateinit var provider: () -> SharedPreferences
    lateinit var key: String
    /**
     * Must be a String, Int, Float, Long or Boolean; null or any other type makes every read
     * throw.
     */
    var defaultValue: Any? = null
    var commit = false
    var onSet: ((Any?) -> Unit)? = null

    override fun getValue(thisRef: Any, property: KProperty<*>): Any {
        // Fetched per call, so a provider that returns a different instance redirects later reads.
        val preferences = provider.invoke()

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

        // A value whose type differs from defaultValue's is stored anyway, and a later typed
        // getter on that key throws ClassCastException.
        when (value) {
            is String -> editor.putString(key, value)
            is Int -> editor.putInt(key, value)
            is Float -> editor.putFloat(key, value)
            is Long -> editor.putLong(key, value)
            is Boolean -> editor.putBoolean(key, value)
            else -> throw RuntimeException("This type isn't supported.")
        }

        // apply() writes asynchronously; commit true switches to a blocking commit().
        editor.applyOrCommit(commit)

        onSet?.invoke(value)
    }
}
