/*
 * Settings update function that widens the held integer to Float for marginNo, so 3 becomes 3.0f.
 */
package com.naver.series.viewer.ui.novel

import settings.NovelViewerSettings

private class SetMargin(private val value: Int) : Function1<NovelViewerSettings, NovelViewerSettings> {
    override fun invoke(old: NovelViewerSettings): NovelViewerSettings {
        return old.copy(marginNo = value.toFloat())
    }
}
