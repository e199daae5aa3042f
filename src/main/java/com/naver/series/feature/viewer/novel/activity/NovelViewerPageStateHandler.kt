package com.naver.series.feature.viewer.novel.activity

import com.naver.series.core.nstat.NdsEventLogger
import com.naver.series.domain.model.viewer.novel.scrap.NovelViewerPageState

/**
 * Every state logs a page event, but only the page states carry a page position.
 */
internal fun NovelViewerActivity.handlePageStateChange(state: NovelViewerPageState) {
    when (state) {
        is NovelViewerPageState.SinglePage, is NovelViewerPageState.SpreadPage -> {
            NdsEventLogger.eventOnCurrentScreen(
                eventCategory = "page",
                eventValue = when (state) {
                    is NovelViewerPageState.SinglePage -> state.page
                    is NovelViewerPageState.SpreadPage -> state.page
                    else -> null
                }?.toString()
            )
            // Reaching the last page also marks the read point.
            if (state.isLastPageShowing) {
                getNovelViewerViewModel().mark()
            }
        }
        else -> {
            NdsEventLogger.eventOnCurrentScreen(
                eventCategory = "page"
            )
        }
    }
}
