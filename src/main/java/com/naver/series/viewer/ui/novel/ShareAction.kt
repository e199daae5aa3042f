/*
 * Shares the selected text at the end view's current page and offset, building a ViewPosition from
 * that state.
 */
package com.naver.series.viewer.ui.novel

import com.naver.series.domain.model.viewer.ViewPosition

import viewermodel.SelectionInfo

import com.naver.series.logging.Logger

internal class ShareAction(
    private val activity: NovelViewerActivity
) : (SelectionInfo) -> Unit {
    override fun invoke(
        event: SelectionInfo
    ) {
        val viewPosition = activity.endView.currentState()?.run {
            ViewPosition(page = page, offset = offset)
        }
        // With no current state nothing is shared; the selection is only written to the debug log.
        if (viewPosition != null) {
            activity.viewerViewModel.shareAt(viewPosition, event.text)
        } else {
            Logger.d("shareOnClick - viewPosition is null $event")
        }
    }
}
