/*
 * Handles the auto-flip context menu choice: logs the event, then applies prompt mode starting
 * from the selection's range.
 */
package com.naver.series.viewer.ui.novel

import com.naver.series.logging.Analytics

import viewermodel.SelectionInfo

internal class AutoFlipAction(
    private val activity: NovelViewerActivity
) : (SelectionInfo) -> Unit {
    override fun invoke(
        it: SelectionInfo
    ) {
        Analytics.logEvent("contextAutoFlip")
        activity.promptController.applyMode(it.range())
    }
}
