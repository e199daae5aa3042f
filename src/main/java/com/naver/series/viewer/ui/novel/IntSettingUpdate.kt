/*
 * Returns a copy of the settings with only marginLeft set to the captured value; marginRight is
 * untouched.
 */
package com.naver.series.viewer.ui.novel

import novelsettings.NovelViewerSettings

internal class IntSettingUpdate(private val value: Int) : (NovelViewerSettings) -> NovelViewerSettings {
    override fun invoke(old: NovelViewerSettings) = old.copy(marginLeft = value)
}
