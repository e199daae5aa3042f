/*
 * Shows a paged grid of collection contents under a collapsing toolbar, driven by the view model's
 * UI state, paging data and sorting selection. The loaded UI state supplies the toolbar title and
 * the optional full-width header, sorting menu and top-fixed rows. The paged items fill the rest
 * of the grid. One effect records the first finished refresh; until then the title and header rows
 * stay empty. A second effect derives loading and error flags from the paging refresh state and
 * the UI state, and those flags switch a loading dialog and a retry view that calls the view
 * model's refresh.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package com.naver.series.feature.bridge.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.calculateEndPadding
import androidx.compose.foundation.layout.calculateStartPadding
import androidx.compose.foundation.layout.consumeWindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.material3.Scaffold
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.paging.LoadState
import androidx.paging.compose.collectAsLazyPagingItems
import com.naver.series.common.ui.compose.component.SeriesLoadingDialog
import com.naver.series.common.ui.compose.component.error.SeriesNetworkError
import com.naver.series.common.ui.compose.component.toolbar.SeriesToolbar
import com.naver.series.common.ui.compose.component.toolbar.SeriesToolbarProperties
import com.naver.series.common.ui.compose.component.toolbar.ToolbarNavigationProperties
import com.naver.series.common.ui.compose.component.toolbar.ToolbarTitleProperties
import com.naver.series.common.ui.compose.extension.legacyGetByScreenWidth
import com.naver.series.common.ui.compose.extension.legacyGetCommonSpanCount
import com.naver.series.common.ui.compose.theme.LocalSeriesColor
import com.naver.series.core.nstat.NdsEventLogger
import com.naver.series.domain.model.analytics.IntegrationLog
import com.naver.series.feature.bridge.BridgeFeatureSpec
import com.naver.series.feature.bridge.BridgeSortingOption
import com.naver.series.feature.bridge.uistate.BridgeUiState
import com.naver.series.feature.bridge.viewmodel.BridgeCollectionViewModel
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first
import timber.log.Timber

/**
 * The grid state comes from the caller, so the caller decides how long the scroll position lives.
 * The click and impression callbacks are passed unchanged to the item composables, with contents
 * number and log list as those composables supply them.
 */
@Composable
internal fun BridgeCollectionScreen(
    lazyGridState: LazyGridState,
    viewModel: BridgeCollectionViewModel,
    bridgeFeatureSpec: BridgeFeatureSpec,
    onClickNavigation: () -> Unit,
    onClickItem: (contentsNo: Int, integrationLogList: List<IntegrationLog>?) -> Unit,
    onImpressionItem: (integrationLogList: List<IntegrationLog>?) -> Unit,
    onClickTopFixedItem: (contentsNo: Int, integrationLogList: List<IntegrationLog>?) -> Unit,
    onImpressionTopFixedItem: (integrationLogList: List<IntegrationLog>?) -> Unit,
) {
    val seriesColor = LocalSeriesColor.current
    // This behavior collapses the toolbar as the grid scrolls down and brings it back on any
    // upward scroll. It works only through the nestedScroll connection attached to the Scaffold
    // below.
    val topAppBarScrollBehavior = TopAppBarDefaults.enterAlwaysScrollBehavior()

    val uiState by viewModel.uiState.collectAsStateWithLifecycle()
    val pagingItems = viewModel.pagingData.collectAsLazyPagingItems()

    val selectedSortingOption by viewModel.sortingState.collectAsStateWithLifecycle()

    // Only the first-load effect writes this flag, and only to true, so it never goes back to
    // false. It lives in remember, not rememberSaveable, so a recreated composition starts again
    // from false.
    var isInitialLoaded by remember { mutableStateOf(value = false) }
    // Only the loading and error effect writes these two flags. The rest of the UI only reads
    // them.
    var isLoadingVisible by remember { mutableStateOf(value = false) }
    var isErrorVisible by remember { mutableStateOf(value = false) }

    // The column count comes from a shared helper. Every row built with maxCurrentLineSpan still
    // fills the whole width, whatever that count is.
    val spanCount = legacyGetCommonSpanCount()
    val horizontalPadding = legacyGetByScreenWidth(16.dp, 20.dp)

    // Waits for the first finished refresh before showing the loaded header content.
    LaunchedEffect(pagingItems) {
        snapshotFlow { pagingItems.loadState.refresh }
            .filter { it is LoadState.NotLoading }
            .first()
        // first() ends the collection at the first NotLoading refresh, so the effect finishes
        // here. Later refreshes don't touch the flag. A new pagingItems instance restarts the
        // wait, but the flag is already true.
        isInitialLoaded = true
    }

    // Reading the refresh state here makes it a key of the next effect. The effect then reruns
    // whenever the refresh state or uiState changes.
    val loadState = pagingItems.loadState.refresh

    LaunchedEffect(loadState, uiState) {
        // For example, a refresh in progress while uiState is already Loaded still shows the
        // loading dialog.
        isLoadingVisible = pagingItems.loadState.refresh is LoadState.Loading || uiState is BridgeUiState.Loading
        // A paging error counts only when nothing is cached. If a refresh fails while 20 items are
        // already shown, no error view appears and the error is only logged.
        isErrorVisible = (pagingItems.loadState.refresh is LoadState.Error && pagingItems.itemCount == 0) ||
            uiState is BridgeUiState.Error
        if (uiState is BridgeUiState.Error) {
            // The explicit cast is needed because uiState is a delegated property, so the is-check
            // above can't smart-cast it.
            Timber.e((uiState as BridgeUiState.Error).cause)
        }
        if (pagingItems.loadState.refresh is LoadState.Error) {
            Timber.e((pagingItems.loadState.refresh as LoadState.Error).error)
        }
    }

    Scaffold(
        modifier = Modifier.nestedScroll(connection = topAppBarScrollBehavior.nestedScrollConnection),
        topBar = {
            val title = when (val state = uiState) {
                is BridgeUiState.Loaded -> {
                    // The title stays empty until the first refresh finishes, even when the state
                    // is already Loaded. After that it tries state.title, then the spec's fallback
                    // string resource, then an empty string.
                    if (isInitialLoaded) {
                        state.title
                            ?: bridgeFeatureSpec.fallbackTitleId?.let { stringResource(id = it) }
                            ?: ""
                    } else {
                        ""
                    }
                }

                else -> ""
            }
            SeriesToolbar(
                properties = SeriesToolbarProperties(
                    title = ToolbarTitleProperties(
                        text = title,
                    ),
                    navigation = ToolbarNavigationProperties(
                        onClick = onClickNavigation,
                    ),
                ),
                scrollBehavior = topAppBarScrollBehavior,
            )
        },
        containerColor = seriesColor.b09,
        content = { innerPadding ->
            val layoutDirection = LocalLayoutDirection.current
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .consumeWindowInsets(innerPadding)
                    .padding(bottom = innerPadding.calculateBottomPadding()),
            ) {
                // Start and end padding add the screen-width spacing to the Scaffold's insets. Top
                // padding keeps the first row below the toolbar. The bottom inset is already
                // applied to the enclosing Box, so the grid adds only 14dp there.
                LazyVerticalGrid(
                    columns = GridCells.Fixed(spanCount),
                    modifier = Modifier
                        .fillMaxSize(),
                    state = lazyGridState,
                    contentPadding = PaddingValues(
                        start = innerPadding.calculateStartPadding(layoutDirection) + horizontalPadding,
                        top = innerPadding.calculateTopPadding(),
                        end = innerPadding.calculateEndPadding(layoutDirection) + horizontalPadding,
                        bottom = 14.dp,
                    ),
                    verticalArrangement = Arrangement.spacedBy(8.dp),
                ) {
                    // The extra rows appear only for a Loaded state after the first refresh,
                    // always in this order: header, sorting menu, top-fixed contents. The paged
                    // items follow them.
                    when (val state = uiState) {
                        is BridgeUiState.Loaded -> {
                            if (isInitialLoaded) {
                                val headerTitle = state.headerTitle
                                val headerDescription = state.headerDescription

                                // One usable source is enough to show the header: a non-empty
                                // state text or a fallback resource id from the spec.
                                if (headerTitle.isNullOrEmpty().not() ||
                                    headerDescription.isNullOrEmpty().not() ||
                                    bridgeFeatureSpec.fallbackHeaderTitleId != null ||
                                    bridgeFeatureSpec.fallbackHeaderDescriptionId != null
                                ) {
                                    item(
                                        span = {
                                            GridItemSpan(maxCurrentLineSpan)
                                        },
                                    ) {
                                        // The elvis operator replaces only a null headerTitle. A
                                        // non-null value, even an empty one, is shown as it is.
                                        // The description follows the same rule.
                                        val title =
                                            headerTitle ?: bridgeFeatureSpec.fallbackHeaderTitleId?.let { stringResource(it) }
                                        val description =
                                            headerDescription ?: bridgeFeatureSpec.fallbackHeaderDescriptionId?.let {
                                                stringResource(
                                                    it,
                                                )
                                            }
                                        BridgeCollectionHeader(
                                            title = title,
                                            subtitle = description,
                                        )
                                    }
                                }

                                // The spec's sortingOptions list decides whether the menu is
                                // shown and which options the menu lists.
                                when (bridgeFeatureSpec.sortingOptions.isNotEmpty()) {
                                    true -> {
                                        item(
                                            span = {
                                                GridItemSpan(maxCurrentLineSpan)
                                            },
                                        ) {
                                            val sortingOptions = bridgeFeatureSpec.sortingOptions
                                            SortingMenu(
                                                options = sortingOptions,
                                                selected = sortingOptions.firstOrNull {
                                                    // The sorting state's string is compared with each
                                                    // option's name. If nothing matches, the first
                                                    // option is shown as selected. first() can't throw
                                                    // here, because this branch runs only for a
                                                    // non-empty list.
                                                    it.name == selectedSortingOption
                                                } ?: sortingOptions.first(),
                                                onSelect = { sortingSelect ->
                                                    viewModel.setSorting(sortingSelect)
                                                    NdsEventLogger.eventOnCurrentScreen(sortingSelect.ndsClickName)
                                                },
                                            )
                                        }
                                    }

                                    false -> Unit
                                }

                                // Both conditions must hold: the spec turns the feature on and the
                                // state has at least one top-fixed item.
                                if (bridgeFeatureSpec.topFixContents && state.topFixContentsList.isNotEmpty()) {
                                    item(
                                        span = {
                                            GridItemSpan(maxCurrentLineSpan)
                                        },
                                    ) {
                                        // The screen-width padding doubles as the spacing between
                                        // top-fixed items, so they line up with the grid edges.
                                        BridgeTopFixContents(
                                            contentsList = state.topFixContentsList,
                                            hideAppointedRestriction = state.agreeAdultAppointed,
                                            bridgeFeatureSpec = bridgeFeatureSpec,
                                            onClick = onClickTopFixedItem,
                                            onImpression = onImpressionTopFixedItem,
                                            itemSpacing = horizontalPadding,
                                        )
                                    }
                                }
                            }
                        }

                        else -> Unit
                    }

                    // itemCount can include positions whose items aren't loaded yet. Reading
                    // pagingItems[index] also tells Paging which position is being accessed, and
                    // that can start the next page load. A null item renders nothing.
                    items(count = pagingItems.itemCount) { index ->
                        val item = pagingItems[index] ?: return@items
                        // hideAgeRestriction is true only for a Loaded state with
                        // agreeAdultAppointed set. While loading or in an error state it is false.
                        BridgeContentItem(
                            item = item,
                            bridgeFeatureSpec = bridgeFeatureSpec,
                            hideAgeRestriction = (uiState as? BridgeUiState.Loaded)?.agreeAdultAppointed == true,
                            onClick = onClickItem,
                            onImpression = onImpressionItem,
                        )
                    }
                }
            }

            SeriesLoadingDialog(
                visible = isLoadingVisible && isErrorVisible.not(),
            )
            if (isErrorVisible) {
                // The error view is drawn after the grid in the same content, so it covers the
                // grid. The loading dialog stays hidden while this view is visible.
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(innerPadding),
                ) {
                    // Retry only asks the view model to refresh. The flags update when the loading
                    // and error effect reruns on the new refresh state or uiState.
                    SeriesNetworkError(
                        onRefresh = {
                            viewModel.refresh()
                        },
                    )
                }
            }
        },
    )
}
