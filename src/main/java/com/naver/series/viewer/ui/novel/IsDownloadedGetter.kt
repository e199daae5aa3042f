/*
 * Function object that reports the downloaded flag of viewer settings.
 */
package com.naver.series.viewer.ui.novel

import settings.NovelViewerSettings

private object IsDownloadedGetter : Function1<NovelViewerSettings, Boolean> {
    override fun invoke(it: NovelViewerSettings) = it.isDownloaded()
}
