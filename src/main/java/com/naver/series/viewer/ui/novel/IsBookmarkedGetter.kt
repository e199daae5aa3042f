/*
 * Function object that returns the bookmarked flag of the viewer settings passed to it.
 */
package com.naver.series.viewer.ui.novel

import settings.NovelViewerSettings

private object IsBookmarkedGetter : Function1<NovelViewerSettings, Boolean> {
    override fun invoke(it: NovelViewerSettings): Boolean {
        return it.isBookmarked()
    }
}
