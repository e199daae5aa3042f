/*
 * Maps a GfpFlags.Flag<Int> onto Bundle.getInt, SharedPreferences.getInt and putInt. The base
 * class decides which source is read and when a value is written back.
 */
package com.naver.gfpsdk.internal.flags

import android.content.SharedPreferences
import android.os.Bundle

internal class IntFlag(
    key: String,
    defaultValue: Int,
    getType: Int,
    putType: Int
) : GfpFlags.Flag<Int>(key, defaultValue, getType, putType) {

    override fun internalGetViaInitializationData(initializationData: Bundle): Int {
        return initializationData.getInt(key, defaultValue)
    }

    override fun internalGetViaMetadata(metadata: Bundle): Int {
        return metadata.getInt(key, defaultValue)
    }

    override fun internalGetViaSharedPreferences(sharedPreferences: SharedPreferences): Int {
        return sharedPreferences.getInt(key, defaultValue)
    }

    override fun internalPutValue(sharedPreferences: SharedPreferences, value: Int) {
        // apply updates the in-memory preferences at once and writes to disk in the background.
        sharedPreferences.edit().putInt(key, value).apply()
    }
}
