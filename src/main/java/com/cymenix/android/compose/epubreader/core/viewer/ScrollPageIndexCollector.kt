/*
 * Copies the list's first visible index and page count into the viewer state, shifting the index
 * down by one so that list index 0 means no page. Updates are skipped while text selection is
 * active.
 */
package com.cymenix.android.compose.epubreader.core.viewer

import androidx.compose.runtime.MutableState

import com.cymenix.android.compose.epubreader.EPubViewerState

internal class ScrollPageIndexCollector(
    private val viewerState: EPubViewerState,
    private val selectionActiveFlag: MutableState<Boolean>,
) {
    suspend operator fun invoke(
        value: Pair<Int, Int>,
    ) {
        val (firstVisibleIndex, pageCount) = value
        // During a selection both the index and the count keep their previous values.
        if (!getSelectionActiveFlag(selectionActiveFlag)) {
            viewerState.updatePageIndex(
                index =
                    if (firstVisibleIndex > 0) {
                        firstVisibleIndex - 1
                    } else {
                        null
                    },
            )
            viewerState.updatePageCount(
                count =
                    if (firstVisibleIndex <= 0) {
                        0
                    } else {
                        pageCount
                    },
            )
        }
    }
}
