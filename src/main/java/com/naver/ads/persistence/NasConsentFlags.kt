/*
 * Reads and writes privacy and consent values in the app's SharedPreferences file, which
 * initialize opens once from a Context. Until then, or if opening fails, every getter returns
 * null, -1 or false and every setter does nothing. The child-directed and limited-ID checks
 * combine stored flags and treat an unset key as false.
 */
package com.naver.ads.persistence

import android.content.Context
import android.content.SharedPreferences
import com.naver.ads.NasLogger

object NasConsentFlags {
    /*
     * GENERAL
     */
    private const val PREF_COPPA = ""
    private const val PREF_TFUA = ""

    /*
     * GDPR
     */
    private const val PREF_TCFD2_TC_STRING = ""
    private const val PREF_TCFD2_GDPR_APPLIES = ""

    /*
    * US
    */
    private const val PREF_US_PRIVACY_STRING = "IABUSPrivacy_String"

    /*
     * GPP
     */
    private const val PREF_GPP_STRIG = ""
    private const val PREF_GPP_SID = ""

    private const val PREF_COOKIES_ENABLED = "com.naver.ads.cached.limitedId"

    internal var preferences: SharedPreferences? = null

    /**
     * The contains check separates an unset key, returned as null, from a stored false.
     */
    @JvmStatic
    fun getCachedTagForChildDirectedTreatment(): Boolean? =
        preferences?.takeIf { it.contains(PREF_COPPA) }?.getBoolean(PREF_COPPA, false)

    @JvmStatic
    fun getCachedTagForUnderAgeOfConsent(): Boolean? =
        preferences?.takeIf { it.contains(PREF_TFUA) }?.getBoolean(PREF_TFUA, false)

    @JvmStatic
    fun getGppSid(): String? = preferences?.getString(PREF_GPP_SID, null)

    @JvmStatic
    fun getGppString(): String? = preferences?.getString(PREF_GPP_STRIG, null)

    @JvmStatic
    fun getTcfGdprApply(): Int = preferences?.getInt(PREF_TCFD2_GDPR_APPLIES, -1) ?: -1

    /**
     * Returns the TC string only when the stored GDPR-applies value is exactly 1; an unset value
     * reads as -1 and yields null.
     */
    @JvmStatic
    fun getTcfTcString(): String? {
        if (getTcfGdprApply() != 1) return null
        return preferences?.getString(PREF_TCFD2_TC_STRING, null)
    }

    @JvmStatic
    fun getUsPrivacyString(): String? = preferences?.getString(PREF_US_PRIVACY_STRING, null)

    /**
     * True when any underscore-separated part of the GPP section list parses to an integer of at
     * least 7: "2_7" gives true, while "2_6" and "x" give false.
     */
    @JvmStatic
    fun hasUsPrivacySid(): Boolean {
        val gppSid = getGppSid()
        if (gppSid.isNullOrBlank()) return false

        gppSid
            .split("_")
            .takeIf { it.isNotEmpty() }
            ?.forEach {
                val value = it.toIntOrNull()
                if (value != null && value >= 7) {
                    return true
                }
            }
        return false
    }

    @JvmStatic
    internal fun initialize(context: Context) {
        if (preferences == null) {
            // Uses the "<packageName>_preferences" file name; an exception while opening is logged
            // and leaves preferences null, so a later call tries again.
            val preferenceName = "${context.packageName}_preferences"
            try {
                preferences = context.getSharedPreferences(preferenceName, Context.MODE_PRIVATE)
            } catch (exception: Exception) {
                NasLogger.e("NasConsentFlags", "Couldn't get SharedPreferences ${exception.message}")
            }
        }
    }

    @JvmStatic
    fun isChildDirected(): Boolean {
        return getCachedTagForChildDirectedTreatment() == true || getCachedTagForUnderAgeOfConsent() == true
    }

    @JvmStatic
    fun setCachedLimitedIdTracking(limitedIdTracking: Boolean) {
        preferences?.edit()?.apply {
            putBoolean(PREF_COOKIES_ENABLED, limitedIdTracking)
        }?.apply()
    }

    /**
     * A null tag removes the key, so the getter returns null again; apply writes asynchronously.
     */
    @JvmStatic
    fun setCachedTagForChildDirectedTreatment(tfcd: Boolean?) {
        preferences?.edit()?.apply {
            if (tfcd == null || putBoolean(PREF_COPPA, tfcd) == null) {
                remove(PREF_COPPA)
            }
        }?.apply()
    }

    @JvmStatic
    fun setCachedTagForUnderAgeOfConsent(tfua: Boolean?) {
        preferences?.edit()?.apply {
            if (tfua == null || putBoolean(PREF_TFUA, tfua) == null) {
                remove(PREF_TFUA)
            }
        }?.apply()
    }

    /**
     * An unset key counts as not limited.
     */
    internal fun isCachedLimitedId() = preferences?.takeIf { it.contains(PREF_COOKIES_ENABLED) }?.getBoolean(PREF_COOKIES_ENABLED, false) == true

    internal fun isLimitedOrChildDirected() = isCachedLimitedId() || isChildDirected()
}
