/*
 * Handles a picker choice by sending the current selection's type name, id and name to the
 * activity's onRouteParamsUpdated.
 */
package com.naver.series.viewer.ui.novel

import bookmark.BookmarkItem
import picker.SelectionState

internal class NovelViewerActivityPickerSelectionAction(
    val selection: SelectionState,
    val activity: NovelViewerActivity
) : Function1<BookmarkItem, Unit> {

    override fun invoke(p1: BookmarkItem) {
        onItemSelected(p1)
    }

    fun onItemSelected(item: BookmarkItem) {
        // The item argument is not read; the value held in selection is used, nothing happens when
        // it is null, and a null name is sent as an empty string.
        val selectedItem = selection.value as BookmarkItem?
        if (selectedItem != null) {
            val activity = activity
            activity.onRouteParamsUpdated(
                selectedItem.type.name,
                selectedItem.id,
                selectedItem.name ?: ""
            )
        }
    }
}
