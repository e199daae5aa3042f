package com.naver.series.extension.android

import android.content.SharedPreferences
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * SharedPreference를 손쉽게 사용할 수 있도록 ReadWriteProperty를 제공하는 속성입니다.
 *
 * @param key key값입니다.
 * @param commit 값을 변경하고 commit을 할 것인지 질의합니다.
 * @param onSet 값이 설정될 때마다 onSet이 호출됩니다.
 */
public inline fun (() -> SharedPreferences).booleanPreference(
    key: String,
    commit: Boolean = false,
    noinline onSet: ((Boolean?) -> Unit)? = null,
): ReadWriteProperty<Any, Boolean?> =
    booleanPreferenceDelegate(key = key, commit = commit, onSet = onSet, provider = this)

@PublishedApi
internal fun booleanPreferenceDelegate(
    key: String,
    commit: Boolean,
    onSet: ((Boolean?) -> Unit)?,
    provider: () -> SharedPreferences,
): ReadWriteProperty<Any, Boolean?> = object : ReadWriteProperty<Any, Boolean?> {
    override fun getValue(thisRef: Any, property: KProperty<*>): Boolean? {
        val preferences = provider()
        // The contains check lets an absent key read as null instead of false. The false default
        // is never returned for a stored key.
        return if (preferences.contains(key)) {
            preferences.getBoolean(key, false)
        } else {
            null
        }
    }

    override fun setValue(thisRef: Any, property: KProperty<*>, value: Boolean?) {
        val preferences = provider()
        // Clearing a key that is already absent opens no editor, but onSet still fires, so every
        // assignment produces a callback.
        if (value == null && !preferences.contains(key)) {
            onSet?.invoke(value)
            return
        }
        val editor = preferences.edit()

        if (value == null) {
            editor.remove(key)
        } else {
            editor.putBoolean(key, value)
        }

        // commit() writes to disk synchronously. apply() updates memory at once and writes in the
        // background.
        editor.applyOrCommit(commit)
        onSet?.invoke(value)
    }
}

/**
 * SharedPreference를 손쉽게 사용할 수 있도록 ReadWriteProperty를 제공하는 속성입니다.
 *
 * @param key key값입니다.
 * @param commit 값을 변경하고 commit을 할 것인지 질의합니다.
 * @param onSet 값이 설정될 때마다 onSet이 호출됩니다.
 */
public inline fun (() -> SharedPreferences).stringPreference(
    key: String,
    commit: Boolean = false,
    noinline onSet: ((String?) -> Unit)? = null,
): ReadWriteProperty<Any, String?> =
    stringPreferenceDelegate(key = key, commit = commit, onSet = onSet, provider = this)

@PublishedApi
internal fun stringPreferenceDelegate(
    key: String,
    commit: Boolean,
    onSet: ((String?) -> Unit)?,
    provider: () -> SharedPreferences,
): ReadWriteProperty<Any, String?> = object : ReadWriteProperty<Any, String?> {
    // The null default already maps an absent key to null, so no contains check is needed.
    override fun getValue(thisRef: Any, property: KProperty<*>): String? =
        provider().getString(key, null)

    override fun setValue(thisRef: Any, property: KProperty<*>, value: String?) {
        val editor = provider().edit()

        // Unlike the Boolean delegate, this always opens an editor and writes, even when the key
        // is already absent.
        if (value == null) {
            editor.remove(key)
        } else {
            editor.putString(key, value)
        }

        editor.applyOrCommit(commit)
        onSet?.invoke(value)
    }
}

/**
 * SharedPreferences를 commit()을 할 것인지 apply()를 할 것인지 결정해서 함수를 호출합니다.
 */
public fun SharedPreferences.Editor.applyOrCommit(commit: Boolean) {
    if (commit) {
        commit()
    } else {
        apply()
    }
}
