/*
 * Returns a copy of the settings with allowVerticalScrollBounce set to the captured value; other
 * fields stay.
 */
package com.naver.series.viewer.ui.novel

import novelsettings.NovelViewerSettings

internal class BooleanSettingUpdate1(private val value: Boolean) : (NovelViewerSettings) -> NovelViewerSettings {
    override fun invoke(old: NovelViewerSettings) = old.copy(allowVerticalScrollBounce = value)
}
