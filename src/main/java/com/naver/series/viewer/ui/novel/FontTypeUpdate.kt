/*
 * Returns a copy of the settings with fontType replaced by the captured FontType; other fields
 * stay unchanged.
 */
package com.naver.series.viewer.ui.novel

import com.naver.series.domain.viewer.model.FontType
import novelsettings.NovelViewerSettings

internal class FontTypeUpdate(private val value: FontType) : (NovelViewerSettings) -> NovelViewerSettings {
    override fun invoke(old: NovelViewerSettings) = old.copy(fontType = value)
}
