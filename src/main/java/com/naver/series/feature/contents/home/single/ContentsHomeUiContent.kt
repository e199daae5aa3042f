/*
 * Draws the contents home body inside a BoxWithConstraints. A padded, vertically scrolling column
 * holds the common info, an ad when categories exist, and the tab pager, and the bottom menus are
 * pinned to the bottom center. Every state holder, view model and helper comes in through the
 * constructor. invoke turns them into remembered callbacks that send user actions to the contents
 * home view model, the recommend view model, the viewer starter and the pager, scroll and list
 * states. List scrolls are launched as coroutines in the supplied scope, so they run after the
 * synchronous view model calls that come before them.
 */
package com.naver.series.feature.contents.home.single

import android.content.Context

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
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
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
import com.naver.series.domain.model.common.ServiceType
import com.naver.series.domain.model.contents.RelatedInfo
import com.naver.series.feature.contents.home.ContentsHomeViewModel
import com.naver.series.feature.contents.home.common.ad.ContentsHomeAd
import com.naver.series.feature.contents.home.common.footer.ContentsHomeFooterProperties
import com.naver.series.feature.contents.home.single.recommend.ContentsHomeRecommendViewModel
import com.naver.series.feature.contents.home.single.ui.ContentsCommonInfo
import com.naver.series.feature.contents.home.single.ui.ContentsCommonInfoProperties
import com.naver.series.feature.contents.home.single.ui.bottommenus.ContentsBottomMenus
import com.naver.series.feature.contents.home.single.ui.bottommenus.ContentsBottomMenusProperties
import com.naver.series.feature.contents.home.single.ui.tab.ContentsHomeTabType
import com.naver.series.feature.contents.home.single.ui.tab.ContentsHorizontalPager
import com.naver.series.feature.contents.home.single.ui.tab.ContentsHorizontalPagerProperties
import com.naver.series.feature.contents.home.single.volume.fastscroll.FastScroller
import com.naver.series.feature.contents.home.uistate.ContentsHomeEventType
import com.naver.series.feature.contents.home.uistate.ContentsHomeUiState
import com.naver.series.feature.contents.home.uistate.DownloadSessionUiState
import com.naver.series.feature.contents.home.uistate.VolumeListUiState
import com.naver.series.navigator.Navigator
import com.naver.series.throttler.Throttler

import kotlinx.coroutines.launch
import kotlinx.coroutines.CoroutineScope

/**
 * Body of the contents home inside its BoxWithConstraints: a scrollable column with the common info
 * and the tab pager, and the bottom menus aligned to the bottom of the box.
 */
@Suppress("LongParameterList")
internal class ContentsHomeUiContent(
    private val contentPadding: PaddingValues,
    private val scrollState: ScrollState,
    private val nestedScrollConnection: NestedScrollConnection,
    private val uiState: ContentsHomeUiState,
    private val viewModel: ContentsHomeViewModel,
    private val scope: CoroutineScope,
    private val tabPagerState: SeriesShimmerHorizontalPagerState,
    private val throttler: Throttler,
    private val viewerStarterViewModel: ViewerStarterViewModel,
    private val properties: ContentsHomeSingleUIProperties,
    private val recommendViewModel: ContentsHomeRecommendViewModel,
    private val listState: LazyListState,
    private val headerCount: Int,
    private val hasEventBanner: Boolean,
    private val hasResponsiveRecommend: Boolean,
    private val relatedInfo: RelatedInfo,
    private val responsiveItemPagerState: PagerState,
    private val volumeListUiState: VolumeListUiState,
    private val fastScroller: FastScroller,
    private val bottomInset: Dp,
    private val relatedInfoState: State<List<*>>,
    private val recommendState: State<*>,
    private val navigator: Navigator,
    private val context: Context,
    private val downloadSessionState: State<DownloadSessionUiState>
) {

    /**
     * Must be called from composition with the enclosing BoxWithConstraints scope. The column is
     * emitted before the bottom menus, so in the box the menus are layered above the scrolling
     * content.
     */
    @Composable
    operator fun invoke(boxScope: BoxWithConstraintsScope) {
        // Height left for the column once the content padding is taken from the box height.
        val bottomInset2 = boxScope.maxHeight - contentPadding.calculateTopPadding() - contentPadding.calculateBottomPadding()

        val selector = SeriesLargeScreenDefaults
        // The column's viewport gets the fixed height computed above, for example a 800dp box with
        // 24dp top and 16dp bottom padding gives 760dp. Content beyond that height scrolls through
        // scrollState, and the nested scroll connection takes part in the nested scrolling of the
        // column's content.
        Column(
            modifier = selector.containerModifier()
                .padding(contentPadding)
                .height(bottomInset2)
                .verticalScroll(scrollState)
                .nestedScroll(nestedScrollConnection),
            horizontalAlignment = selector.horizontalStart
        ) {
            // Each callback is remembered against the values it captures, so children get the same
            // lambda until one of those keys changes. This one passes only the pager state to
            // moveToTab, while the next also hands the column's scrollState to scrollToTab.
            val onTabTypeRequested = remember(scope, tabPagerState) {
                { type: ContentsHomeTabType -> moveToTab(scope, tabPagerState, type) }
            }
            val onTabTypeSelected = remember(scope, tabPagerState, scrollState) {
                { tab: ContentsHomeTabType -> scrollToTab(scope, tabPagerState, scrollState, tab) }
            }
            // Forwards the tapped volume number unchanged to the view model's selectVolume.
            val onVolumeRequested = remember(viewModel) {
                { volumeNo: Long -> selectVolume(viewModel, volumeNo) }
            }
            val onDailyFreeStopRequested = remember(viewModel) {
                { showDailyFreeStopDialog(viewModel) }
            }
            // Method references are remembered per view model instance, so the lambda stays the
            // same across recompositions.
            val onEventTypeRequested = remember(viewModel) { viewModel::triggerEvent }
            val onDailyFreeStartRequested = remember(viewModel) { viewModel::startDailyFree }
            // Refreshes the contents first and then the recommendations, using the helper below.
            val onManualRefreshRequested = remember(viewModel, recommendViewModel) {
                { refreshContents(viewModel, recommendViewModel) }
            }
            ContentsCommonInfo(
                ContentsCommonInfoProperties(
                    onTabTypeRequested,
                    onTabTypeSelected,
                    uiState,
                    onVolumeRequested,
                    onDailyFreeStopRequested,
                    onEventTypeRequested,
                    onDailyFreeStartRequested,
                    onManualRefreshRequested
                )
            )
            // The value is copied to a local so the null check allows a smart cast. No ad is
            // composed while categoryMap is null.
            val categories = uiState.categoryMap
            if (categories != null) {
                ContentsHomeAd(categories)
            }
            val onRefreshAll = remember(viewModel) { viewModel::refreshAll }
            val accessVolume = properties.accessVolume
            val checkIfNeedGetServerTime = properties.checkIfNeedGetServerTime
            // This is read on every recomposition and is not remembered, so the pager always gets
            // the recommend view model's current answer.
            val isTermsAgreed = recommendViewModel.termsAgreed()
            // Reading State.value during composition subscribes this composable, so a new
            // related-info list triggers recomposition.
            val relatedInfoList = relatedInfoState.value
            val serviceType = uiState.serviceType
            val onRefreshTab = remember(viewModel) { viewModel::refresh }
            // headerCount is a key because the reported position is offset by it. Any change
            // rebuilds the callback with the new count.
            val onScrollPositionReported = remember(properties, listState, headerCount) {
                { index: Int, index2: Int ->
                    reportScrollPosition(
                        properties,
                        listState,
                        headerCount,
                        index,
                        index2
                    )
                }
            }
            // This is built the same way as onTabTypeRequested, but is handed to the pager instead
            // of the common info.
            val onTabMoved = remember(scope, tabPagerState) {
                { tab: ContentsHomeTabType -> moveToTab(scope, tabPagerState, tab) }
            }
            val onFirstVolumeRequested = remember(viewModel, scope, listState) {
                { scrollToFirstVolume(viewModel, scope, listState) }
            }
            val onLastVolumeRequested = remember(viewModel, scope, listState) {
                { scrollToLastVolume(viewModel, scope, listState) }
            }
            // The footer's bottom padding is the bottom inset plus 18dp, for example a 48dp inset
            // gives 66dp. The footer also receives the service type name and the lend-right day
            // count, which is null when contents or its price tag is missing.
            ContentsHorizontalPager(
                ContentsHorizontalPagerProperties(
                    accessVolume,
                    onScrollPositionReported,
                    checkIfNeedGetServerTime,
                    hasEventBanner,
                    hasResponsiveRecommend,
                    isTermsAgreed,
                    onTabMoved,
                    bottomInset2,
                    tabPagerState,
                    viewModel,
                    relatedInfo,
                    responsiveItemPagerState,
                    relatedInfoList,
                    onRefreshAll,
                    onFirstVolumeRequested,
                    onLastVolumeRequested,
                    uiState,
                    headerCount,
                    listState,
                    volumeListUiState,
                    serviceType,
                    fastScroller,
                    onRefreshTab
                ),
                SeriesFooterProperties(
                    selector.itemModifier.padding(bottom = bottomInset + 18.dp)
                ),
                createRecommendProperties(recommendViewModel, recommendState, navigator, context),
                ContentsHomeFooterProperties(
                    uiState.serviceType.name,
                    uiState.contents?.contentsPriceTag?.lendRightDayCount
                )
            )
        }
        // align needs a BoxScope receiver, hence with(boxScope). The menu bounds are then reported
        // to the overlay map taken from the composition local.
        val bottomMenuModifier = with(boxScope) {
            Modifier.align(Alignment.BottomCenter)
        }.reportBoundsToOverlayMap(
            LocalOverlayBoundsMap.current
        )
        val giftBoxPromotion = uiState.promotionModel?.giftBoxPromotionModel
        val onGiftBoxReceived = remember(viewModel) { viewModel::receiveGiftBox }
        val streamQuickView = uiState.quickView
        // uiState is a key, so the lambda is rebuilt whenever the UI state changes and always
        // reads the current lastReadVolumeNo.
        val openVolumeList = remember(uiState, scope, tabPagerState, scrollState, viewModel) {
            { onVolumeListRequested(uiState, viewModel, scope, tabPagerState, scrollState) }
        }
        // The lambda's arguments map in order onto startViewerThrottled's parameters: volume
        // number, service type entity id, service type, volume name and gift box flag.
        val onViewerStart = remember(throttler, viewerStarterViewModel) {
            { volumeNo: Int, serviceTypeEntityId: Int, serviceType: ServiceType, volumeName: String, isGiftBox: Boolean? ->
                startViewerThrottled(
                    throttler,
                    viewerStarterViewModel,
                    volumeNo,
                    serviceTypeEntityId,
                    serviceType,
                    volumeName,
                    isGiftBox
                )
            }
        }
        // Reading the download session value here recomposes the bottom menus when the session
        // state changes.
        val downloadSessionUiState = downloadSessionState.value
        val retryDownloadSession = properties.retryDownloadSession
        val onDownloadClick = properties.onDownloadClick
        val openDownloadList = properties.openDownloadList
        val isOfflineMode = uiState.offlineMode
        val isRightVolumeFilter = uiState.rightVolumeFilter
        ContentsBottomMenus(
            ContentsBottomMenusProperties(
                bottomMenuModifier,
                giftBoxPromotion,
                onGiftBoxReceived,
                streamQuickView,
                openVolumeList,
                onViewerStart,
                downloadSessionUiState,
                retryDownloadSession,
                onDownloadClick,
                openDownloadList,
                isOfflineMode,
                isRightVolumeFilter
            )
        )
    }

    /**
     * Passes both indices through and adds the first visible list index minus the header rows,
     * clamped at zero. For example, with 3 headers a first visible index of 10 gives 7, and an
     * index of 1 gives 0, not −2.
     */
    private fun reportScrollPosition(
        properties: ContentsHomeSingleUIProperties,
        listState: LazyListState,
        headerCount: Int,
        index: Int,
        index2: Int
    ) {
        properties.onVolumeScroll.invoke(
            index,
            index2,
            (listState.firstVisibleItemIndex - headerCount).coerceAtLeast(0)
        )
    }

    /**
     * The view model call runs synchronously. The jump to item 0 is launched in the scope and
     * happens after that call returns, without animation.
     */
    private fun scrollToFirstVolume(
        viewModel: ContentsHomeViewModel,
        scope: CoroutineScope,
        listState: LazyListState
    ) {
        viewModel.moveToTab()
        scope.launch { listState.scrollToItem(0) }
    }

    /**
     * Rather than scrolling to the end, this flips the volume order through the view model and
     * then launches a jump to index 0 of the list.
     */
    private fun scrollToLastVolume(
        viewModel: ContentsHomeViewModel,
        scope: CoroutineScope,
        listState: LazyListState
    ) {
        viewModel.toggleVolumeOrderAndRefresh()
        scope.launch { listState.scrollToItem(0) }
    }

    private fun selectVolume(viewModel: ContentsHomeViewModel, no: Long) {
        viewModel.selectVolume(no)
    }

    /**
     * Sends a dialog event carrying the view model's current contentsNo instead of showing a
     * dialog directly.
     */
    private fun showDailyFreeStopDialog(viewModel: ContentsHomeViewModel) {
        viewModel.triggerEvent(ContentsHomeEventType.ShowDailyFreeStopDialog(viewModel.contentsNo))
    }

    /**
     * Both refreshes are started one after the other from the same call, with the contents refresh
     * first.
     */
    private fun refreshContents(
        viewModel: ContentsHomeViewModel,
        recommendViewModel: ContentsHomeRecommendViewModel
    ) {
        viewModel.refreshAll()
        recommendViewModel.refresh()
    }

    /**
     * Does nothing when no last-read volume is known. Otherwise it switches to the VOLUME_LIST tab
     * through scrollToTab, and then asks the view model to move to that volume number with both
     * flags false.
     */
    private fun onVolumeListRequested(
        uiState: ContentsHomeUiState,
        viewModel: ContentsHomeViewModel,
        scope: CoroutineScope,
        tabPagerState: SeriesShimmerHorizontalPagerState,
        scrollState: ScrollState
    ) {
        val read = uiState.lastReadVolumeNo
        if (read != null) {
            scrollToTab(
                scope,
                tabPagerState,
                scrollState,
                ContentsHomeTabType.VOLUME_LIST
            )
            viewModel.moveToServiceIndex(
                read,
                false,
                false
            )
        }
    }

    /**
     * The viewer start is wrapped in throttler.tryRun, so whether the block runs for a given tap
     * is decided by the throttler. type, type2, str and z carry the volume number, entity id,
     * volume name and gift box flag from the bottom menu callback.
     */
    private fun startViewerThrottled(
        throttler: Throttler,
        viewerStarterViewModel: ViewerStarterViewModel,
        type: Int,
        type2: Int,
        serviceType: ServiceType,
        str: String,
        z: Boolean?
    ) {
        throttler.tryRun {
            startViewer(
                viewerStarterViewModel,
                type,
                type2,
                serviceType,
                str,
                z
            )
        }
    }

    /**
     * Forwards all five arguments to the viewer starter view model in the order received.
     */
    private fun startViewer(
        viewerStarterViewModel: ViewerStarterViewModel,
        i: Int,
        type: Int,
        serviceType: ServiceType,
        str: String,
        z: Boolean?
    ) {
        viewerStarterViewModel.startViewer(
            i,
            type,
            serviceType,
            str,
            z
        )
    }
}
