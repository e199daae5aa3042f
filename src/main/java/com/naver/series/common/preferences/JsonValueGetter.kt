/*
 * Reads a stored object of the given class through the getObject extension, returning the default,
 * which may be null, whenever that extension yields null.
 */
package com.naver.series.common.preferences

import android.content.SharedPreferences
import com.naver.series.extension.android.getObject

/**
 * json객체 getter
 */
internal class JsonValueGetter<T : Any>(private val defaultValue: T?, val type: Class<T>) : SharedPreferencesValueGetter<T> {
    override fun getValue(sharedPreferences: SharedPreferences, key: String): T? {
        return sharedPreferences.getObject(key, type) ?: defaultValue
    }
}
