package com.naver.gfpsdk.internal.persistence

import android.content.Context
import android.content.SharedPreferences
import com.naver.gfpsdk.internal.persistence.sharedpreferences.SharedPreferencesHelper

/**
 * Keeps the NAC value the initialization response hands out, so later ad calls send it even after a
 * restart. Reads before [init] give null; writes before [init] are kept in memory only.
 */
object NacStorage {

    private const val KEY_NAC = "com.naver.gfpsdk.NAC"

    private var preferences: SharedPreferences? = null

    @Volatile
    private var cached: String? = null

    @JvmStatic
    fun init(context: Context) {
        val prefs = SharedPreferencesHelper.getSharedPreferences(context)
        preferences = prefs
        cached = cached ?: prefs.getString(KEY_NAC, null)
    }

    @JvmStatic
    fun getNac(): String? = cached

    /** A null or blank value clears the stored one. */
    @JvmStatic
    fun setNac(nac: String?) {
        val value = nac?.takeIf { it.isNotBlank() }
        cached = value
        preferences?.edit()?.apply {
            if (value == null) remove(KEY_NAC) else putString(KEY_NAC, value)
        }?.apply()
    }
}
