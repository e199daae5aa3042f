package co.vellezo.offerwall

import android.content.Context
import android.content.SharedPreferences

/**
 * The offerwall's own preferences. Reads before initialize return the given default and writes
 * are dropped.
 */
internal class PreferenceManager {
    companion object {
        private const val PREFS_NAME = "co.vellezo.offerwall.prefs"

        enum class Field(val key: String, val userData: Boolean) {
            AD_LIST_EXPIRED_AT("ad_list_expired_at", true),
            TOOL_TIP_EXPIRED_AT("tool_tip_expired_at", true),
            SERVER_TIME_GAP("server_time_gap", false),
            VIDEO_CELLULAR_DIALOG_DISABLED("video_cellular_dialog_disabled", false),
        }

        @Volatile
        private var preferences: SharedPreferences? = null

        @JvmStatic
        @Synchronized
        fun initialize(context: Context) {
            preferences = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
        }

        @JvmStatic
        fun getLong(field: Field, defaultValue: Long): Long = preferences?.getLong(field.key, defaultValue) ?: defaultValue

        @JvmStatic
        fun setLong(field: Field, value: Long) {
            preferences?.edit()?.putLong(field.key, value)?.apply()
        }

        @JvmStatic
        fun getBoolean(field: Field, defaultValue: Boolean): Boolean =
            preferences?.getBoolean(field.key, defaultValue) ?: defaultValue

        @JvmStatic
        fun set(field: Field, value: Boolean) {
            preferences?.edit()?.putBoolean(field.key, value)?.apply()
        }

        /**
         * Drops what belongs to the previous user, such as the ad list expiry, so the next list is
         * loaded for the new one.
         */
        @JvmStatic
        fun clearUserData() {
            preferences?.edit()?.apply {
                Field.entries.filter { it.userData }.forEach { remove(it.key) }
            }?.apply()
        }
    }
}
