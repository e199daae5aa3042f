/*
 * Settings update function that returns the result of copy with promptModeStyle replaced by the
 * held PromptModeStyle value.
 */
package com.naver.series.viewer.ui.novel

import settings.NovelViewerSettings

private class SetTheme(private val value: NovelViewerSettings.PromptModeStyle) : Function1<NovelViewerSettings, NovelViewerSettings> {
    override fun invoke(old: NovelViewerSettings): NovelViewerSettings {
        return old.copy(promptModeStyle = value)
    }
}
