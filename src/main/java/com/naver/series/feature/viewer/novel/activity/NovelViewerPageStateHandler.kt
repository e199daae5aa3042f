package com.naver.series.feature.viewer.novel.activity

import com.naver.series.core.nstat.NdsEventLogger
import com.naver.series.domain.model.viewer.novel.scrap.NovelViewerPageState

/**
 * Every state logs a page event, but only Paging carries a page position.
 */
internal fun NovelViewerActivity.handlePageStateChange(state: NovelViewerPageState) {
    when (state) {
        is NovelViewerPageState.Paging -> {
            NdsEventLogger.eventOnCurrentScreen(
                logEvent = "page",
                _pagePartName = state.episodeName,
                _partPagePosition = state.currentPage.toString()
            )
            // Reaching the viewer popup page also marks the read point.
            if (state.isViewerPopupPage) {
                getNovelViewerViewModel().mark()
            }
        }
        else -> {
            NdsEventLogger.eventOnCurrentScreen(
                logEvent = "page",
                _pagePartName = state.episodeName
            )
        }
    }
}
