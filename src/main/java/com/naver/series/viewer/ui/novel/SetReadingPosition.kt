/*
 * Settings update function that passes the held ReadingSpeed to copy as pageBannerStyle. The value
 * may be null, and a null is passed through as is.
 */
package com.naver.series.viewer.ui.novel

import com.naver.series.domain.viewer.model.ReadingSpeed
import settings.NovelViewerSettings

private class SetReadingPosition(private val value: ReadingSpeed?) : Function1<NovelViewerSettings, NovelViewerSettings> {
    override fun invoke(old: NovelViewerSettings): NovelViewerSettings {
        return old.copy(pageBannerStyle = value)
    }
}
