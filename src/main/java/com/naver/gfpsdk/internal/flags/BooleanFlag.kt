/*
 * Reads and writes a Boolean flag value through the Bundle and SharedPreferences getters and
 * putters, while GfpFlags.Flag handles the source order, the initialized check and the write-back
 * rules.
 */
package com.naver.gfpsdk.internal.flags

import android.content.SharedPreferences
import android.os.Bundle
import androidx.annotation.GuardedBy
import androidx.annotation.VisibleForTesting

@VisibleForTesting
internal class BooleanFlag(
    key: String,
    defaultValue: Boolean,
    @GetType getType: Int,
    @PutType putType: Int,
) : GfpFlags.Flag<Boolean>(
    key,
    defaultValue,
    getType,
    putType,
) {

    @GuardedBy("lock")
    override fun internalGetViaInitializationData(initializationData: Bundle): Boolean {
        // This is called only after containsKey has found the key, so defaultValue comes back here
        // only when the entry is not a boolean.
        return initializationData.getBoolean(key, defaultValue)
    }

    @GuardedBy("lock")
    override fun internalGetViaMetadata(metadata: Bundle): Boolean {
        return metadata.getBoolean(key, defaultValue)
    }

    @GuardedBy("lock")
    override fun internalGetViaSharedPreferences(sharedPreferences: SharedPreferences): Boolean {
        return sharedPreferences.getBoolean(key, defaultValue)
    }

    @GuardedBy("lock")
    override fun internalPutValue(sharedPreferences: SharedPreferences, value: Boolean) {
        sharedPreferences.edit().putBoolean(key, value).apply()
    }
}
