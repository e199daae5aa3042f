/*
 * Settings update function that returns the result of copy with letterSpacing set to the held
 * integer.
 */
package com.naver.series.viewer.ui.novel

import settings.NovelViewerSettings

private class SetLetterSpacing(private val value: Int) : Function1<NovelViewerSettings, NovelViewerSettings> {
    override fun invoke(old: NovelViewerSettings): NovelViewerSettings {
        return old.copy(letterSpacing = value)
    }
}
