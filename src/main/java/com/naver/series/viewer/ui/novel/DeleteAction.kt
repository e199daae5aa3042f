/*
 * Deletes the selection's matching bookmarks directly when there are zero or one, hands two or
 * more back to the activity, and logs the event either way.
 */
package com.naver.series.viewer.ui.novel

import com.naver.series.logging.Analytics

import viewermodel.SelectionInfo

internal class DeleteAction(
    private val activity: NovelViewerActivity
) : (SelectionInfo) -> Unit {
    override fun invoke(
        meta: SelectionInfo
    ) {
        val scraps = activity.filterList(meta.items)
        if (scraps.size < 2) {
            activity.readingNoteViewModel.deleteBookmarks(scraps)
        } else {
            activity.onListLoaded(scraps)
        }
        Analytics.logEvent("contextDelete")
    }
}
