/*
 * Settings update function that returns the result of copy with showPageBar set to the held flag.
 */
package com.naver.series.viewer.ui.novel

import settings.NovelViewerSettings

private class SetPageFlag(private val value: Boolean) : Function1<NovelViewerSettings, NovelViewerSettings> {
    override fun invoke(old: NovelViewerSettings): NovelViewerSettings {
        return old.copy(showPageBar = value)
    }
}
