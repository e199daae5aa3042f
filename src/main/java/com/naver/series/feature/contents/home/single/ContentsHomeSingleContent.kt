/*
 * Lays out the single contents home by turning screen state and ContentsHomeViewModel methods into
 * property objects for three children: ContentsCommonInfo, ContentsHorizontalPager and
 * ContentsBottomMenus. Callbacks are lambdas or method references into the view model, so user
 * actions go to the view model and new state comes back through contentsHomeUiState. pagerHeight
 * is computed once and used both for the column height and as the pager's height. Several lambdas
 * take untyped arguments and cast them to Long, ServiceType, String, Boolean or
 * ContentsHomeEventType, so an argument of another type throws ClassCastException at the cast.
 */
package com.naver.series.feature.contents.home.single

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.naver.series.common.ui.compose.component.SeriesLargeScreenDefaults
import com.naver.series.common.ui.compose.component.SeriesShimmerHorizontalPagerState
import com.naver.series.common.ui.compose.component.footer.SeriesFooterProperties
import com.naver.series.common.ui.compose.theme.LocalOverlayBoundsMap
import com.naver.series.common.ui.compose.theme.reportBoundsToOverlayMap
import com.naver.series.common.ui.viewer.starter.ViewerStarterViewModel
import com.naver.series.core.architecture.uistate.successValueOrNull
import com.naver.series.domain.model.common.ServiceType
import com.naver.series.domain.model.contents.RelatedInfo
import com.naver.series.feature.contents.home.ContentsHomeViewModel
import com.naver.series.feature.contents.home.common.footer.ContentsHomeFooterProperties
import com.naver.series.feature.contents.home.single.recommend.RecommendProperties
import com.naver.series.feature.contents.home.single.ui.ContentsCommonInfo
import com.naver.series.feature.contents.home.single.ui.ContentsCommonInfoProperties
import com.naver.series.feature.contents.home.single.ui.bottommenus.ContentsBottomMenus
import com.naver.series.feature.contents.home.single.ui.bottommenus.ContentsBottomMenusProperties
import com.naver.series.feature.contents.home.single.ui.tab.ContentsHomeTabType
import com.naver.series.feature.contents.home.single.ui.tab.ContentsHorizontalPager
import com.naver.series.feature.contents.home.single.ui.tab.ContentsHorizontalPagerProperties
import com.naver.series.feature.contents.home.single.volume.fastscroll.FastScroller
import com.naver.series.feature.contents.home.single.volume.responsive.ResponsiveRecommendPresentationData
import com.naver.series.feature.contents.home.uistate.ContentsHomeEventType
import com.naver.series.feature.contents.home.uistate.ContentsHomeUiState
import com.naver.series.feature.contents.home.uistate.DownloadSessionUiState
import com.naver.series.feature.contents.home.uistate.VolumeListUiState
import com.naver.series.throttler.Throttler

/**
 * Body of the single contents home inside its BoxWithConstraints: a scrollable column with the
 * common info and the tab pager, and the bottom menus aligned to the bottom of the box, so the
 * menus overlay the scrolling content.
 */
@Suppress("LongParameterList", "LongMethod")
@Composable
internal fun BoxWithConstraintsScope.ContentsHomeSingleContent(
    contentPadding: PaddingValues,
    scrollState: ScrollState,
    nestedScrollConnection: NestedScrollConnection,
    contentsHomeUiState: ContentsHomeUiState,
    contentsHomeViewModel: ContentsHomeViewModel,
    familyPromotionThrottler: Throttler,
    viewerStarterViewModel: ViewerStarterViewModel,
    properties: ContentsHomeSingleUIProperties,
    recommendProperties: RecommendProperties,
    listState: LazyListState,
    headerItemCount: Int,
    hasEventOrRankingBanner: Boolean,
    hasBanners: Boolean,
    eventOrRanking: RelatedInfo?,
    bannerPagerState: PagerState,
    bannerList: List<*>?,
    volumeListUiState: VolumeListUiState,
    scroller: FastScroller?,
    quickViewBottomSheetHeight: Dp,
    bottomMenuUiState: DownloadSessionUiState,
    tabPagerState: SeriesShimmerHorizontalPagerState,
    onSelectTab: (ContentsHomeTabType) -> Unit,
    onFocusTab: (ContentsHomeTabType) -> Unit,
) {
    // Height left for the column once the content padding is taken from the box height.
    val pagerHeight = maxHeight - contentPadding.calculateTopPadding() - contentPadding.calculateBottomPadding()

    // Padding comes before height, so the fixed height is the visible area inside the padding.
    // nestedScroll shares scroll deltas with the inner pager and list.
    Column(
        modifier = SeriesLargeScreenDefaults.containerModifier()
            .padding(contentPadding)
            .height(pagerHeight)
            .verticalScroll(scrollState)
            .nestedScroll(nestedScrollConnection),
        horizontalAlignment = SeriesLargeScreenDefaults.horizontalStart,
    ) {
        // Arguments are passed by position, so swapping two lambdas of the same type still
        // compiles but wires the wrong action. The daily-free participation lambda casts its
        // ticket sequence to Long, and the event lambda casts its argument to
        // ContentsHomeEventType.
        ContentsCommonInfo(
            ContentsCommonInfoProperties(
                onSelectTab,
                onFocusTab,
                contentsHomeUiState,
                { ticketSequence -> contentsHomeViewModel.requestDailyFreeParticipate(ticketSequence as Long) },
                {
                    // The dialog event carries the current contentsNo.
                    contentsHomeViewModel.triggerEvent(
                        ContentsHomeEventType.ShowDailyFreeStopDialog(contentsHomeViewModel.contentsNo)
                    )
                },
                { eventType -> contentsHomeViewModel.triggerEvent(eventType as ContentsHomeEventType) },
                contentsHomeViewModel::refreshCommentCount,
                contentsHomeViewModel::refreshAll,
            )
        )
        // isAdultCertified is true only when contentsHome is a success whose adultCertified is
        // true; loading, failure or a null value all give false. From the untyped bannerList only
        // ResponsiveRecommendPresentationData items reach the pager: three banners with one of
        // that type pass a list of one, and a null list passes null. The footer's bottom padding
        // is quickViewBottomSheetHeight plus 18 dp, so a 56 dp sheet gives 74 dp. The footer gets
        // the service type's name and a lend-right day count that is null when contents or its
        // price tag is null.
        ContentsHorizontalPager(
            ContentsHorizontalPagerProperties(
                accessVolume = properties.accessVolume,
                cancelDownload = properties.cancelDownload,
                getServerTime = properties.getServerTime,
                hasEventBanner = hasEventOrRankingBanner,
                hasResponsiveRecommend = hasBanners,
                isAdultCertified = contentsHomeUiState.contentsHome.successValueOrNull()?.adultCertified == true,
                moveToTab = onSelectTab,
                pagerHeight = pagerHeight,
                pagerState = tabPagerState,
                pagination = contentsHomeViewModel,
                relatedInfo = eventOrRanking,
                responsiveItemPagerState = bannerPagerState,
                responsiveRecommendItemList = bannerList?.filterIsInstance<ResponsiveRecommendPresentationData>(),
                setStoppedVolumeFilter = contentsHomeViewModel::markPaybackShownAndReload,
                toggleRightVolumeFilter = contentsHomeViewModel::toggleFlagAndRefresh,
                toggleVolumeOrder = contentsHomeViewModel::toggleVolumeOrderAndRefresh,
                uiState = contentsHomeUiState,
                volumeListHeaderCount = headerItemCount,
                volumeListScrollState = listState,
                volumeListUiState = volumeListUiState,
                serviceType = contentsHomeUiState.serviceType,
                fastScroller = scroller,
                refreshPagingData = { offset -> contentsHomeViewModel.refresh(offset) },
            ),
            SeriesFooterProperties(
                SeriesLargeScreenDefaults.itemModifier().padding(bottom = quickViewBottomSheetHeight + 18.dp)
            ),
            recommendProperties,
            ContentsHomeFooterProperties(
                contentsHomeUiState.serviceType.name,
                contentsHomeUiState.contents?.contentsPriceTag?.lendRightDayCount
            )
        )
    }
    // The menu's bounds go to the overlay map so overlays know where it sits.
    ContentsBottomMenus(
        ContentsBottomMenusProperties(
            modifier = Modifier.align(Alignment.BottomCenter)
                .reportBoundsToOverlayMap(LocalOverlayBoundsMap.current),
            giftBox = contentsHomeUiState.promotionModel?.giftBox,
            receiveGiftBox = { giftBox -> giftBox?.let { contentsHomeViewModel.receiveGiftBox(it.ticketSequence) } },
            quickView = contentsHomeUiState.quickView,
            scrollToVolume = {
                // With no last-read volume this does nothing: no tab switch and no index move.
                contentsHomeUiState.lastReadVolumeNo?.let { lastReadVolumeNo ->
                    onFocusTab(ContentsHomeTabType.VOLUME_LIST)
                    // onFocusTab is called before the move, so a switch to the volume list tab is
                    // requested before the view model moves to the last-read volume.
                    contentsHomeViewModel.moveToVolumeIndex(lastReadVolumeNo, false, false)
                }
            },
            startViewer = { contentsNo, volumeNo, serviceType, volumeName, free ->
                // The viewer is only reached through the throttler, never directly.
                familyPromotionThrottler.tryRun {
                    // contentsNo and volumeNo arrive as Long and are narrowed with toInt, so a
                    // value above Int.MAX_VALUE wraps: 2147483648 becomes -2147483648. The other
                    // arguments are cast to ServiceType, String and Boolean?, so a null free
                    // passes through while a null volumeName throws. If tryRun does not run the
                    // block, no viewer starts.
                    viewerStarterViewModel.startViewer(
                        (contentsNo as Long).toInt(),
                        (volumeNo as Long).toInt(),
                        serviceType as ServiceType,
                        volumeName as String,
                        free as Boolean?
                    )
                }
            },
            downloadSessionUiState = bottomMenuUiState,
            retryDownloadSession = properties.retryDownloadSession,
            cancelDownloadSession = properties.cancelDownloadSession,
            openDownloadList = properties.openDownloadList,
            offlineMode = contentsHomeUiState.offlineMode,
            rightVolumeFilter = contentsHomeUiState.rightVolumeFilter,
        )
    )
}
