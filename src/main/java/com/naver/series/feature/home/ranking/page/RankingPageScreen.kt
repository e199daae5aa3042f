/*
 * Shows one ranking page: a router connects a page host to a screen that does not hold its own
 * state. The router reads the page's UI state from the host by pageKey. It turns host events into
 * a snackbar or a jump to the top of the grid, and refreshes and logs a page view on each resume.
 * The screen's callbacks come back to the router, which logs the click or impression and then
 * calls host methods or starts an activity. The screen wraps a filter row and a state-dependent
 * body in pull-to-refresh, and previewItem builds sample ranking rows.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package com.naver.series.feature.home.ranking.page

import android.net.Uri
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.material3.pulltorefresh.PullToRefreshDefaults
import androidx.compose.material3.pulltorefresh.rememberPullToRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.LifecycleResumeEffect
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.naver.series.common.analytics.integration.onClick
import com.naver.series.common.analytics.integration.onImpression
import com.naver.series.common.analytics.integration.onPageView
import com.naver.series.common.ui.compose.component.contents.textarea.SeriesContentsTextAreaProperties
import com.naver.series.common.ui.compose.component.ShimmerItem
import com.naver.series.common.ui.compose.component.error.SeriesNetworkError
import com.naver.series.common.ui.compose.component.filter.SeriesFilterSelectRow
import com.naver.series.common.ui.compose.component.thumbnail.SeriesThumbnailProperties
import com.naver.series.common.ui.compose.logger.clientLoggerLocal
import com.naver.series.common.ui.compose.theme.LocalNavigator
import com.naver.series.common.ui.compose.theme.LocalSeriesColor
import com.naver.series.common.ui.extension.openUriString
import com.naver.series.domain.model.common.PreferredFilter
import com.naver.series.domain.model.common.ServiceType
import com.naver.series.domain.model.log.integration.IntegrationLogPageName
import com.naver.series.feature.home.R
import com.naver.series.feature.home.ranking.compose.RankingContentsSuccessScreen
import com.naver.series.feature.home.ranking.compose.RankingEmptyContentsScreen
import com.naver.series.feature.home.ranking.compose.RankingGrid
import com.naver.series.feature.home.ranking.model.PromotionColorToken
import com.naver.series.feature.home.ranking.model.RankingItemUiModel
import com.naver.series.feature.home.ranking.model.SeriesRankingContentsItemProperties
import com.naver.series.navigator.IntentProvider
import kotlinx.collections.immutable.toImmutableList

@Composable
fun RankingPageRouter(
    rankingPageHost: RankingPageHost,
    pageKey: String,
    pageName: IntegrationLogPageName,
    lazyGridState: LazyGridState,
    showSnackbar: suspend (message: String) -> Unit,
) {
    val clientLogger = clientLoggerLocal.current
    val context = LocalContext.current
    val navigator = LocalNavigator.current
    // collectAsStateWithLifecycle only collects while the lifecycle is at least STARTED, so
    // updates made in the background show up after the page returns.
    val uiState = rankingPageHost.observeState(pageKey).collectAsStateWithLifecycle()
    // Saved across configuration changes and keyed by pageKey, so a different page starts with the
    // flag reset to false.
    val isSnackbarVisible = rememberSaveable(pageKey) {
        mutableStateOf(false)
    }

    // Read here so it can be the key of the effect below; the effect restarts whenever the state
    // value changes.
    val screenState = uiState.value.screenState

    // Once any Success has been shown, the flag stays true because nothing in this composable sets
    // it back to false. Until then, page events do not produce a snackbar, so a load that fails
    // before any content appears shows only the error screen.
    LaunchedEffect(screenState) {
        if (uiState.value.screenState is RankingPageScreenState.Success) {
            isSnackbarVisible.value = true
        }
    }

    // Keyed on Unit, so the collection starts once each time this composable enters composition
    // and runs until it leaves.
    LaunchedEffect(Unit) {
        rankingPageHost.observePageEvents(pageKey).collectEvent {
            if (isSnackbarVisible.value) {
                showSnackbar(context.getString(R.string.home_ranking_error_network_snackbar_message))
            }
        }
    }

    // Each event from observeEvents moves the shared grid state to the first item without
    // animation.
    LaunchedEffect(Unit) {
        rankingPageHost.observeEvents(pageKey).collectEvent {
            lazyGridState.scrollToItem(0)
        }
    }

    // Runs on every ON_RESUME. The host first refreshes if its data is stale. The page view then
    // logs whatever integrationLogList the state holds at that moment, which may be from before
    // the refresh completes.
    LifecycleResumeEffect(Unit) {
        rankingPageHost.refreshIfStale()
        // The ranking type is only logged for pages on the home screen
        val rankingType = if (pageName == IntegrationLogPageName.HOME) {
            // For example, pageName HOME with pageKey "WEEKLY" logs "RANKING_WEEKLY"; any key
            // other than the four listed logs null.
            when (pageKey) {
                "RISING" -> "RANKING_RISING"
                "WEEKLY" -> "RANKING_WEEKLY"
                "BEST" -> "RANKING_BEST"
                "MONTHLY" -> "RANKING_MONTHLY"
                else -> null
            }
        } else {
            null
        }
        clientLogger.onPageView(
            pageName.name,
            rankingType,
            uiState.value.integrationLogList,
        )

        // This effect has nothing to undo on pause, but LifecycleResumeEffect requires a
        // pause-or-dispose block.
        onPauseOrDispose { }
    }

    // The item callbacks get a contentsNo, not a list index. That number is used as the key into
    // itemsByKey for logging and is passed on as the "contentsNo" extra. Each filter callback
    // changes only its own value and copies the other two from the current state, so changing
    // termination keeps the selected filter and the adult setting.
    RankingPageScreen(
        uiState = uiState.value,
        lazyGridState = lazyGridState,
        onRefresh = {
            rankingPageHost.refresh()
        },
        onPullToRefresh = {
            rankingPageHost.refresh()
        },
        onFilterClick = { position ->
            if (uiState.value.screenState !is RankingPageScreenState.Loading) {
                // Filter clicks are ignored while loading. getOrNull makes a position outside the
                // list do nothing.
                uiState.value.preferredFilterList.getOrNull(position)?.let {
                    rankingPageHost.updateFilter(
                        filterType = it.type,
                        termination = uiState.value.termination,
                        includeAdultContents = uiState.value.includeAdultContents,
                    )
                    // Logged only after the filter update has been requested, and only for a valid
                    // position.
                    clientLogger.onClick(
                        null,
                        areaName = "RANKING",
                        elementName = "FILTER",
                        integrationLogList = it.integrationLogList,
                    )
                }
            }
        },
        onClickItem = { position ->
            clientLogger.onClick(
                null,
                areaName = "RANKING",
                elementName = "ITEM",
                integrationLogList = uiState.value.itemsByKey[position],
            )
            context.startActivity(
                navigator.getIntent(context, IntentProvider.UniqueName.CONTENTS_HOME)
                    .putExtra("contentsNo", position),
            )
        },
        onImpressionItem = { position ->
            clientLogger.onImpression(
                null,
                areaName = "RANKING",
                elementName = "ITEM",
                integrationLogList = uiState.value.itemsByKey[position],
            )
        },
        onClickTerminate = { isTerminate ->
            clientLogger.onClick(
                areaName = "CONTENTS_LIST",
                elementName = "FILTER_COMPLETED",
                integrationLogList = null,
            )
            rankingPageHost.updateFilter(
                filterType = uiState.value.selectedPreferredFilter?.type,
                termination = isTerminate,
                includeAdultContents = uiState.value.includeAdultContents,
            )
        },
        onClickIncludeAdultContents = { isIncludeAdultContents ->
            clientLogger.onClick(
                areaName = "CONTENTS_LIST",
                elementName = "FILTER_ADULT",
                integrationLogList = null,
            )
            rankingPageHost.updateFilter(
                filterType = uiState.value.selectedPreferredFilter?.type,
                termination = uiState.value.termination,
                includeAdultContents = isIncludeAdultContents,
            )
        },
        onClickMiniBanner = {
            clientLogger.onClick(
                areaName = "MINI_BANNER",
                elementName = "ITEM",
                integrationLogList = uiState.value.miniBanner?.integrationLogList,
            )
            context.openUriString(
                uri = uiState.value.miniBanner?.deeplink,
            )
        },
        onImpressionMiniBanner = {
            clientLogger.onImpression(
                areaName = "MINI_BANNER",
                elementName = "ITEM",
                integrationLogList = uiState.value.miniBanner?.integrationLogList,
            )
        },
        onClickMoveToRecommendTab = {
            navigator.getIntent(context, IntentProvider.UniqueName.MAIN).let {
                // If serviceType is NOVEL, the link has the form
                // <scheme>://homes/recommendation?serviceType=NOVEL, where the scheme comes from a
                // string resource.
                val deepLinkUri = Uri.Builder()
                    .scheme(context.getString(R.string.scheme_naverbooks))
                    .authority("homes")
                    .path("recommendation")
                    .appendQueryParameter(
                        "serviceType",
                        uiState.value.selectedServiceType?.name,
                    )
                    .build()
                // The MAIN intent carries the recommendation link as its data, so the started
                // activity can read where to navigate.
                it.data = deepLinkUri
                context.startActivity(it)
            }
        },
    )
}

/**
 * A fixed, immutable list of three NOVEL filters, each with an empty second field and no log
 * entries.
 */
internal val preferredFilters = listOf(
    PreferredFilter(ServiceType.NOVEL, "", "판타지", emptyList()),
    PreferredFilter(ServiceType.NOVEL, "", "현대판타지", emptyList()),
    PreferredFilter(ServiceType.NOVEL, "", "무협", emptyList()),
).toImmutableList()

/**
 * Reads everything from uiState and reports every action through its callbacks, so the caller
 * decides what refresh, filter and item actions do.
 */
@Composable
fun RankingPageScreen(
    uiState: RankingPageUiState,
    lazyGridState: LazyGridState,
    onRefresh: () -> Unit,
    onPullToRefresh: () -> Unit,
    onFilterClick: (position: Int) -> Unit,
    onClickItem: (contentsNo: Int) -> Unit,
    onImpressionItem: (contentsNo: Int) -> Unit,
    onClickTerminate: (isTerminate: Boolean) -> Unit,
    onClickIncludeAdultContents: (isIncludeAdultContents: Boolean) -> Unit,
    onClickMiniBanner: () -> Unit,
    onImpressionMiniBanner: () -> Unit,
    onClickMoveToRecommendTab: () -> Unit,
) {
    // One state object is shared by the box and its indicator, so the indicator follows the pull
    // gesture. uiState.isRefreshing decides whether it keeps spinning.
    val pullToRefreshState = rememberPullToRefreshState()
    PullToRefreshBox(
        isRefreshing = uiState.isRefreshing,
        onRefresh = onPullToRefresh,
        modifier = Modifier
            .fillMaxSize(),
        state = pullToRefreshState,
        indicator = {
            PullToRefreshDefaults.Indicator(
                state = pullToRefreshState,
                isRefreshing = uiState.isRefreshing,
                modifier = Modifier
                    .align(Alignment.TopCenter),
                containerColor = LocalSeriesColor.current.p02,
                color = LocalSeriesColor.current.p01,
            )
        },
    ) {
        Column(
            modifier = Modifier
                .fillMaxSize(),
        ) {
            // Names are mapped again only when the filter list changes, not on every
            // recomposition.
            val filterNames = remember(key1 = uiState.preferredFilterList) {
                uiState.preferredFilterList.map {
                    it.name
                }
            }
            val selectedPreferredFilterIndex = remember(
                key1 = uiState.preferredFilterList,
                key2 = uiState.selectedPreferredFilter,
            ) {
                // indexOf returns -1 when no filter is selected or the selection is not in the
                // list. The clamp turns that into 0, so the first chip is highlighted; for
                // example, a null selection with three filters gives index 0.
                uiState.preferredFilterList.indexOf(uiState.selectedPreferredFilter)
                    .coerceAtLeast(0)
            }
            // The filter row is left out entirely when the state has no filters.
            if (filterNames.isNotEmpty()) {
                SeriesFilterSelectRow(
                    selectedIndex = selectedPreferredFilterIndex,
                    itemList = filterNames,
                    onClick = onFilterClick,
                )
            }

            // Only the body below the filter row changes with the screen state. The filter row and
            // pull-to-refresh stay in place in every state.
            when (val screenState = uiState.screenState) {
                is RankingPageScreenState.Success -> {
                    RankingContentsSuccessScreen(
                        contentsList = screenState.contentsList,
                        miniBanner = uiState.miniBanner,
                        isTerminated = uiState.termination,
                        isAdultContentsIncluded = uiState.includeAdultContents,
                        isAdultFilterShown = uiState.adultOptionVisible,
                        noticeText = uiState.periodNotice,
                        lazyGridState = lazyGridState,
                        onClickItem = onClickItem,
                        onImpressionItem = onImpressionItem,
                        onClickTerminate = onClickTerminate,
                        onClickIncludeAdultContents = onClickIncludeAdultContents,
                        onClickMiniBanner = onClickMiniBanner,
                        onImpressionMiniBanner = onImpressionMiniBanner,
                    )
                }
                is RankingPageScreenState.NetworkError -> {
                    // Its retry button calls onRefresh, which the router maps to the same host
                    // refresh as the pull gesture.
                    SeriesNetworkError(
                        onRefresh = onRefresh,
                    )
                }
                is RankingPageScreenState.Loading -> {
                    // Loading shows a disabled grid of 100 shimmer placeholders with 16dp top
                    // padding in place of real rows.
                    RankingGrid(
                        modifier = Modifier.padding(top = 16.dp),
                        enabled = false,
                    ) {
                        items(
                            count = 100,
                            itemContent = { ShimmerItem() },
                        )
                    }
                }
                is RankingPageScreenState.Empty -> {
                    // Even with no results, the termination and adult toggles, the mini banner and
                    // the link to the recommendation tab stay available, so the user can widen the
                    // filter or move to the recommendation tab.
                    RankingEmptyContentsScreen(
                        data = uiState.miniBanner,
                        isTerminationChecked = uiState.termination,
                        isIncludeAdultChecked = uiState.includeAdultContents,
                        showIncludeAdultFilter = uiState.adultOptionVisible,
                        trailingText = uiState.periodNotice,
                        onClickTerminate = onClickTerminate,
                        onClickIncludeAdultContents = onClickIncludeAdultContents,
                        onClickMoveToRecommendTab = onClickMoveToRecommendTab,
                        onClickMiniBanner = onClickMiniBanner,
                        onImpressionMiniBanner = onImpressionMiniBanner,
                    )
                }
            }
        }
    }
}

/**
 * Uses rank as both contentsNo and displayed rank, with an empty thumbnail URL and no rank change.
 * For example, rank 6 gets a promotion label with PRIMARY color, while rank 4 gets neither; the
 * last argument is always null.
 */
private fun previewItem(rank: Int) = RankingItemUiModel(
    contentsNo = rank,
    thumbnail = SeriesThumbnailProperties(
        url = "",
    ),
    ranking = SeriesRankingContentsItemProperties.Ranking(
        rank = rank,
        diff = SeriesRankingContentsItemProperties.Ranking.Diff.None,
    ),
    textArea = SeriesContentsTextAreaProperties(
        itemList = listOf(
            SeriesContentsTextAreaProperties.Item.Title(
                annotatedString = AnnotatedString("작품 제목 $rank"),
            ),
        ),
    ),
    // Every third item carries a promotion label
    promotionText = if (rank % 3 == 0) "3화 무료" else null,
    promotionColorToken = if (rank % 3 == 0) PromotionColorToken.PRIMARY else null,
    null,
)
