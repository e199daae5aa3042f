/*
 * Opens a scrap list: a single item routes by its type name, text and note (empty if null), while
 * any other size goes to onScrapsLoaded.
 */
package com.naver.series.viewer.ui.novel

import viewermodel.BookmarkItem

internal class SelectionAction(
    private val list: List<BookmarkItem>,
    private val activity: NovelViewerActivity,
    private val onDone: () -> Unit
) : () -> Unit {
    override fun invoke() {
        // Zero items also take the list branch, and onDone runs last in both branches.
        if (list.size == 1) {
            val bookmarkItem = list.first()
            activity.onRouteParamsUpdated(
                bookmarkItem.type.name,
                bookmarkItem.text,
                bookmarkItem.note.orEmpty()
            )
        } else {
            activity.onScrapsLoaded(list)
        }
        onDone()
    }
}
