/*
 * Settings update function that first logs a change record pairing the current layout with the
 * held one, tagged with the view model's viewer type source. It then returns the result of copy
 * with only the layout argument set to the held layout.
 */
package com.naver.series.viewer.ui.novel

import change.ChangeRecord
import logging.EventLogger
import settings.NovelViewerSettings

private class SaveSettingChange(
    private val model: NovelViewerSettingsViewModel,
    private val layout: NovelViewerSettings.Layout
) : Function1<NovelViewerSettings, NovelViewerSettings> {
    override fun invoke(old: NovelViewerSettings): NovelViewerSettings {
        EventLogger.logSettingChange(model.viewerTypeSource, ChangeRecord(old.currentLayout(), layout))
        return old.copy(layout = layout)
    }
}
