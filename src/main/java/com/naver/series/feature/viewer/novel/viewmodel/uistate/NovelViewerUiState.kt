/*
 * Models the novel viewer screen as one of three states: loading, a loaded success, or a failure
 * that holds the thrown error. Success keeps what was fetched for the viewer and derives its
 * display values from the ViewerContext and page state in body properties. Those values are set
 * once when the object is built. Because they sit outside the constructor, they take no part in
 * equals, hashCode or the copy arguments, and a copy recomputes them from its new values.
 */
package com.naver.series.feature.viewer.novel.viewmodel.uistate

import com.naver.series.core.device.clock.ServiceClock
import com.naver.series.core.preference.viewer.NovelViewerSettingsPreference
import com.naver.series.data.model.network.viewer.NovelViewerUpdateInfoItemResponse
import com.naver.series.domain.model.contents.agerestriction.AgeRestriction
import com.naver.series.domain.model.viewer.ContentsDownloadMissionResult
import com.naver.series.domain.model.viewer.ViewerContext
import com.naver.series.domain.model.viewer.ViewerVolume
import com.naver.series.domain.model.viewer.end.ViewerEndPromotionBanner
import com.naver.series.domain.model.viewer.end.ViewerEndRecommendBanner
import com.naver.series.domain.model.viewer.novel.NovelViewerLastReadLocation
import com.naver.series.domain.model.viewer.novel.scrap.NovelViewerPageState
import com.naver.series.feature.viewer.common.model.BindableViewerThemeType
import kotlinx.collections.immutable.ImmutableList
import kotlin.math.roundToInt

sealed interface NovelViewerUiState {
    /**
     * Has no data; used before any viewer data exists.
     */
    data object Loading : NovelViewerUiState

    data class Success(
        val serviceClock: ServiceClock,
        val bindableThemeType: BindableViewerThemeType?,
        val contentsNo: Int,
        val deviceId: String,
        val epubViewerExternalUrl: String?,
        val lastReadLocation: NovelViewerLastReadLocation?,
        val novelViewerState: NovelViewerSettingsPreference.State,
        val novelViewerUpdateInfo: NovelViewerUpdateInfoItemResponse?,
        val userId: String,
        val volumeNo: Int,
        val safetyMeasureUrl: String,
        val commentCount: Long,
        val existPendingReadRecord: Boolean,
        val contentsDownloadMissionResult: ContentsDownloadMissionResult?,
        val viewerData: ViewerContext,
        val endViewItems: ImmutableList<*>?,
        val dailyFreePushConfig: Boolean?,
        val pageState: NovelViewerPageState?,
    ) : NovelViewerUiState {
        /**
         * Bookmarks of the current page state, or an empty list when there is no page state.
         */
        val pages = pageState?.bookmarks.orEmpty()
        val ageRestriction: AgeRestriction = viewerData.ageRestriction
        val contentsTitle: String = viewerData.bylineText
        val contentsSubtitle: String? = viewerData.displayVolumeName
        val isNoticeEnabled: Boolean = viewerData.isExclusive
        val pageCount: Int = viewerData.genreNo
        val contentsList = viewerData.integrationLogList
        val previousVolume: ViewerVolume? = viewerData.volumes.preVolume
        val nextVolume: ViewerVolume? = viewerData.volumes.nextVolume
        val promotionBanner: ViewerEndPromotionBanner? = viewerData.promotionBanner
        val recommendBanner: ViewerEndRecommendBanner? = viewerData.recommendBanner
        val seriesName: String? = viewerData.squareThumbnailUrl
        val volumeTitle: String = viewerData.thumbnailUrl
        val displayTitle: String = viewerData.title.orEmpty()
        val downloadUrl: String? = viewerData.volumeUnitName
        val isAdultOnly: Boolean = viewerData.isHasNewScrapUpdate
        // Refreshes the clock before reading the current time
        val currentTime: Long
            get() = serviceClock.also { it.refresh() }.getCurrentTimeMillis()
        val isEndReached: Boolean = viewerData.isSerial
        val chapterList = viewerData.appsFlyerEventList
        val freePassState: Boolean? = viewerData.concernSuggestion
        /**
         * Progress scaled to a whole percent, rounded to the nearest: a progress of 0.456 becomes
         * 45.6 and then 46, and with no page state the result is 0.
         */
        val progressPercent: Int =
            (pageState?.progress?.times(100))?.roundToInt() ?: 0
        /**
         * Picks the location string by layout: single-page and scroll states give their cfi, a
         * spread gives its start, and any other or missing state gives null.
         */
        val pageLabel: String? = when (val state = pageState) {
            is NovelViewerPageState.SinglePage -> state.cfi
            is NovelViewerPageState.Scroll -> state.cfi
            is NovelViewerPageState.SpreadPage -> state.startCfi
            else -> null
        }
        /**
         * End location of a spread, and null for every other page state.
         */
        val spreadLabel: String? = (pageState as? NovelViewerPageState.SpreadPage)?.endCfi
    }

    /**
     * Holds the error that stopped loading.
     */
    data class Fail(val exception: Throwable) : NovelViewerUiState
}
