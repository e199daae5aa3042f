/*
 * Function object that reports the auto-page flag of viewer settings.
 */
package com.naver.series.viewer.ui.novel

import settings.NovelViewerSettings

private object IsAutoPageGetter : Function1<NovelViewerSettings, Boolean> {
    override fun invoke(it: NovelViewerSettings) = it.isAutoPage()
}
