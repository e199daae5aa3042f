/*
 * Maps a GfpFlags.Flag<String> onto Bundle.getString and the SharedPreferences string getter and
 * putter. The base class decides which source is read and when a value is written.
 */
package com.naver.gfpsdk.internal.flags

import android.content.SharedPreferences
import android.os.Bundle
import com.naver.ads.util.Validate

internal class StringFlag(
    key: String,
    defaultValue: String,
    @GetType getType: Int,
    @PutType putType: Int
) : GfpFlags.Flag<String>(key, defaultValue, getType, putType) {

    override fun internalGetViaInitializationData(
        initializationData: Bundle
    ): String {
        return initializationData.getString(key, defaultValue)
    }

    override fun internalGetViaMetadata(metadata: Bundle): String {
        return metadata.getString(key, defaultValue)
    }

    override fun internalGetViaSharedPreferences(
        sharedPreferences: SharedPreferences
    ): String {
        // The SharedPreferences getter is typed nullable, so its result goes through
        // Validate.checkNotNull before it is returned as a non-null String.
        return Validate
            .checkNotNull(
                sharedPreferences.getString(key, defaultValue),
                "Default value is null."
            )
    }

    override fun internalPutValue(sharedPreferences: SharedPreferences, value: String) {
        sharedPreferences.edit().putString(key, value).apply()
    }
}
