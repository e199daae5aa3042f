/*
 * Keeps one process-wide SharedPreferences handle for tutorial flags; initialize opens it and
 * every caller shares it through the companion object. Call initialize with a non-null context
 * first: the two setters dereference the handle with !! and throw if it is null, while
 * isTutorialShown() returns false instead. Access is synchronized and the handle is volatile;
 * writes use apply, so they reach disk asynchronously.
 */
package co.vellezo.cookieoven.series

import android.content.Context
import android.content.SharedPreferences

internal class LocalPreferenceManager {
    companion object {
        val prefsName: String = "co.cookieoven.prefs"

        @Volatile
        private var preferences: SharedPreferences? = null

        @JvmStatic
        @Synchronized
        fun initialize(context: Context?) {
            // A null context leaves the handle null, or resets it to null.
            preferences = context?.getSharedPreferences(prefsName, Context.MODE_PRIVATE)
        }

        @JvmStatic
        @Synchronized
        fun isTutorialShown(shown: Boolean) {
            val editPreferences = preferences!!.edit()
            editPreferences.putBoolean("isTutorialShown", shown)
            editPreferences.apply()
        }

        @Synchronized
        fun isTutorialShown(): Boolean {
            return preferences?.getBoolean("isTutorialShown", false) ?: false
        }

        @JvmStatic
        @Synchronized
        fun setGiftBoxTutorialShown(shown: Boolean) {
            val editPreferences = preferences!!.edit()
            editPreferences.putBoolean("isGiftBoxTutorialShown", shown)
            editPreferences.apply()
        }
    }

}
