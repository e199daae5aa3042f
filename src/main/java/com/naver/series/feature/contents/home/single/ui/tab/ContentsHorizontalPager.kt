/*
 * Draws the contents-home tab row above a horizontal pager and picks each page's content by
 * matching the page index against ContentsHomeTabType ordinals. One server-time reading per
 * composition filters the notice list. That filtered list drives both the tab row's new-notice
 * flag and the notices shown on the info tab. The pager state in the properties object sets the
 * pager position and also supplies the tab row's selected index. Both footer property objects are
 * passed through unchanged to every page.
 */
package com.naver.series.feature.contents.home.single.ui.tab

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import com.naver.series.common.ui.compose.component.SeriesLargeScreenDefaults
import com.naver.series.common.ui.compose.component.SeriesShimmerHorizontalPager
import com.naver.series.common.ui.compose.component.footer.SeriesFooterProperties
import com.naver.series.common.ui.compose.component.tab.tabHeight
import com.naver.series.common.ui.compose.theme.LocalNavigator
import com.naver.series.common.ui.compose.theme.LocalSeriesColor
import com.naver.series.core.nstat.NdsEventLogger
import com.naver.series.domain.model.badge.StateBadge
import com.naver.series.domain.model.contents.BannerType
import com.naver.series.extension.android.startActivity
import com.naver.series.extension.kotlin.intOrZero
import com.naver.series.feature.contents.home.common.footer.ContentsHomeFooterProperties
import com.naver.series.feature.contents.home.single.info.ContentsInfoTabContent
import com.naver.series.feature.contents.home.single.info.ContentsInfoTabContentProperties
import com.naver.series.feature.contents.home.single.recommend.RecommendProperties
import com.naver.series.feature.contents.home.single.recommend.RecommendTabContentsScreen
import com.naver.series.feature.contents.home.single.ui.tab.ContentsHomeTabType.CONTENTS_INFO
import com.naver.series.feature.contents.home.single.ui.tab.ContentsHomeTabType.RECOMMEND
import com.naver.series.feature.contents.home.single.ui.tab.ContentsHomeTabType.VOLUME_LIST
import com.naver.series.feature.contents.home.single.volume.NoneServiceVolumeListTabContentsProperties
import com.naver.series.feature.contents.home.single.volume.VolumeListTabContentProperties
import com.naver.series.feature.contents.home.single.volume.NoneServiceVolumeListTabContent
import com.naver.series.feature.contents.home.single.volume.VolumeListTabContent
import com.naver.series.navigator.IntentProvider
import java.time.Instant
import java.time.ZoneId
import java.util.concurrent.TimeUnit

/**
 * Takes the recommend properties only for the recommend page and the two footer objects for all
 * pages; everything else is read from properties and its uiState.
 */
internal @Composable
fun ContentsHorizontalPager(
    properties: ContentsHorizontalPagerProperties,
    seriesFooterProperties: SeriesFooterProperties,
    recommendProperties: RecommendProperties,
    contentsHomeFooterProperties: ContentsHomeFooterProperties,
) {
    // The remember and derivedStateOf wrapper means the value is recomputed only when snapshot
    // state read inside getPreviousPage changes. Readers recompose only when the result actually
    // differs.
    val initialPage by remember {
        derivedStateOf { properties.pagerState.getPreviousPage() }
    }

    // getServerTime runs on every recomposition, and the expiry filter and the 14-day check below
    // share this single value so they cannot disagree.
    val now = properties.getServerTime()

    // A notice stays only while exposeEndDate is strictly after now. The result is null when
    // contents or its notices are null, and empty when every notice has expired.
    val currentNoticeList = properties.uiState.contents
        ?.notices
        ?.filter { it.exposeEndDate > now }
    // Start of the day (Seoul time) of the most recently registered notice
    val startMillis = currentNoticeList
        ?.maxOfOrNull { it.registerDate }
        ?.let { maxDate ->
            val seoulZone = ZoneId.of("Asia/Seoul")
            // The Seoul calendar date is taken so the window counts from midnight: a notice
            // registered at 23:30 Seoul time counts from 00:00 of that same Seoul day.
            val fromDate = Instant.ofEpochMilli(maxDate).atZone(seoulZone).toLocalDate()
            fromDate.atStartOfDay(seoulZone).toInstant().toEpochMilli()
        } ?: 0L
    // The flag is true while now is at most 1,209,600,000 ms (14 days) after that midnight, and
    // also when the start lies in the future, since the difference is then negative. With no
    // current notices startMillis is 0, so the difference equals now itself, which exceeds 14 days
    // for any epoch-millisecond time.
    val hasNewNotice = now - startMillis <= TimeUnit.DAYS.toMillis(14)
    // The tab row shows the update badge only when stateBadge is UP. It selects the derived page
    // index and hands moveToTab through so tab clicks can move the pager.
    ContentsTabRow(
        ContentsTabRowProperties(
            isUpdated = properties.uiState.stateBadge == StateBadge.UP,
            hasNewNotice = hasNewNotice,
            tabHeight = tabHeight,
            selectedTabIndex = initialPage,
            moveToTab = properties.moveToTab,
        )
    )

    // CompositionLocals can only be read during composition, so context and navigator are captured
    // here for use inside the non-composable onClickTag lambda.
    val context = LocalContext.current
    val navigator = LocalNavigator.current
    // Subtracting tabHeight makes the tab row and the pager together occupy exactly pagerHeight.
    SeriesShimmerHorizontalPager(
        modifier = Modifier.height(properties.pagerHeight - tabHeight),
        state = properties.pagerState,
        verticalAlignment = Alignment.Top,
        pageContent = { page ->
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = SeriesLargeScreenDefaults.horizontalStart,
            ) {
                // Pages map to tabs by enum ordinal, so reordering ContentsHomeTabType changes
                // which content each page shows. A page index matching no ordinal draws only the
                // trailing spacer.
                when (page) {
                    VOLUME_LIST.ordinal -> {
                        // This is true only when promotionModel exists and its flag is true; both
                        // volume-list branches below receive the same value.
                        val isShowLatestVolumeLimitMessage =
                            properties.uiState.promotionModel?.isShowLatestVolumeLimitMessage == true
                        // 전권 판매 정지 또는 구매 중지 중
                        // 한가지라도 해당되면 전권이 나오지 않도록 한다.
                        if (!properties.uiState.isPremiumSeries) {
                            // The regular list is the only branch that gets the full contents
                            // object, the right-volume filter and its toggle, the discount pass
                            // count, offline mode, and setStoppedVolumeFilter wired as
                            // showNoneServiceVolume.
                            VolumeListTabContent(
                                VolumeListTabContentProperties(
                                    contents = properties.uiState.contents,
                                    rightVolumeFilter = properties.uiState.rightVolumeFilter,
                                    toggleRightVolumeFilter = properties.toggleRightVolumeFilter,
                                    volumeOrder = properties.uiState.volumeSorting,
                                    toggleVolumeOrder = properties.toggleVolumeOrder,
                                    maxDiscountPassCount = properties.uiState.totalCount,
                                    volumeListUiState = properties.volumeListUiState,
                                    lazyListState = properties.volumeListScrollState,
                                    lastReadVolumeNo = properties.uiState.lastReadVolumeNo,
                                    showLatestVolumeLimitMessage = isShowLatestVolumeLimitMessage,
                                    moveToTab = properties.moveToTab,
                                    relatedInfo = properties.relatedInfo,
                                    accessVolume = properties.accessVolume,
                                    cancelDownload = properties.cancelDownload,
                                    showNoneServiceVolume = properties.setStoppedVolumeFilter,
                                    getServerTime = properties.getServerTime,
                                    pagination = properties.pagination,
                                    isAdultCertified = properties.isAdultCertified,
                                    offlineMode = properties.uiState.offlineMode,
                                    responsiveRecommendItemList = properties.responsiveRecommendItemList,
                                    responsiveItemPagerState = properties.responsiveItemPagerState,
                                    volumeListHeaderCount = properties.volumeListHeaderCount,
                                    hasEventBanner = properties.hasEventBanner,
                                    hasResponsiveRecommend = properties.hasResponsiveRecommend,
                                    serviceType = properties.serviceType,
                                    fastScroller = properties.fastScroller,
                                    refreshPagingData = properties.refreshPagingData,
                                ),
                                seriesFooterProperties,
                                contentsHomeFooterProperties,
                            )
                        } else {
                            // Premium series get this list, which receives the available volume
                            // count converted with intOrZero instead of the contents object, and
                            // no right-volume filter or offline flag.
                            NoneServiceVolumeListTabContent(
                                NoneServiceVolumeListTabContentsProperties(
                                    serviceVolumeCount = properties.uiState.contents?.availableVolumeCount.intOrZero(),
                                    volumeOrder = properties.uiState.volumeSorting,
                                    toggleVolumeOrder = properties.toggleVolumeOrder,
                                    volumeListUiState = properties.volumeListUiState,
                                    relatedInfo = properties.relatedInfo,
                                    lazyListState = properties.volumeListScrollState,
                                    lastReadVolumeNo = properties.uiState.lastReadVolumeNo,
                                    showLatestVolumeLimitMessage = isShowLatestVolumeLimitMessage,
                                    moveToTab = properties.moveToTab,
                                    accessVolume = properties.accessVolume,
                                    cancelDownload = properties.cancelDownload,
                                    getServerTime = properties.getServerTime,
                                    pagination = properties.pagination,
                                    isAdultCertified = properties.isAdultCertified,
                                    responsiveRecommendItemList = properties.responsiveRecommendItemList,
                                    responsiveItemPagerState = properties.responsiveItemPagerState,
                                    volumeListHeaderCount = properties.volumeListHeaderCount,
                                    hasEventBanner = properties.hasEventBanner,
                                    hasResponsiveRecommend = properties.hasResponsiveRecommend,
                                    serviceType = properties.serviceType,
                                    fastScroller = properties.fastScroller,
                                    refreshPagingData = properties.refreshPagingData,
                                ),
                                seriesFooterProperties,
                                contentsHomeFooterProperties,
                            )
                        }
                    }

                    // Builds the info tab from uiState.contents fields plus the notices already
                    // filtered by expiry above.
                    CONTENTS_INFO.ordinal -> {
                        // This relatedInfo is the first free-volume banner of type RANKING, or
                        // null when none exists. It is separate from properties.relatedInfo, which
                        // the volume-list pages use.
                        val relatedInfo =
                            properties.uiState.freeVolumes?.find { it.type == BannerType.RANKING }
                        // Author and publisher fall back to empty strings when contents or the
                        // field is null. The deep-exploration card is shown only when sectionList
                        // has at least one entry.
                        ContentsInfoTabContent(
                            contentsInfoTabContentProperties = ContentsInfoTabContentProperties(
                                relatedInfo = relatedInfo,
                                synopsis = properties.uiState.contents?.synopsis,
                                tags = properties.uiState.contents?.tags,
                                displayAuthor = properties.uiState.contents?.displayAuthor2
                                    ?: "",
                                displayPublisher = properties.uiState.contents?.displayPublisher
                                    ?: "",
                                ageRestrictionDescription = properties.uiState.contents?.ageRestrictionDescription,
                                notices = currentNoticeList,
                                deepInsightList = properties.uiState.sectionList,
                                integrationLogList = properties.uiState.promotionList,
                                onClickTag = { tag ->
                                    properties.uiState.contents?.let {
                                        // The tag screen opens only when contents is non-null,
                                        // carrying the tag sequence, tag name and the content's
                                        // genre number as extras. The "tag" event below is logged
                                        // on every click either way.
                                        navigator.getIntent(
                                            context,
                                            IntentProvider.UniqueName.TAG_CONTENTS,
                                        )
                                            .putExtra("tagSeq", tag.tagSequence)
                                            .putExtra("tagName", tag.tagName)
                                            .putExtra("genreNo", it.genreNo)
                                            .startActivity(context)
                                    }
                                    NdsEventLogger.eventOnCurrentScreen("tag")
                                },
                                offlineMode = properties.uiState.offlineMode,
                                showDeepExplorationContentsInfoCard = !properties.uiState.sectionList.isNullOrEmpty(),
                            ),
                            seriesFooterProperties,
                            contentsHomeFooterProperties,
                        )
                    }

                    // The recommend page uses none of this pager's properties; it draws only from
                    // recommendProperties and the two footer objects.
                    RECOMMEND.ordinal -> {
                        RecommendTabContentsScreen(
                            seriesFooterProperties,
                            recommendProperties,
                            contentsHomeFooterProperties
                        )
                    }
                }
                // Takes the leftover column height below the tab content and paints it with
                // b11.
                Spacer(
                    modifier = SeriesLargeScreenDefaults.itemModifier().weight(1f)
                        .background(LocalSeriesColor.current.b11)
                )
            }
        },
    )
}
