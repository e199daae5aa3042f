/*
 * Saves a selection as a highlight bookmark unless sync state is Idle or the text exceeds 300
 * characters, logging the highlight event in every case.
 */
package com.naver.series.viewer.ui.novel

import com.naver.series.logging.Analytics
import com.naver.series.extension.showMessage
import com.naver.series.extension.showToast
import com.nhn.android.nbooks.R

import viewermodel.BookmarkItem
import viewermodel.SelectionInfo

import com.naver.series.domain.model.viewer.ViewerContext

internal class HighlightAction(
    private val activity: NovelViewerActivity
) : (SelectionInfo) -> Unit {
    override fun invoke(
        meta: SelectionInfo
    ) {
        // While sync state is Idle a toast is shown and nothing is saved.
        if (activity.readingNoteViewModel.syncState.value == SyncStatus.Idle) {
            activity.showToast(R.string.viewer_reading_notes_uncompleted_sync)
        } else {
            // A 350-character selection shows the over-length message with 300 and 350 as its
            // arguments.
            if (meta.text.length > 300) {
                activity.showMessage(activity.getString(R.string.novel_viewer_extract_over_length, 300, meta.text.length))
            } else {
                // The bookmark keeps the selection's text, range and end, with an empty note.
                activity.readingNoteViewModel.addBookmark(
                    activity.viewerViewModel.viewerState.value as ViewerContext?,
                    BookmarkItem(
                        type = BookmarkItem.Type.HIGHLIGHT,
                        text = meta.text,
                        range = meta.range(),
                        rangeEnd = meta.rangeEnd,
                        kind = BookmarkItem.Kind.TEXT,
                        note = "",
                    )
                )
            }
        }
        Analytics.logEvent("contextHighlight")
    }
}
