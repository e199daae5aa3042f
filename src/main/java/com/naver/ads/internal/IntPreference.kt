/*
 * Reads and writes one Int setting under key in SharedPreferences, and reads it from extras or
 * metadata Bundles. Each read returns defaultValue when the key is missing.
 */
package com.naver.ads.internal

import android.content.SharedPreferences
import android.os.Bundle
import com.naver.ads.internal.Preferences.PreferenceBase

internal class IntPreference(
    key: String,
    defaultValue: Int,
    getType: Int,
    putType: Int,
) : PreferenceBase<Int>(key, defaultValue, getType, putType) {

    /**
     * apply() updates the in-memory values at once and writes to disk asynchronously, reporting no
     * failure.
     */
    override fun write(sharedPreferences: SharedPreferences, value: Int) {
        sharedPreferences.edit()
            .putInt(key, value)
            .apply()
    }

    override fun read(sharedPreferences: SharedPreferences): Int {
        return sharedPreferences.getInt(key, defaultValue)
    }

    override fun readBundle(extras: Bundle): Int {
        return extras.getInt(key, defaultValue)
    }

    override fun readMetadata(metadata: Bundle): Int {
        return metadata.getInt(key, defaultValue)
    }
}
