/*
 * Builds a registration hash in two rounds. It first hashes ANDROID_ID, the app ID and a fixed
 * suffix into hex, then hashes the caller's device ID joined with that hex. Both rounds give 64
 * lowercase hex characters. If anything fails along the way, it returns an empty string.
 */
package com.naver.series.core.device.secure

import android.content.Context
import android.provider.Settings
import java.nio.charset.StandardCharsets
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import timber.log.Timber

object DeviceIdHashUtil {

    // Android ID + 앱 특화 정보를 조합하여 해시값 생성
    @Throws(NoSuchAlgorithmException::class)
    private fun getAndroidIdWithAppId(context: Context, appId: String): String {
        // A null ANDROID_ID falls back to "unknown", so the hash is still produced.
        val androidId = Settings.Secure.getString(
            context.contentResolver,
            Settings.Secure.ANDROID_ID
        ) ?: "unknown"

        // Android ID + 앱 ID + salt 조합
        val combinedId = "$androidId|$appId|salt_v1"

        val digest = MessageDigest.getInstance("SHA-256")
        val hashedBytes = digest.digest(combinedId.toByteArray(StandardCharsets.UTF_8))
        // "%02x" gives exactly two characters per byte, even for negative bytes and leading zeros,
        // so 32 digest bytes always become 64 characters.
        return hashedBytes.joinToString("") { byte ->
            "%02x".format(byte)
        }
    }

    // 디바이스 ID + Android ID를 조합하여 해시값 생성
    fun hashDeviceIdForRegistration(deviceId: String, context: Context, appId: String): String {
        return try {
            val androidIdHash = getAndroidIdWithAppId(context, appId)

            // 디바이스 ID + Android ID 해시를 조합
            val combinedString = deviceId + androidIdHash

            val digest = MessageDigest.getInstance("SHA-256")
            // toByteArray defaults to UTF-8 here, which matches the explicit charset in the first
            // round.
            val hashedBytes = digest.digest(combinedString.toByteArray())
            hashedBytes.joinToString("") { byte ->
                "%02x".format(byte)
            }
        } catch (e: Exception) {
            // Callers get "" on failure and must treat it as no hash.
            Timber.e(e, "Failed to hash device ID for registration")
            ""
        }
    }
}
