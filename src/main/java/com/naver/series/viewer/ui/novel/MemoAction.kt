/*
 * Starts a memo for a selection: blocked with a toast while sync state is Idle, otherwise forwards
 * matching scraps or routes fresh text as MEMO.
 */
package com.naver.series.viewer.ui.novel

import com.naver.series.extension.showMessage
import com.naver.series.extension.showToast
import com.nhn.android.nbooks.R

import viewermodel.SelectionInfo

internal class MemoAction(
    private val activity: NovelViewerActivity
) : (SelectionInfo) -> Unit {
    override fun invoke(
        meta: SelectionInfo
    ) {
        // Logs the use of the memo menu
        fun onDone() {
            MemoTrackAction()
        }
        if (activity.readingNoteViewModel.syncState.value == SyncStatus.Idle) {
            activity.showToast(R.string.viewer_reading_notes_uncompleted_sync)
            onDone()
        } else {
            val scraps = activity.filterList(meta.items)
            // With no matching scraps the memo event is logged at once; otherwise forwardScrapList
            // receives onDone to call later.
            if (scraps.isEmpty()) {
                onDone()
                // Text over 300 characters shows the over-length message instead of opening the
                // memo route.
                if (meta.text.length > 300) {
                    activity.showMessage(activity.getString(R.string.novel_viewer_extract_over_length, 300, meta.text.length))
                } else {
                    activity.onRouteParamsUpdated("MEMO", meta.range(), meta.text)
                }
            } else {
                activity.forwardScrapList(scraps, ::onDone)
            }
        }
    }
}
