/*
 * Settings update function that passes the held ReadingSpeed to copy as textMode. The value may be
 * null, and a null is passed through unchanged.
 */
package com.naver.series.viewer.ui.novel

import com.naver.series.domain.viewer.model.ReadingSpeed
import settings.NovelViewerSettings

private class SetPageInfo(private val value: ReadingSpeed?) : Function1<NovelViewerSettings, NovelViewerSettings> {
    override fun invoke(old: NovelViewerSettings): NovelViewerSettings {
        return old.copy(textMode = value)
    }
}
