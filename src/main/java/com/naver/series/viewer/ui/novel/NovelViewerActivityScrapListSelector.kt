/*
 * Shows a chosen list of scraps through the activity's showScrapList, passing
 * NovelViewerActivityMemoIconLogger as its callback.
 */
package com.naver.series.viewer.ui.novel

import bookmark.BookmarkItem

internal class NovelViewerActivityScrapListSelector(val activity: NovelViewerActivity) : Function1<List<BookmarkItem>, Unit> {

    override fun invoke(p1: List<BookmarkItem>) {
        onScrapListSelected(p1)
    }

    fun onScrapListSelected(scrapList: List<BookmarkItem>) {
        activity.showScrapList(scrapList, NovelViewerActivityMemoIconLogger)
    }
}
