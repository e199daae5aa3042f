/*
 * Returns a copy of the settings with lineSpacing set to the captured value; other fields stay
 * unchanged.
 */
package com.naver.series.viewer.ui.novel

import novelsettings.NovelViewerSettings

internal class FloatSettingUpdate2(private val value: Float) : (NovelViewerSettings) -> NovelViewerSettings {
    override fun invoke(old: NovelViewerSettings) = old.copy(lineSpacing = value)
}
