/*
 * Turns each page snapshot collected from a flow into a NovelViewerPageState and hands it to the
 * callback held in pageStateCallback. emit passes each snapshot to emitPageState. That method
 * first takes pageShowingRate from the current uiState when it is Success, or else a fixed
 * two-value default. It then picks the state variant from the snapshot's viewerType and from which
 * of page and endCfi are set. The callback and uiState are both read through Compose State on
 * every emission, so each conversion uses the values current at that moment rather than those
 * passed at construction.
 */
package com.naver.series.feature.viewer.novel.compose

import androidx.compose.runtime.State

import com.naver.series.domain.model.viewer.novel.NovelViewerSelectedSettings
import com.naver.series.domain.model.viewer.novel.scrap.NovelViewerPageState
import com.naver.series.feature.viewer.novel.viewmodel.uistate.NovelViewerUiState

import kotlinx.coroutines.flow.FlowCollector

/**
 * 페이지 상태 스냅샷을 NovelViewerPageState로 변환하여
 * pageStateCallback을 통해 전달하는 Flow Collector
 */
internal class PageStateCollector(
    private val pageStateCallback: State<(NovelViewerPageState) -> Unit>,
    private val uiState: State<NovelViewerUiState?>,
) : FlowCollector<PageStateSnapshot> {
    /**
     * Called once per snapshot by the collecting flow; the conversion and the callback run
     * synchronously inside this suspend call.
     */
    override suspend fun emit(value: PageStateSnapshot) {
        emitPageState(value)
    }

    /**
     * 페이지 상태 스냅샷을 NovelViewerPageState로 변환하여
     * pageStateCallback을 통해 전달
     */
    private fun emitPageState(snapshot: PageStateSnapshot) {
        // pageShowingRate는 uiState의 값을 사용하고, 없으면 기본값 사용
        val pageShowingRate = (uiState.value as? NovelViewerUiState.Success)
            ?.pageState?.pageShowingRate
            ?: listOf(1.0f, 0.00f)

        // Every branch reads the snapshot's cfi with a non-null assertion, so callers must emit
        // snapshots with cfi set, whatever the viewer type.
        val pageState = when (snapshot.viewerType) {
            // Scroll mode always yields a Scroll state and ignores page and endCfi even if they
            // are set.
            NovelViewerSelectedSettings.ViewerType.SCROLL -> {
                NovelViewerPageState.Scroll(
                    pageShowingRate = pageShowingRate,
                    isLastPageShowing = snapshot.isLastPage,
                    cfi = snapshot.cfi!!,
                    nbooksUri = snapshot.nbooksUri,
                    progress = snapshot.progress,
                    bookmarks = snapshot.bookmarks,
                    hasPageBookmark = snapshot.hasPageBookmark,
                )
            }
            // In page mode the variant depends on which optional fields are present, checked in
            // order: a two-page spread needs both endCfi and page, a single page needs only page.
            NovelViewerSelectedSettings.ViewerType.PAGE -> {
                when {
                    // The spread state keeps left and right page bookmarks separately as start and
                    // end lists, instead of the combined bookmarks list used by the other
                    // variants.
                    snapshot.endCfi != null && snapshot.page != null -> {
                        NovelViewerPageState.SpreadPage(
                            pageShowingRate = pageShowingRate,
                            isLastPageShowing = snapshot.isLastPage,
                            cfi = snapshot.cfi!!,
                            endCfi = snapshot.endCfi,
                            nbooksUri = snapshot.nbooksUri,
                            progress = snapshot.progress,
                            startBookmarks = snapshot.leftPageBookmarkCfis,
                            endBookmarks = snapshot.rightPageBookmarkCfis,
                            hasPageBookmark = snapshot.hasPageBookmark,
                            page = snapshot.page
                        )
                    }
                    // Reached when page is set but endCfi is null, so a page without an end
                    // position is treated as a single page.
                    snapshot.page != null -> {
                        NovelViewerPageState.SinglePage(
                            pageShowingRate = pageShowingRate,
                            isLastPageShowing = snapshot.isLastPage,
                            cfi = snapshot.cfi!!,
                            nbooksUri = snapshot.nbooksUri,
                            progress = snapshot.progress,
                            bookmarks = snapshot.bookmarks,
                            hasPageBookmark = snapshot.hasPageBookmark,
                            page = snapshot.page
                        )
                    }
                    else -> {
                        // A page-mode snapshot with no page number falls back to a Scroll state.
                        NovelViewerPageState.Scroll(
                            pageShowingRate = pageShowingRate,
                            isLastPageShowing = snapshot.isLastPage,
                            cfi = snapshot.cfi!!,
                            nbooksUri = snapshot.nbooksUri,
                            progress = snapshot.progress,
                            bookmarks = snapshot.bookmarks,
                            hasPageBookmark = snapshot.hasPageBookmark,
                        )
                    }
                }
            }
            // When no viewer type is set yet, the snapshot is reported as Scroll.
            null -> {
                NovelViewerPageState.Scroll(
                    pageShowingRate = pageShowingRate,
                    isLastPageShowing = snapshot.isLastPage,
                    cfi = snapshot.cfi!!,
                    nbooksUri = snapshot.nbooksUri,
                    progress = snapshot.progress,
                    bookmarks = snapshot.bookmarks,
                    hasPageBookmark = snapshot.hasPageBookmark,
                )
            }
        }

        // The callback is fetched from State at invoke time, so a lambda replaced during
        // recomposition takes effect from the next snapshot.
        pageStateCallback.value.invoke(pageState)
    }
}
