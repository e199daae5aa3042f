/*
 * Forwards each read mode settings bottom bar event to the activity's
 * processSettingsBottomBarInReadModeEvent and suspends until it returns.
 */
package com.naver.series.feature.viewer.novel.activity

import com.naver.series.feature.viewer.novel.viewmodel.NovelViewerSettingsBottomBarInReadModeViewModel

class NovelViewerActivityObserveSettingsBottomBarInReadModeEventHandler(
    private val activity: NovelViewerActivity,
) {
    suspend operator fun invoke(event: NovelViewerSettingsBottomBarInReadModeViewModel.Event) {
        activity.processSettingsBottomBarInReadModeEvent(event)
    }
}
