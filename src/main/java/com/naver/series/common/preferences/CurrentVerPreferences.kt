/*
 * Keeps a separate preference file whose flags are wiped whenever the installed build code rises.
 * The constructor compares that code with the one last recorded in the default preferences, clears
 * this file when the installed code is newer, and then records the new code. Every flag property
 * reads with a false default, so after a clear every guide or coach mark reads as not shown.
 */
package com.naver.series.common.preferences

import android.annotation.SuppressLint
import android.content.Context
import android.content.SharedPreferences
import android.preference.PreferenceManager
import com.naver.series.extension.applyValue

/**
 * 버전업그레이드시 클리어되어야 하는 값들만 저장되어야 한다.
 */
class CurrentVerPreferences(context: Context) {
    /**
     * Must stay declared above the init block, since initializers run in order and the upgrade
     * check clears this file.
     */
    private val prefs: SharedPreferences = context.getSharedPreferences(
        "series_android_FOR_CURRENT_VER",
        Context.MODE_PRIVATE
    )

    init {
        clearOnVersionUpgrade(context)
    }

    /**
     * 값 꺼내기전에 실행되어야함
     */
    @SuppressLint("ApplySharedPref")
    private fun clearOnVersionUpgrade(context: Context) {
        with(PreferenceManager.getDefaultSharedPreferences(context)) {
            // Zero on first run, so any positive build code counts as an upgrade.
            val lastUpdateBuild = getInt(LAST_UPDATE_VER_CODE, 0)
            val currentBuild = context.packageManager.getPackageInfo(context.packageName, 0).versionCode

            // E.g. recorded 100, installed 101: clear and record 101; equal or lower codes change
            // nothing.
            if (currentBuild > lastUpdateBuild) {
                prefs.edit().clear().commit()
                edit().putInt(LAST_UPDATE_VER_CODE, currentBuild).commit()
            }
        }
    }

    var shownDownloadSelectGuide: Boolean
        get() = prefs.getBoolean(SHOWN_DOWNLOAD_SELECT_GUIDE, false)
        set(value) {
            prefs.applyValue(SHOWN_DOWNLOAD_SELECT_GUIDE, value)
        }

    var shownDownloadSelectGuideMovie: Boolean
        get() = prefs.getBoolean(SHOWN_DOWNLOAD_SELECT_GUIDE_MOVIE, false)
        set(value) {
            prefs.applyValue(SHOWN_DOWNLOAD_SELECT_GUIDE_MOVIE, value)
        }

    var shownEndDownloadTutorial: Boolean
        get() = prefs.getBoolean(SHOWN_END_CONTENTS_DOWNLOAD_GUIDE, false)
        set(value) {
            prefs.applyValue(SHOWN_END_CONTENTS_DOWNLOAD_GUIDE, value)
        }

    /**
     * 이벤트 shelf paging 유도 코치마크
     */
    var shownEventPagingCoachMark: Boolean
        get() = prefs.getBoolean("shown_event_paging_coach", false)
        set(value) {
            prefs.applyValue("shown_event_paging_coach", value)
        }

    companion object {
        const val LAST_UPDATE_VER_CODE = "last_update_ver_code"
        const val SHOWN_DOWNLOAD_SELECT_GUIDE = "shown_download_select_guide"
        const val SHOWN_DOWNLOAD_SELECT_GUIDE_MOVIE = "shown_download_select_guide_movie"
        const val SHOWN_END_CONTENTS_DOWNLOAD_GUIDE = "shown_end_contents_download_guide"
    }
}
