package com.naver.series.core.preference

import android.content.SharedPreferences
import com.naver.series.extension.android.getObject

/**
 * Falls back to defaultValue when getObject yields null for the key.
 */
class JsonValueGetter<T>(private val defaultValue: Any?,private val type:Class<*>) : SharedPreferencesValueGetter<T> {

    override fun readValue(
        sharedPreferences: SharedPreferences,
        key: String
    ): Any? {
        return sharedPreferences.getObject(key, type) ?: defaultValue
    }
}
