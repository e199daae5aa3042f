/*
 * A static wrapper over one private preferences file. initialize must run first: until then writes
 * are silently dropped. Each timestamp is stored as a string under its field's key.
 */
package co.vellezo.offerwall

import android.content.Context
import android.content.SharedPreferences

/**
 * Install and launch timestamps sent with every list request. Reads before initialize give null.
 */
internal class CorePreferenceManager {
    companion object {
        private const val PREFS_NAME = "co.vellezo.offerwall.core_prefs"

        /**
         * These key strings are what is stored on disk, so renaming one loses the values already
         * saved.
         */
        enum class Field(val key: String) {
            FIRST_LAUNCH_TIME("first_launch_time"),
            FIRST_INSTALL_TIME("first_install_time"),
            LAST_UPDATE_TIME("last_update_time"),
        }

        @Volatile
        private var preferences: SharedPreferences? = null

        @JvmStatic
        @Synchronized
        fun initialize(context: Context) {
            // Calling this again only replaces the reference to the same file, so the stored data
            // stays.
            preferences = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
        }

        @JvmStatic
        fun getString(field: Field): String? = preferences?.getString(field.key, null)

        @JvmStatic
        fun putString(field: Field, value: String) {
            // apply writes to disk in the background, but getString sees the new value right away.
            preferences?.edit()?.putString(field.key, value)?.apply()
        }
    }
}
