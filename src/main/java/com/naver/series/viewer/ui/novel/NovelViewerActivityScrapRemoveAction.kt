/*
 * Removes the given scraps through the activity's scrapManager and always returns true, whatever
 * the removal did.
 */
package com.naver.series.viewer.ui.novel

import bookmark.BookmarkItem

internal class NovelViewerActivityScrapRemoveAction(val activity: NovelViewerActivity, val itemsToRemove: List<BookmarkItem>) : Function0<Boolean> {

    override fun invoke(): Boolean {
        activity.scrapManager.removeScraps(itemsToRemove)
        return true
    }
}
