/*
 * Settings update function that returns the result of copy with the layoutSetting argument set to
 * the held FontSetting.
 */
package com.naver.series.viewer.ui.novel

import font.FontSetting
import settings.NovelViewerSettings

private class SetLayoutSetting(private val value: FontSetting) : Function1<NovelViewerSettings, NovelViewerSettings> {
    override fun invoke(old: NovelViewerSettings): NovelViewerSettings {
        return old.copy(layoutSetting = value)
    }
}
