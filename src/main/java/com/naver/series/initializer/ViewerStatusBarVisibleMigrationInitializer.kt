/*
 * Moves the old novel and comic viewer settings into a single status bar flag in the default
 * preferences. It then resets the old settings.
 */
package com.naver.series.initializer

import android.content.Context
import androidx.startup.Initializer
import com.naver.series.di.ApplicationEntryPoint
import dagger.hilt.android.EarlyEntryPoints

class ViewerStatusBarVisibleMigrationInitializer : Initializer<Unit> {
    override fun create(context: Context) {
        val entryPoint = EarlyEntryPoints.get(context, ApplicationEntryPoint::class.java)
        val defaultSharedPreferenceDatum = entryPoint.defaultSharedPreference()
        val novelDefaultSharedPreferenceDatum = entryPoint.novelViewerSettingsPreference()
        val comicViewerSetting = entryPoint.comicViewerSettingsRepository()

        val statusBarVisible = novelDefaultSharedPreferenceDatum.statusBarVisible
        val isPageSwipeEnabled = comicViewerSetting.isPageSwipeEnabled()

        // 이전 설정값이 모두 없으면 옮길 값이 없습니다.
        if (statusBarVisible == null && isPageSwipeEnabled == null) return
        // Either old value being true is enough. A null statusBarVisible with swipe true gives
        // true; both false gives false.
        defaultSharedPreferenceDatum.isViewerStatusBarVisible =
            (statusBarVisible ?: false) || (isPageSwipeEnabled ?: false)
        // The reset happens only after the merged value is written. If both old reads then return
        // null, later starts return early and the flag is left as it is.
        comicViewerSetting.resetComicViewerSettings()
        novelDefaultSharedPreferenceDatum.restoreDefaults()
    }

    override fun dependencies(): List<Class<PreferenceInitializer>> =
        listOf(
            PreferenceInitializer::class.java
        )
}
