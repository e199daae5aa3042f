/*
 * Shows one ranking page at a time, chosen by index, inside a themed scaffold with an optional
 * toolbar and a snackbar host. The index is clamped to the page list, and the chosen page's state
 * is observed from the host by its key. RankingPageRouter draws the page body with a grid state
 * that belongs to that key. Unless that state reports a network error, a floating switcher hands
 * the picked index back through onSelectPage. With no pages, an error view calls host.reset() on
 * refresh, and scroll-at-top changes are reported per page key when a callback is given.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package com.naver.series.feature.home.ranking.page

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.key
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.naver.series.common.analytics.integration.onClick
import com.naver.series.common.ui.compose.component.error.SeriesNetworkError
import com.naver.series.common.ui.compose.component.floating.FloatingButton
import com.naver.series.common.ui.compose.component.floating.FloatingToggle
import com.naver.series.common.ui.compose.component.snackbar.SeriesSnackbarHost
import com.naver.series.common.ui.compose.component.snackbar.SeriesSnackbarHostStateWrapper
import com.naver.series.common.ui.compose.component.toolbar.SeriesToolbar
import com.naver.series.common.ui.compose.component.toolbar.SeriesToolbarProperties
import com.naver.series.common.ui.compose.component.toolbar.ToolbarNavigationProperties
import com.naver.series.common.ui.compose.component.toolbar.ToolbarTitleProperties
import com.naver.series.common.ui.compose.logger.clientLoggerLocal
import com.naver.series.common.ui.compose.theme.SeriesTheme
import com.naver.series.domain.model.log.integration.IntegrationLogPageName
import com.naver.series.feature.home.R
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList

/**
 * Holds no selection of its own: the caller owns selectedIndex and must feed back the index it
 * gets from onSelectPage for the page to change.
 */
@Composable
fun RankingPageContainer(
    host: RankingPageHost,
    pages: ImmutableList<RankingContainerPage>,
    selectedIndex: Int,
    pageName: IntegrationLogPageName,
    onSelectPage: (Int) -> Unit,
    showToolbar: Boolean = false,
    onNavigationClick: (() -> Unit)? = null,
    onAtTopChanged: ((pageKey: String, isAtTop: Boolean) -> Unit)? = null,
) {
    // remember keeps one wrapper across recompositions, so snackbars requested by any page go to
    // the same host state.
    val snackbarHostStateWrapper = remember { SeriesSnackbarHostStateWrapper() }
    // coerceIn(pages.indices) would throw on the empty range 0..-1, so an empty list takes 0
    // instead; otherwise 5 with three pages becomes 2 and -1 becomes 0.
    val currentIndex = if (pages.isEmpty()) {
        0
    } else {
        selectedIndex.coerceIn(pages.indices)
    }
    // Null only when the list is empty, which sends rendering to the error branch.
    val currentPage = pages.getOrNull(currentIndex)
    // Null when there is no page; the collected value itself may also be null, so the toolbar
    // title falls back to an empty string.
    val errorState = currentPage?.let { host.observeState(it.key).collectAsStateWithLifecycle() }

    SeriesTheme {
        Scaffold(
            topBar = {
                if (showToolbar) {
                    SeriesToolbar(
                        properties = SeriesToolbarProperties(
                            title = ToolbarTitleProperties(
                                text = errorState?.value?.title ?: "",
                            ),
                            navigation = ToolbarNavigationProperties(
                                onClick = {
                                    onNavigationClick?.invoke()
                                },
                            ),
                        ),
                    )
                }
            },
            snackbarHost = {
                SeriesSnackbarHost(hostState = snackbarHostStateWrapper.snackbarHostState)
            },
        ) { paddingValues ->
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(paddingValues = paddingValues),
            ) {
                // With nothing to show, only the error view appears, and neither the router nor
                // the switcher is composed.
                if (pages.isEmpty() || currentPage == null) {
                    SeriesNetworkError(
                        onRefresh = {
                            host.reset()
                        },
                    )
                } else {
                    // Keying by page gives each page its own composition group, so
                    // rememberLazyGridState starts fresh at the top whenever the key changes
                    // instead of carrying the previous page's scroll position.
                    key(currentPage.key) {
                        val currentKey = currentPage.key
                        val gridState = rememberLazyGridState()
                        if (onAtTopChanged != null) {
                            // Restarts when the grid state or key changes; snapshotFlow emits the
                            // first value and then only changes, so the callback gets the initial
                            // top flag and each later transition.
                            LaunchedEffect(gridState, currentKey) {
                                snapshotFlow { isAtTop(gridState) }
                                    .collect { isAtTop ->
                                        onAtTopChanged(currentPage.key, isAtTop)
                                    }
                            }
                        }
                        RankingPageRouter(
                            rankingPageHost = host,
                            pageKey = currentKey,
                            pageName = pageName,
                            lazyGridState = gridState,
                            showSnackbar = {
                                snackbarHostStateWrapper.showSnackbar(it)
                            },
                        )
                    }

                    // Hides the switcher while the current page reports NetworkError; a null state
                    // value still shows it.
                    if (errorState != null && errorState.value?.screenState !is RankingPageScreenState.NetworkError) {
                        RankingPageSwitcher(
                            modifier = Modifier
                                .align(Alignment.BottomCenter)
                                .padding(bottom = 16.dp),
                            pages = pages,
                            selectedIndex = currentIndex,
                            onSelectPage = onSelectPage,
                        )
                    }
                }
            }
        }
    }
}

@Composable
private fun RankingPageSwitcher(
    modifier: Modifier = Modifier,
    pages: ImmutableList<RankingContainerPage>,
    selectedIndex: Int,
    onSelectPage: (Int) -> Unit,
) {
    val clientLogger = clientLoggerLocal.current
    // Two pages get a single button pointing at the other one: nextIndex = (selectedIndex + 1) % 2
    // turns 0 into 1 and 1 into 0. A single page gets no switcher.
    if (pages.size == 2) {
        val nextIndex = (selectedIndex + 1) % pages.size
        FloatingButton(
            label = "${pages[nextIndex].displayText} ",
            description = stringResource(
                id = R.string.ranking_bridge_switch_suffix,
            ),
            onClick = {
                clientLogger.onClick(areaName = "FLOATING_BUTTON", elementName = "ITEM", integrationLogList = null)
                onSelectPage(nextIndex)
            },
            modifier = modifier,
        )
    } else if (pages.size >= 3) {
        // Labels are rebuilt only when a different pages list instance arrives.
        val labels = remember(pages) { pages.map { it.displayText }.toImmutableList() }
        FloatingToggle(
            items = labels,
            selectedIndex = selectedIndex,
            onSelect = { nextIndex ->
                clientLogger.onClick(areaName = "FLOATING_BUTTON_TIME", elementName = "ITEM", integrationLogList = null)
                onSelectPage(nextIndex)
            },
            modifier = modifier,
        )
    }
}

/**
 * True only when the first item is the first one visible and it is not scrolled at all; scrolling
 * one pixel into item 0 already gives false.
 */
private fun isAtTop(lazyGridState: LazyGridState): Boolean {
    return lazyGridState.firstVisibleItemIndex == 0 &&
            lazyGridState.firstVisibleItemScrollOffset == 0
}
