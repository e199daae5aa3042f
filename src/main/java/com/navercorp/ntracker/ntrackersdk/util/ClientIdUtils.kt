/*
 * Builds a client ID from the device's ANDROID_ID, hashed by StringUtils.md5Hex. A null context
 * gives the fixed string "INVALID-CLIENT-ID". An empty hash gives "CLIENT-ID_GENERATION-FAIL", so
 * callers never receive an empty string.
 */
package com.navercorp.ntracker.ntrackersdk.util

import android.content.Context
import android.provider.Settings
import java.security.NoSuchAlgorithmException

object ClientIdUtils {

    private val tag = ClientIdUtils::class.java.simpleName

    /**
     * Generate client id by android id.
     */
    @Throws(NoSuchAlgorithmException::class)
    private fun hashAndroidId(context: Context): String {
        // The value read here is passed straight to the hash with no null or empty check.
        val androidId = Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
        return StringUtils.md5Hex(androidId)
    }

    /**
     * Retrieve client id from hashed android id.
     */
    @Throws(NoSuchAlgorithmException::class)
    fun getClientId(ctx: Context?): String {
        if (ctx == null) {
            return "INVALID-CLIENT-ID"
        }

        val hashedAndroidId = hashAndroidId(ctx)

        // An empty hash is replaced by a marker string, so the result is never empty.
        return if (hashedAndroidId.isEmpty()) {
            "CLIENT-ID_GENERATION-FAIL"
        } else {
            hashedAndroidId
        }
    }
}
