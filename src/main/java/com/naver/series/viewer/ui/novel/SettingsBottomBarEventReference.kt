/*
 * Lets the activity's settings bottom bar handler act as a suspending function value, passing each
 * read-mode event straight to the held activity.
 */
package com.naver.series.viewer.ui.novel

import com.naver.series.feature.viewer.novel.setting.NovelViewerSettingsBottomBarInReadModeViewModel

/** Adapted reference to ::processSettingsBottomBarInReadModeEvent. */
private class SettingsBottomBarEventReference(
    private val receiver: NovelViewerActivity,
) : suspend (NovelViewerSettingsBottomBarInReadModeViewModel.Event) -> Unit {

    override suspend operator fun invoke(p1: NovelViewerSettingsBottomBarInReadModeViewModel.Event) {
        receiver.processSettingsBottomBarInReadModeEvent(p1)
    }
}
