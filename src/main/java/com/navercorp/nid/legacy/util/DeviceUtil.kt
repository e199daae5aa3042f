package com.navercorp.nid.legacy.util

import android.content.Context
import android.provider.Settings
import com.navercorp.nid.NidAppContext
import java.security.MessageDigest
import java.util.Locale
import java.util.UUID

/** Device values sent with login requests. */
object DeviceUtil {

    private const val PREF = "NidDeviceUtil"
    private const val KEY_UUID = "device_uuid"

    /** Locale as the server reads it, e.g. "ko_KR". */
    @JvmStatic
    fun getLocale(context: Context?): String {
        val locale = context?.resources?.configuration?.locales?.get(0) ?: Locale.getDefault()
        return if (locale.country.isNullOrEmpty()) locale.language else "${locale.language}_${locale.country}"
    }

    @JvmStatic
    fun isKorean(context: Context?): Boolean = getLocale(context).startsWith("ko")

    /**
     * An id of this install on this device: the hash of ANDROID_ID and a random id kept in the
     * app's preferences.
     */
    @JvmStatic
    fun getUniqueDeviceId(context: Context?): String {
        val ctx = context ?: NidAppContext.ctx
        val pref = ctx.getSharedPreferences(PREF, Context.MODE_PRIVATE)
        val uuid = pref.getString(KEY_UUID, null) ?: UUID.randomUUID().toString().also {
            pref.edit().putString(KEY_UUID, it).apply()
        }
        val androidId = runCatching {
            Settings.Secure.getString(ctx.contentResolver, Settings.Secure.ANDROID_ID)
        }.getOrNull().orEmpty()
        return sha256("$androidId:$uuid")
    }

    /** The device id as the statistics (ACE) client sends it. */
    @JvmStatic
    fun getUniqueDeviceIdAceClient(context: Context?): String = getUniqueDeviceId(context).take(32)

    /** Seconds since the epoch, as text. */
    @JvmStatic
    @JvmOverloads
    fun getCorrectedTimeStamp(context: Context? = null): String = (System.currentTimeMillis() / 1000L).toString()

    private fun sha256(value: String): String =
        MessageDigest.getInstance("SHA-256").digest(value.toByteArray()).joinToString("") { "%02x".format(it) }
}
