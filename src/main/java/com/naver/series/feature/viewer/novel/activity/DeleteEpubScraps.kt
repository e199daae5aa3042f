/*
 * Turns reader SDK scraps into ViewerScrap models and removes them through the novel viewer
 * ViewModel. Fields shared by every scrap come from the ending-popup state. Each scrap's own type,
 * href, CFI, text and table-of-contents index come from the SDK object. A single scrap is removed
 * directly, while two or more first go through a confirm dialog, and only the scraps selected
 * there are passed to deleteScraps.
 */
package com.naver.series.feature.viewer.novel.activity

import com.naver.series.core.nstat.NdsEventLogger
import com.naver.series.domain.model.common.ServiceType
import com.naver.series.domain.model.scrap.ViewerScrap
import com.naver.series.extension.kotlin.toList
import com.naver.series.feature.viewer.novel.viewmodel.uistate.NovelViewerUiState
import com.cymenix.android.compose.epubreader.model.WebtoonEPubScrap

internal suspend fun NovelViewerActivity.deleteEpubScraps(scraps: List<WebtoonEPubScrap>) {
    // The state must be NovelViewerUiState.Success, otherwise this cast throws and nothing is
    // removed or logged.
    val state = getNovelViewerViewModel().endViewPopupFlow.toList() as NovelViewerUiState.Success
    val epubScraps = convertList(scraps.map { scrap ->
        ViewerScrap.create(
            dailyFreeRecommendBanner = state.recommendBanner,
            nameOnDailyFreeTracking = state.contentsNo,
            selectedType = state.isEndReached,
            serviceType = ServiceType.NOVEL,
            scrapType = when (scrap.type) {
                // The when has no else branch, so it compiles only while Type has exactly these
                // three values; a new value needs a branch here.
                WebtoonEPubScrap.Type.BOOKMARK -> "BOOKMARK"
                WebtoonEPubScrap.Type.HIGHLIGHT -> "HIGHLIGHT"
                WebtoonEPubScrap.Type.MEMO -> "MEMO"
            },
            epubHref = scrap.nbooksUri,
            epubCfi = scrap.cfi?.cfi,
            selectedText = scrap.text,
            cfi = ViewerScrap.fromSdkType(scrap.cfi?.type),
            contentsNo = null,
            currentTime = state.currentTime,
            promotionBanner = state.promotionBanner,
            tableOfContents = state.contentsTitle,
            contentsSubtitle = state.contentsSubtitle,
            volumeNo = state.nextVolume,
            progress = state.progressPercent,
            epubTocIndex = scrap.tocIndex,
        )
    })

    // An empty list also takes this branch, so nothing is removed, but the delete event is still
    // logged.
    if (epubScraps.size < 2) {
        epubScraps.forEach { scrap ->
            getNovelViewerViewModel().requestRemoveScrapFromList(scrap)
        }
    } else {
        dialogDelegate.showScrapDeleteConfirmDialog(epubScraps) { selectedScraps ->
            deleteScraps(selectedScraps)
        }
    }
    NdsEventLogger.eventOnCurrentScreen(logEvent = "contextDelete")
}

private fun NovelViewerActivity.deleteScraps(scraps: List<ViewerScrap>) {
    scraps.forEach { scrap ->
        getNovelViewerViewModel().requestRemoveScrapFromList(scrap)
    }
}
