/*
 * Settings update function that encodes the held flag as an integer for reverse: true gives 1 and
 * false gives -1.
 */
package com.naver.series.viewer.ui.novel

import settings.NovelViewerSettings

private class SetReverseDirection(private val value: Boolean) : Function1<NovelViewerSettings, NovelViewerSettings> {
    override fun invoke(old: NovelViewerSettings): NovelViewerSettings {
        return old.copy(reverse = if (value) 1 else -1)
    }
}
