package com.navercorp.nid.legacy.util

import android.content.Context
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec

/**
 * One-time password of the device, sent with logins once an OTP key is registered on it: a
 * 6-digit time-based code (HMAC-SHA1 over 30-second steps) of the key kept in the "NidOTP"
 * preferences. Without a registered key there is no OTP (null).
 */
object OTPUtil {

    private const val PREF = "NidOTP"
    private const val KEY_SEED = "otp_seed"

    @JvmStatic
    fun getOTP(context: Context?): String? {
        val seed = context?.getSharedPreferences(PREF, Context.MODE_PRIVATE)?.getString(KEY_SEED, null)
        if (seed.isNullOrEmpty()) return null
        val step = System.currentTimeMillis() / 1000 / 30
        val mac = Mac.getInstance("HmacSHA1").apply { init(SecretKeySpec(seed.toByteArray(), "HmacSHA1")) }
        val hash = mac.doFinal(ByteArray(8) { i -> (step ushr (56 - 8 * i)).toByte() })
        val offset = hash.last().toInt() and 0x0f
        val code = ((hash[offset].toInt() and 0x7f) shl 24) or ((hash[offset + 1].toInt() and 0xff) shl 16) or
            ((hash[offset + 2].toInt() and 0xff) shl 8) or (hash[offset + 3].toInt() and 0xff)
        return (code % 1_000_000).toString().padStart(6, '0')
    }
}
