/*
 * Returns a copy of the settings with pageEffect set to the captured effect; other fields stay
 * unchanged.
 */
package com.naver.series.viewer.ui.novel

import novelsettings.NovelViewerSettings

internal class PageEffectUpdate(private val value: NovelViewerSettings.PageEffect) : (NovelViewerSettings) -> NovelViewerSettings {
    override fun invoke(old: NovelViewerSettings) = old.copy(pageEffect = value)
}
