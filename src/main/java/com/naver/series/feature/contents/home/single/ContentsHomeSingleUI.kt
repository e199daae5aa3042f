/*
 * Builds the single-title home screen: it collects UI state from the home, recommendation and
 * download view models, derives banner and header counts, and passes them with shared scroll and
 * pager states to ContentsHomeSingleContent inside a Scaffold whose top bar is ContentsToolbar.
 * The outer scrollState is shared by the nested scroll connection, the toolbar and focusToTab. The
 * lazy listState is shared by the fast scroller, volume-index jumps and the banner-arrival scroll.
 * Tab pages are offset by one from the enum ordinals, and the page-view logger undoes that offset.
 * One-shot view model events are collected in LaunchedEffects that call back into the local tab
 * helpers.
 */
package com.naver.series.feature.contents.home.single

import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.animateScrollBy
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.compose.LifecycleResumeEffect
import com.naver.series.common.ui.compose.component.SeriesLargeScreenDefaults
import com.naver.series.common.ui.compose.component.rememberSeriesShimmerHorizontalPagerState
import com.naver.series.common.ui.compose.component.snackbar.SeriesSnackbarHost
import com.naver.series.common.ui.compose.component.toolbar.ToolbarHeight
import com.naver.series.common.ui.compose.extension.toLocalDensityPx
import com.naver.series.common.ui.compose.logger.LocalClientLogger
import com.naver.series.common.ui.compose.theme.LocalNavigator
import com.naver.series.common.ui.compose.theme.LocalSeriesColor
import com.naver.series.common.ui.compose.utils.ObservePageTabView
import com.naver.series.common.ui.viewer.starter.ViewerStarterViewModel
import com.naver.series.core.architecture.uistate.successValueOrNull
import com.naver.series.domain.model.contents.BannerType
import com.naver.series.domain.model.contentshome.ContentsHome
import com.naver.series.extension.kotlin.orZero
import com.naver.series.feature.contents.home.ContentsHomeViewModel
import com.naver.series.feature.contents.home.single.download.viewmodel.ContentsHomeDownloadViewModel
import com.naver.series.feature.contents.home.single.recommend.ContentsHomeRecommendViewModel
import com.naver.series.feature.contents.home.single.recommend.RecommendProperties
import com.naver.series.feature.contents.home.single.ui.bottommenus.QuickViewHeight
import com.naver.series.feature.contents.home.single.ui.nestedscroll.rememberContentsNestedScrollConnection
import com.naver.series.feature.contents.home.single.ui.tab.ContentsHomeTabType
import com.naver.series.feature.contents.home.single.ui.toolbar.ContentsToolbar
import com.naver.series.feature.contents.home.single.ui.toolbar.ContentsToolbarProperties
import com.naver.series.feature.contents.home.single.volume.fastscroll.buildFastScroller
import com.naver.series.navigator.IntentProvider
import com.naver.series.throttler.Throttler
import kotlinx.coroutines.launch
import kotlin.time.Duration.Companion.seconds

@Suppress("ComplexMethod", "LongMethod")
internal @Composable
fun ContentsHomeUI(
    contentsDownloadViewModel: ContentsHomeDownloadViewModel,
    contentsHomeRecommendViewModel: ContentsHomeRecommendViewModel,
    contentsHomeViewModel: ContentsHomeViewModel,
    downloadRetentionVolumes: () -> Unit,
    onClickNavigation: () -> Unit,
    properties: ContentsHomeSingleUIProperties,
    setActivityResultAtConcern: (isNeedRetryAction: Boolean) -> Unit,
    showInduceRatingPopup: (contentsNo: Int?, isForce: Boolean) -> Unit,
    showNotificationEnableAlertIfNecessary: (isForce: Boolean) -> Unit,
    showSnsPostPopup: (contents: ContentsHome.Contents) -> Unit,
    snackbarHostState: SnackbarHostState,
    startFreeMultiPurchaseActivity: () -> Unit,
    startPurchaseHistoryActivity: (contents: ContentsHome.Contents) -> Unit,
    viewerStarterViewModel: ViewerStarterViewModel,
    type: ContentsHomeTabType?,
) {
    val seriesColor = LocalSeriesColor.current
    val coroutineScope = rememberCoroutineScope()
    // Outer vertical scroll; the toolbar reads it, and focusToTab drives it to its end.
    val scrollState = rememberScrollState()
    // Volume list state; the fast scroller, volumeIndexMoveEvent and the banner-arrival effect all
    // act on this one instance.
    val listState = rememberLazyListState()
    val nestedScrollConnection = rememberContentsNestedScrollConnection(
        coroutineScope,
        scrollState,
    )
    // Initial page is the tab ordinal plus one, and a null type falls back to VOLUME_LIST; for
    // example, a tab with ordinal 1 starts on page 2.
    val pagerState = rememberSeriesShimmerHorizontalPagerState(
        (type ?: ContentsHomeTabType.VOLUME_LIST).ordinal + 1,
        ContentsHomeTabType.entries.size,
    )
    val context = LocalContext.current
    val navigator = LocalNavigator.current
    val clientLogger = LocalClientLogger.current

    //region states
    val contentsHomeRecommendUiState by contentsHomeRecommendViewModel.uiState.collectAsStateWithLifecycle()
    val contentsHomeUiState = contentsHomeViewModel.uiState.collectAsStateWithLifecycle().value
    val volumeListUiState = contentsHomeViewModel.volumeListUiState.collectAsStateWithLifecycle().value
    val bottomMenuUiState by contentsDownloadViewModel.downloadBarUiState.collectAsStateWithLifecycle()
    // Wrapping the list in updated state lets the page-count lambda below read the latest banners,
    // so the pager count follows the list and is 0 while it is null.
    val bannerList by rememberUpdatedState(contentsHomeUiState.responsiveRecommendItemList)
    val bannerPagerState = rememberPagerState { bannerList?.size.orZero }
    // In offline mode the quick-view sheet takes no height, so content is not padded for it.
    val quickViewBottomSheetHeight = if (contentsHomeUiState.offlineMode) {
        0.dp
    } else {
        QuickViewHeight
    }

    // Remembered so the 3-second throttle window survives recomposition instead of resetting on
    // every frame.
    val familyPromotionThrottler = remember { Throttler(3.seconds) }

    // Looks for an EVENT item first and falls back to RANKING only when none exists; the result is
    // null if freeVolumes is null or holds neither type.
    val eventOrRanking = contentsHomeUiState.freeVolumes?.let { relatedInfoList ->
        relatedInfoList.firstOrNull {
            it.type == BannerType.EVENT
        } ?: relatedInfoList.firstOrNull {
            it.type == BannerType.RANKING
        }
    }
    // Because eventOrRanking can only hold an EVENT or RANKING item, this is true exactly when one
    // was found.
    val hasEventOrRankingBanner = eventOrRanking?.type in listOf(BannerType.EVENT, BannerType.RANKING)
    // Null and empty lists both count as having no banners.
    val hasBanners = !bannerList.isNullOrEmpty()
    // number of list items placed above the volumes
    val headerItemCount = listOf(hasEventOrRankingBanner, hasBanners).count { it }

    // Item count is volumes plus header rows plus one more item; for example, 20 volumes with both
    // header rows gives 20 + 2 + 1 = 23.
    val scroller = buildFastScroller(listState, volumeListUiState.volumeList?.size.orZero + headerItemCount + 1)

    // Launches in the composition scope so click handlers, which are not suspending, can start the
    // pager animation.
    fun moveToTab(contentsHomeTabType: ContentsHomeTabType) {
        coroutineScope.launch {
            pagerState.animateToTab(contentsHomeTabType.ordinal)
        }
    }

    // Switches the tab and, in a separate coroutine running at the same time, scrolls the outer
    // container fully down to bring the tab area into view.
    fun focusToTab(contentsHomeTabType: ContentsHomeTabType) {
        moveToTab(contentsHomeTabType)
        coroutineScope.launch {
            scrollState.scrollTo(scrollState.maxValue)
        }
    }

    // Rebuilt on every recomposition so it carries the current recommendation state; adult
    // certification counts only when contentsHome is in its success state and the flag is true.
    fun getRecommendProperties() = RecommendProperties(
        contentsHomeRecommendUiState,
        contentsHomeUiState.contentsHome.successValueOrNull()?.adultCertified == true,
        contentsHomeRecommendViewModel::refresh,
        { item ->
            val intent = navigator.getIntent(context, IntentProvider.UniqueName.CONTENTS_HOME)
                .putExtra("contentsNo", item.contentsNo)
            // Opens another title's home, passing the clicked item's contentsNo.
            context.startActivity(intent)
        },
        {
            val intent = navigator.getIntent(context, IntentProvider.UniqueName.CONTENTS_INTRODUCTION)
            intent.putExtra("contentsNo", contentsHomeRecommendViewModel.contentsNo.value)
            // Opens the introduction screen for the current title with tabIndex 1.
            intent.putExtra("tabIndex", 1)
            context.startActivity(intent)
        },
        {
            // Opens the item-to-item bridge screen for the current title.
            val intent = navigator.getIntent(context, IntentProvider.UniqueName.BRIDGE_ITEM_TO_ITEM)
                .putExtra("contentsNo", contentsHomeRecommendViewModel.contentsNo.value)
            context.startActivity(intent)
        },
    )

    // Page 0 maps to index -1, so getOrNull returns null and nothing is logged; pages 1 and up map
    // back to the tab ordinals.
    ObservePageTabView(pagerState) { position ->
        val tab = ContentsHomeTabType.entries.getOrNull(position - 1) ?: return@ObservePageTabView
        clientLogger.onPageTabView(
            "TITLE_HOME",
            when (tab) {
                ContentsHomeTabType.VOLUME_LIST -> "EPISODE"
                ContentsHomeTabType.CONTENTS_INFO -> "CONTENTS_INFO_DETAIL"
                ContentsHomeTabType.RECOMMEND -> "RECOMMENDATION"
            },
            mapOf("title_no" to contentsHomeUiState.contents?.contentsNo?.toString().orEmpty()),
        )
    }

    // The effect restarts when isPush changes. On every resume, freshly loaded banners scroll
    // back to their first page.
    LifecycleResumeEffect(contentsHomeUiState.push) {
        // Runs in the remembered scope, so the reset work is not cancelled when the effect
        // restarts on a push change.
        coroutineScope.launch {
            scrollPagerAndResetState(contentsHomeUiState, bannerPagerState, contentsHomeViewModel)
        }
        // The API requires an onPauseOrDispose result, and there is nothing to undo on pause.
        onPauseOrDispose { }
    }

    //region hooks
    LaunchedEffect(Unit) {
        // Keyed on Unit, so a single collector lives as long as the composition and is never
        // restarted.
        contentsHomeViewModel.tabTypeEvent.collectEvent { tabType ->
            tabType.item?.let { focusToTab(it) }
        }
    }

    // Restarting on headerItemCount keeps the offset current; for example, with two header rows,
    // volumeIndex 5 scrolls to list item 7.
    LaunchedEffect(headerItemCount, scroller) {
        contentsHomeViewModel.volumeIndexMoveEvent.collectEvent { volumeIndex ->
            listState.scrollToItem(headerItemCount + volumeIndex.item.volumeIndex)
        }
    }

    // scrolls the list back up by 108dp once the banners arrive
    val scrollOffset = -toLocalDensityPx(108.dp)

    // The boolean key means the effect runs on first composition and again only when the list
    // switches between null and non-null, not on every content change.
    LaunchedEffect(bannerList != null) {
        // Scrolls only when the list is not already at its first item; the negative offset moves
        // the list upward.
        if (listState.firstVisibleItemIndex != 0 && bannerList != null) {
            listState.animateScrollBy(scrollOffset)
        }
    }
    //endregion

    Scaffold(
        snackbarHost = {
            SeriesSnackbarHost(snackbarHostState)
        },
        containerColor = seriesColor.b11,
        contentColor = seriesColor.t01,
        topBar = {
            LaunchedEffect(contentsHomeUiState.concern) {
                // A null concern means the state is not known yet, so no result is set and no
                // popups are shown.
                val isConcern = contentsHomeUiState.concern ?: return@LaunchedEffect
                // The result is set for both true and false, but follow-up prompts appear only
                // when it is true.
                setActivityResultAtConcern(isConcern)
                if (isConcern) {
                    // Both prompts pass isForce = false here, unlike the push path below, which
                    // forces the notification alert.
                    showNotificationEnableAlertIfNecessary(false)
                    showInduceRatingPopup(contentsHomeUiState.contents?.contentsNo, false)
                }
            }
            LaunchedEffect(contentsHomeUiState.push) {
                // Fires when the push flag changes to true; false and null show nothing.
                if (contentsHomeUiState.push == true) {
                    showNotificationEnableAlertIfNecessary(true)
                }
            }
            ContentsToolbar(
                ContentsToolbarProperties(
                    onClickNavigation,
                    scrollState,
                    contentsHomeUiState.contents?.title ?: "",
                    ToolbarHeight,
                    contentsHomeUiState.contents?.freeVolumeCount.orZero > 0,
                    { downloadRetentionVolumes() },
                    { contentsHomeViewModel.switchFavorite(it) },
                    { contentsHomeViewModel.switchAlarmSetting(it) },
                    contentsHomeUiState,
                    showSnsPostPopup,
                    { contentsHomeUiState.contents?.let { startPurchaseHistoryActivity(it) } },
                    { startFreeMultiPurchaseActivity() },
                    contentsHomeViewModel::markShownAndRefresh,
                ),
            )
        },
    ) { contentsHomePaddingValues ->
        BoxWithConstraints(
            modifier = Modifier
                .fillMaxWidth()
                .background(seriesColor.b09),
            contentAlignment = SeriesLargeScreenDefaults.centerAlignment,
        ) {
            // Receives the same headerItemCount, scroller and list state used above, so item
            // positions in the content match the fast-scroller count and the volume-index jumps.
            ContentsHomeSingleContent(
                contentPadding = contentsHomePaddingValues,
                scrollState = scrollState,
                nestedScrollConnection = nestedScrollConnection,
                contentsHomeUiState = contentsHomeUiState,
                contentsHomeViewModel = contentsHomeViewModel,
                familyPromotionThrottler = familyPromotionThrottler,
                viewerStarterViewModel = viewerStarterViewModel,
                properties = properties,
                recommendProperties = getRecommendProperties(),
                listState = listState,
                headerItemCount = headerItemCount,
                hasEventOrRankingBanner = hasEventOrRankingBanner,
                hasBanners = hasBanners,
                eventOrRanking = eventOrRanking,
                bannerPagerState = bannerPagerState,
                bannerList = bannerList,
                volumeListUiState = volumeListUiState,
                scroller = scroller,
                quickViewBottomSheetHeight = quickViewBottomSheetHeight,
                bottomMenuUiState = bottomMenuUiState,
                tabPagerState = pagerState,
                onSelectTab = { moveToTab(it) },
                onFocusTab = { focusToTab(it) },
            )
        }
    }
}
