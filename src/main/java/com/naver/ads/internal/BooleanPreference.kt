/*
 * A Boolean preference that reads its key from SharedPreferences, an extras Bundle or a metadata
 * Bundle, falling back to defaultValue each time, and writes values only to SharedPreferences.
 */
package com.naver.ads.internal

import android.content.SharedPreferences
import android.os.Bundle
import com.naver.ads.internal.Preferences.PreferenceBase

internal class BooleanPreference(
    key: String,
    defaultValue: Boolean,
    getType: Int,
    putType: Int
) : PreferenceBase<Boolean>(key, defaultValue, getType, putType) {

    override fun read(sharedPreferences: SharedPreferences): Boolean {
        return sharedPreferences.getBoolean(key, defaultValue)
    }

    override fun readBundle(extras: Bundle): Boolean {
        // A Bundle returns defaultValue when the key is missing or holds a non-boolean value.
        return extras.getBoolean(key, defaultValue)
    }

    override fun readMetadata(metadata: Bundle): Boolean {
        return metadata.getBoolean(key, defaultValue)
    }

    override fun write(sharedPreferences: SharedPreferences, value: Boolean) {
        // apply updates the in-memory copy at once, writes to disk in the background and reports
        // no failure.
        sharedPreferences.edit().putBoolean(key, value).apply()
    }
}
