/*
 * Settings update function that passes the held flag to copy as the scrollMode argument.
 */
package com.naver.series.viewer.ui.novel

import settings.NovelViewerSettings

private class SetBooleanOption(private val value: Boolean) : Function1<NovelViewerSettings, NovelViewerSettings> {
    override fun invoke(old: NovelViewerSettings): NovelViewerSettings {
        return old.copy(scrollMode = value)
    }
}
