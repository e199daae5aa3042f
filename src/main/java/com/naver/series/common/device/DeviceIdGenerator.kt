/*
 * Produces the device identifier. A value already saved in shared preferences is returned as is.
 * Otherwise the platform Android ID, or a fixed fallback when that is empty, is hashed with
 * SHA-256 and written as hex. Nothing here writes the preference, so when it is missing the hash
 * is computed again on each call.
 */
package com.naver.series.common.device

import android.content.Context
import android.provider.Settings
import android.text.TextUtils
import com.naver.series.SeriesApplication
import timber.log.Timber
import java.math.BigInteger
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException

object DeviceIdGenerator {

    private const val PREFERENCE_DEVICE_ID = "settings.device.id"

    private var fallbackDeviceId = "00000000FF:FF:FF:FF:FF:FF"

    fun getHashedDeviceId(context: Context): String {
        val deviceId = readStoredDeviceId()

        if (!TextUtils.isEmpty(deviceId)) {
            return deviceId!!
        }

        val rawDeviceId: String? = getAndroidDeviceId(context)

        try {
            val messageDigest = MessageDigest.getInstance("SHA-256")
            val newDeviceId = getFallbackDeviceId(rawDeviceId)
            messageDigest.update(newDeviceId.toByteArray())

            // BigInteger reads the digest as signed, so the hex string can begin with a minus sign
            // and loses leading zeros, which makes its length vary.
            return BigInteger(messageDigest.digest()).toString(16)
        } catch (e: NoSuchAlgorithmException) {
            Timber.e(e)
            // When SHA-256 is unavailable, the fallback constant is returned without hashing.
            return fallbackDeviceId
        }
    }

    private fun readStoredDeviceId(): String? {
        // Reads through the application context, not the context passed to getHashedDeviceId.
        val preferences = SeriesApplication.context.getSharedPreferences("com.nhn.android.nbooks.settings", Context.MODE_PRIVATE)
        return preferences.getString(PREFERENCE_DEVICE_ID, null)
    }

    private fun getAndroidDeviceId(context: Context): String? {
        return Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
    }

    private fun getFallbackDeviceId(rawDeviceId: String?): String {
        var deviceId = rawDeviceId
        if (TextUtils.isEmpty(deviceId)) {
            deviceId = fallbackDeviceId
        }
        return deviceId!!
    }
}
