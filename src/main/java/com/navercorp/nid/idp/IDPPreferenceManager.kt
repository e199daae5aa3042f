package com.navercorp.nid.idp

import android.content.Context
import com.navercorp.nid.NidAppContext

/**
 * The last social login that was tried (provider, user id and access token), kept so that a
 * login interrupted by a screen change can be retried.
 */
object IDPPreferenceManager {

    private const val PREF = "NidIDPPreference"

    private fun pref() = NidAppContext.getCtx().getSharedPreferences(PREF, Context.MODE_PRIVATE)

    @JvmStatic
    fun getLastTryIdProvider(): String = pref().getString("last_try_id_provider", null) ?: ""

    @JvmStatic
    fun setLastTryIdProvider(provider: String?) = pref().edit().putString("last_try_id_provider", provider).apply()

    @JvmStatic
    fun getLastTryUserId(): String = pref().getString("last_try_user_id", null) ?: ""

    @JvmStatic
    fun setLastTryUserId(userId: String?) = pref().edit().putString("last_try_user_id", userId).apply()

    @JvmStatic
    fun getLastTryAccessToken(): String = pref().getString("last_try_access_token", null) ?: ""

    @JvmStatic
    fun setLastTryAccessToken(token: String?) = pref().edit().putString("last_try_access_token", token).apply()
}
