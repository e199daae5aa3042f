/*
 * Holds the raw pieces of novel viewer state and turns them into a Loading, Fail or Success screen
 * state. NovelViewerUiData is an immutable data class, so each change arrives as a new copy, and
 * every derived property below is recomputed for that copy. The toUiState method checks for an
 * error first, then for the required fields, and only then builds Success from these fields plus
 * the end-view sections the caller supplies. The class also splits scraps into bookmark and
 * highlight note lists, and reads the current service time from the shared clock.
 */
package com.naver.series.feature.viewer.novel.viewmodel.uistate

import com.naver.series.core.device.clock.ServiceClock
import com.naver.series.core.preference.viewer.NovelViewerSettingsPreference
import com.naver.series.data.mapper.viewer.novel.ViewerThemeTypeMapper
import com.naver.series.data.model.network.viewer.NovelViewerUpdateInfoItemResponse
import com.naver.series.domain.model.scrap.ViewerScrap
import com.naver.series.domain.model.viewer.ContentsDownloadMissionResult
import com.naver.series.domain.model.viewer.ViewerContext
import com.naver.series.domain.model.viewer.novel.NovelViewerLastReadLocation
import com.naver.series.domain.model.viewer.novel.scrap.NovelViewerPageState
import com.naver.series.feature.viewer.common.end.mapper.EndViewItemListToEndViewSectionUiStateListMapper
import com.naver.series.feature.viewer.common.end.model.EndViewSectionUiState
import com.naver.series.feature.viewer.common.mapper.ViewerThemeTypeToBindableViewerThemeTypeMapper
import kotlinx.collections.immutable.ImmutableList
import kotlin.math.roundToInt

/**
 * The required constructor values (clock, device id, mappers, flags, safety URL, update info) must
 * be supplied up front, while the loaded data starts as null or false and arrives through later
 * copies.
 */
data class NovelViewerUiData(
    private val serviceClock: ServiceClock,
    private val commentCount: Long? = null,
    val contentsDownloadMissionResult: ContentsDownloadMissionResult? = null,
    val contentsNo: Int? = null,
    private val dailyFreePushConfig: Boolean? = null,
    private val deviceId: String,
    private val endViewItemListToEndViewSectionUiStateListMapper: EndViewItemListToEndViewSectionUiStateListMapper,
    private val epubViewerExternalUrl: String? = null,
    private val exception: Exception? = null,
    val existPendingReadRecord: Boolean = false,
    val isDebug: Boolean,
    private val isEpubViewerExternalUrlResolved: Boolean = false,
    val isPerformanceTraceStarted: Boolean = false,
    val isStatusBarVisible: Boolean,
    private val lastReadLocation: NovelViewerLastReadLocation? = null,
    val pageState: NovelViewerPageState? = null,
    val safetyMeasureUrl: String,
    val scraps: List<ViewerScrap>? = null,
    private val settingState: NovelViewerSettingsPreference.State? = null,
    val updateInfo: NovelViewerUpdateInfoItemResponse?,
    val userId: String? = null,
    val viewerData: ViewerContext? = null,
    private val viewerThemeTypeMapper: ViewerThemeTypeMapper,
    private val viewerThemeTypeToBindableViewerThemeTypeMapper: ViewerThemeTypeToBindableViewerThemeTypeMapper,
    val volumeNo: Int? = null,
    val isSyncCompleted: Boolean = false,
    val isReadLocationLoaded: Boolean = false,
    // Set by a set-up that opens the first page, ignoring the saved locations.
    val isClearLocation: Boolean = false,
    val isOverlayVisible: Boolean = false,
) {
    // End-view sections are passed in rather than built here, so the caller decides when and how
    // they are mapped.
    fun toUiState(
        endViewSectionUiStateList: ImmutableList<EndViewSectionUiState>
    ): NovelViewerUiState {
        // Branch order matters: a stored exception gives Fail even when every required field is
        // still missing.
        when {
            exception != null -> {
                return NovelViewerUiState.Fail(
                    exception = exception
                )
            }

            // Any single gap keeps Loading. For example, with userId set but volumeNo null, the
            // result is still Loading. Because these are vals, passing this check lets the else
            // branch use them as non-null.
            isEpubViewerExternalUrlResolved.not() || userId == null || settingState == null || contentsNo == null || volumeNo == null || viewerData == null -> {
                return NovelViewerUiState.Loading
            }

            else -> {
                // The theme goes through two mappers in turn, and bindableThemeType is null when
                // settingState has no themeType. A null commentCount is sent as 0.
                return NovelViewerUiState.Success(
                    serviceClock = serviceClock,
                    bindableThemeType = settingState.themeType?.let(
                        viewerThemeTypeMapper::map
                    )?.let(viewerThemeTypeToBindableViewerThemeTypeMapper::map),
                    contentsNo = contentsNo,
                    deviceId = deviceId,
                    epubViewerExternalUrl = epubViewerExternalUrl,
                    lastReadLocation = lastReadLocation,
                    novelViewerState = settingState,
                    novelViewerUpdateInfo = updateInfo,
                    userId = userId,
                    volumeNo = volumeNo,
                    safetyMeasureUrl = safetyMeasureUrl,
                    commentCount = commentCount ?: 0,
                    existPendingReadRecord = existPendingReadRecord,
                    contentsDownloadMissionResult = contentsDownloadMissionResult,
                    viewerData = viewerData,
                    endViewItems = endViewSectionUiStateList,
                    dailyFreePushConfig = dailyFreePushConfig,
                    pageState = pageState
                )
            }
        }
    }

    // These properties are computed once, when the object is built. Each is null when viewerData
    // is null, except title and subtitle, which fall back to an empty string.
    val ageRestriction = viewerData?.ageRestriction
    val dailyFreePromotion = viewerData?.dailyFree
    val title = viewerData?.bylineText.orEmpty()
    val seriesName = viewerData?.displayVolumeName
    val isCompleted = viewerData?.isExclusive
    val volumeCount = viewerData?.genreNo
    val recommendList = viewerData?.integrationLogList
    val endViewItems = viewerData?.endViewItems
    val volume = viewerData?.volumes?.nextVolume
    val volumeNumber = volume?.volumeNo
    val endPromotionBanner = viewerData?.promotionBanner
    val endRecommendBanner = viewerData?.recommendBanner
    val isPaid = viewerData?.isSerial
    val thumbnailUrl = viewerData?.squareThumbnailUrl
    val authorName = viewerData?.thumbnailUrl
    val subtitle = viewerData?.title.orEmpty()
    val genre = viewerData?.volumeUnitName
    val relatedList = viewerData?.brazeEventList
    val bookmarkList = viewerData?.appsFlyerEventList
    // The progress fraction is scaled to a whole percent. For example, progress 0.456f gives 45.6,
    // which rounds to 46. A missing pageState gives 0.
    val readingPercent = ((pageState?.progress ?: 0f) * 100).roundToInt()
    // With no pageState, this is an empty list rather than null.
    val pageList = pageState?.bookmarks.orEmpty()
    val isLastPageReached = pageState?.hasPageBookmark ?: false
    // Until sync completes, this stays Loading even if scraps are already present. After sync,
    // null scraps give an empty Loaded list. The match on "BOOKMARK" is exact and case-sensitive.
    val bookmarkNoteState: NovelViewerReadingNoteUiState = if (isSyncCompleted) {
        NovelViewerReadingNoteUiState.Loaded(scraps.orEmpty().filter { it.scrapType == "BOOKMARK" })
    } else {
        NovelViewerReadingNoteUiState.Loading
    }
    val highlightNoteState: NovelViewerReadingNoteUiState = if (isSyncCompleted) {
        // HIGHLIGHT and MEMO scraps share this one list. A scrap of any other type shows up in
        // neither note state.
        NovelViewerReadingNoteUiState.Loaded(scraps.orEmpty().filter { it.scrapType in listOf("HIGHLIGHT", "MEMO") })
    } else {
        NovelViewerReadingNoteUiState.Loading
    }

    // The clock is refreshed on every call, before the read, so the returned millis follow the
    // latest refresh.
    fun getServiceTime(): Long {
        serviceClock.refresh()
        return serviceClock.getCurrentTimeMillis()
    }
}
