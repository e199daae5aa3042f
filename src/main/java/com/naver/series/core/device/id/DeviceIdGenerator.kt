/*
 * Derives a device identifier by hashing ANDROID_ID with SHA-256, after deleting any identifier
 * stored earlier in preferences named after the app ID.
 */
package com.naver.series.core.device.id

import android.content.Context
import android.provider.Settings
import android.text.TextUtils
import java.math.BigInteger
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import timber.log.Timber

object DeviceIdGenerator {

    /**
     * Used twice: as the hash input when ANDROID_ID is empty, and as the returned value when
     * SHA-256 is unavailable.
     */
    private const val MAC_ADDRESS = "00000000FF:FF:FF:FF:FF:FF"
    private const val DEVICE_ID = "settings.device.id"

    private fun clearLegacyDeviceId(context: Context, appID: String) {
        context.getSharedPreferences("$appID.settings", Context.MODE_PRIVATE).run {
            // The key is removed only when it holds a value, so later calls skip the write.
            getString(DEVICE_ID, null)?.let {
                Timber.w("BooksDeviceID exists. $it")
                edit().remove(DEVICE_ID).apply()
            }
        }
    }

    fun generateDeviceId(context: Context, appID: String): String {
        clearLegacyDeviceId(context, appID)

        val id = Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
        // isEmpty covers both null and "".
        val rawId = if (TextUtils.isEmpty(id)) MAC_ADDRESS else id

        return try {
            val digest = MessageDigest.getInstance("SHA-256")
            digest.update(rawId.toByteArray())
            // BigInteger reads the bytes as signed, so a digest whose first byte is 0x80 or above
            // gives a string starting with '-', and leading zero digits are dropped, so the length
            // varies.
            BigInteger(digest.digest()).toString(16)
        } catch (e: NoSuchAlgorithmException) {
            Timber.e(e)
            MAC_ADDRESS
        }
    }
}
