/*
 * Stores a twitter4j access token and its secret in a private SharedPreferences file and rebuilds
 * the token on demand. get() treats a missing or empty value in either key as no token, so
 * isSaved() and get() always agree. save() and remove() write both keys in one edit through
 * apply(), which writes to disk asynchronously.
 */
package old.com.nhn.android.nbooks.sns.controller

import android.app.Activity
import android.content.Context

import twitter4j.auth.AccessToken

internal class AccessTokenPreferences(context: Context) {
    /**
     * The application context keeps this object from holding on to an Activity.
     */
    private val preferences = context.applicationContext.getSharedPreferences(SP_FILE, Activity.MODE_PRIVATE)

    fun isSaved() = get() != null

    fun get(): AccessToken? {
        val acToken = preferences.getString(PREF_TWITTER_ACCESS_TOKEN, "")
        val acTokenSecret = preferences.getString(PREF_TWITTER_SECRET_TOKEN, "")

        // Both parts must be present; a token with only one stored part yields null, as if logged
        // out.
        return if (acToken.isNullOrEmpty() || acTokenSecret.isNullOrEmpty()) {
            null
        } else {
            AccessToken(acToken, acTokenSecret)
        }
    }

    fun save(accessToken: AccessToken) {
        preferences.edit()
                .putString(PREF_TWITTER_ACCESS_TOKEN, accessToken.token)
                .putString(PREF_TWITTER_SECRET_TOKEN, accessToken.tokenSecret)
                .apply()
    }

    fun remove() {
        preferences.edit()
                .remove(PREF_TWITTER_ACCESS_TOKEN)
                .remove(PREF_TWITTER_SECRET_TOKEN)
                .apply()
    }

    companion object {
        const val SP_FILE = "login"
        const val PREF_TWITTER_ACCESS_TOKEN = "acToken"
        const val PREF_TWITTER_SECRET_TOKEN = "acTokenSecret"
    }
}
