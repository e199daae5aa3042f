/*
 * Keeps preferences that reset on every app upgrade. On construction it opens a dedicated file and
 * wipes it when the installed version code exceeds the one last recorded in the default
 * preferences. The new code is then recorded, so the wipe happens only once per upgrade and values
 * written afterwards persist until the next one.
 */
package com.naver.series.core.preference

import android.content.Context
import android.content.SharedPreferences
import android.preference.PreferenceManager
import com.naver.series.core.architecture.SeriesBuildConfig
import com.naver.series.extension.android.setBoolean
import javax.inject.Singleton
import javax.inject.Inject
import dagger.hilt.android.qualifiers.ApplicationContext

@Singleton
class CurrentVerPreferencesImpl @Inject constructor(
    @ApplicationContext private val context: Context,
    seriesBuildConfig: SeriesBuildConfig
) {

    private val prefs: SharedPreferences

    init {
        prefs = context.getSharedPreferences(
            "${seriesBuildConfig.getPreferencesName()}_FOR_CURRENT_VER",
            Context.MODE_PRIVATE
        )
        // Must run after prefs is assigned, because the migration clears it.
        migrateOldPreferences(context)
    }

    private fun migrateOldPreferences(context: Context) {
        val old = "last_update_ver_code"

        val defaultPref = PreferenceManager.getDefaultSharedPreferences(context)
        val beforeVer = defaultPref.getInt(old, 0)
        val currentVer = context.packageManager.getPackageInfo(context.packageName, 0).versionCode

        // Example: a stored 0 (first launch) or 120 with installed 121 clears the file and records
        // 121; equal or lower codes leave everything untouched.
        if (currentVer > beforeVer) {
            // commit writes synchronously, so the wipe is finished before any property is read.
            prefs.edit().clear().commit()
            defaultPref.edit().putInt(old, currentVer).commit()
        }
    }

    var isShownEventPagingCoach: Boolean
        get() = prefs.getBoolean(KEY_SHOWN_EVENT_PAGING_COACH, false)
        set(flag) = prefs.setBoolean(KEY_SHOWN_EVENT_PAGING_COACH, flag)

    companion object {

        private const val KEY_SHOWN_EVENT_PAGING_COACH = "shown_event_paging_coach"
    }

}
