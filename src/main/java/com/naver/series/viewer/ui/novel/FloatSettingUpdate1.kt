/*
 * Returns a copy of the settings with fontSize set to the captured value; other fields stay.
 */
package com.naver.series.viewer.ui.novel

import novelsettings.NovelViewerSettings

internal class FloatSettingUpdate1(private val value: Float) : (NovelViewerSettings) -> NovelViewerSettings {
    override fun invoke(old: NovelViewerSettings) = old.copy(fontSize = value)
}
