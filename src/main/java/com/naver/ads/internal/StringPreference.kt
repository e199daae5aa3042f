/*
 * A String preference that reads its key from SharedPreferences, an extras Bundle or a metadata
 * Bundle, always returning a non-null value, and writes only to SharedPreferences.
 */
package com.naver.ads.internal

import android.content.SharedPreferences
import android.os.Bundle
import com.naver.ads.internal.Preferences.PreferenceBase

internal class StringPreference(
    key: String,
    defaultValue: String,
    getType: Int,
    putType: Int
) : PreferenceBase<String>(key, defaultValue, getType, putType) {

    override fun read(sharedPreferences: SharedPreferences): String {
        // SharedPreferences.getString is nullable, so a null result falls back to defaultValue.
        return sharedPreferences.getString(key, defaultValue) ?: defaultValue
    }

    override fun readBundle(extras: Bundle): String {
        // Bundle.getString with a default returns that default when the key is missing or maps to
        // null.
        return extras.getString(key, defaultValue)
    }

    override fun readMetadata(metadata: Bundle): String {
        return metadata.getString(key, defaultValue)
    }

    override fun write(sharedPreferences: SharedPreferences, value: String) {
        sharedPreferences.edit().putString(key, value).apply()
    }
}
