package com.naver.series.extension.android

import android.content.SharedPreferences
import kotlin.properties.ReadWriteProperty

/**
 * A non-null preference of the type of [defaultValue] (String, Int, Float, Long or Boolean),
 * read through the provider on every access; [onSet] runs after each write.
 */
@Suppress("UNCHECKED_CAST")
fun <T : Any> (() -> SharedPreferences).value(
    defaultValue: T,
    key: String,
    commit: Boolean = false,
    onSet: ((T) -> Unit)? = null,
): ReadWriteProperty<Any, T> = ProvidedPreferenceValueDelegate().also {
    it.provider = this
    it.key = key
    it.defaultValue = defaultValue
    it.commit = commit
    it.onSet = onSet?.let { set -> { value: Any? -> set(value as T) } }
} as ReadWriteProperty<Any, T>
