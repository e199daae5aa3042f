/*
 * Applies scrap changes reported by a BookmarkEditor to the activity's scrapManager, adding or
 * removing them according to the editor's commandType.
 */
package com.naver.series.viewer.ui.novel

import bookmark.BookmarkItem
import bookmarkeditor.BookmarkEditor

internal class NovelViewerActivityScrapListObserver(
    val editor: BookmarkEditor,
    val activity: NovelViewerActivity
) : Function1<List<BookmarkItem>, Unit> {

    override fun invoke(p1: List<BookmarkItem>) {
        onScrapsChanged(p1)
    }

    fun onScrapsChanged(scraps: List<BookmarkItem>) {
        when (editor.commandType) {
            BookmarkEditor.CommandType.ADD -> {
                for (element in scraps) {
                    // The current series is read again for each scrap and may be null if
                    // seriesLiveData has no value yet.
                    val series = activity.viewerViewModel.seriesLiveData.value
                    activity.scrapManager.addScrap(series, element)
                }
            }
            BookmarkEditor.CommandType.REMOVE -> activity.scrapManager.removeScraps(scraps)
            else -> {}
        }
    }
}
