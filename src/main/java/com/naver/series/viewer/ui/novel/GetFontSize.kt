/*
 * Function object that reads the font size from viewer settings.
 */
package com.naver.series.viewer.ui.novel

import settings.NovelViewerSettings

private object GetFontSize : Function1<NovelViewerSettings, Int> {
    override fun invoke(it: NovelViewerSettings) = it.fontSize()
}
