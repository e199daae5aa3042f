/*
 * Holds composable lambdas as top-level values, so each is created once and shared by every
 * caller: a shimmer placeholder for grid cells, and previews of RankingPageContent for the
 * Loading, Success, Empty and NetworkError screen states. Each state lambda builds a
 * RankingPageUiState over preferredFilters, with a fresh grid state. Each Surface lambda wraps the
 * matching state lambda on the theme's surface color.
 */
package com.naver.series.feature.home.ranking.page

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.material.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import com.naver.series.common.ui.compose.component.ShimmerItem
import kotlinx.collections.immutable.toImmutableList

/**
 * Ignores the item index, so every cell draws the same ShimmerItem.
 */
private val shimmerItemLambda: @Composable LazyGridItemScope.(Int) -> Unit = {
    ShimmerItem()
}

// Preview content: every callback is a no-op.
private val loadingStateLambda: @Composable () -> Unit = {
    val state = RankingPageUiState(
        screenState = RankingPageScreenState.Loading,
        filterList = preferredFilters,
        currentFilter = preferredFilters[0],
    )

    RankingPageContent(
        state,
        rememberLazyGridState(),
        {},
        {},
        {},
        {},
        {},
        {},
        {},
        {},
        {},
        {},
    )
}

/**
 * Passes the state lambda itself as the Surface content, so the preview draws over the Material
 * surface color.
 */
private val loadingSurfaceLambda: @Composable () -> Unit = {
    Surface(color = MaterialTheme.colors.surface, content = loadingStateLambda)
}

/**
 * Builds ten items, from createPreviewItem(1) to createPreviewItem(10), and freezes them into an
 * immutable list for the Success state.
 */
private val successStateLambda: @Composable () -> Unit = {
    val contentItems = (1..10).map { createPreviewItem(it) }.toImmutableList()
    val successState = RankingPageScreenState.Success(contentItems)

    val state = RankingPageUiState(
        screenState = successState,
        filterList = preferredFilters,
        currentFilter = preferredFilters[0],
    )

    RankingPageContent(
        state,
        rememberLazyGridState(),
        {},
        {},
        {},
        {},
        {},
        {},
        {},
        {},
        {},
        {},
    )
}

private val successSurfaceLambda: @Composable () -> Unit = {
    Surface(color = MaterialTheme.colors.surface, content = successStateLambda)
}

/**
 * Picks the third filter, so preferredFilters must hold at least three entries or indexing throws.
 */
private val emptyStateLambda: @Composable () -> Unit = {
    val state = RankingPageUiState(
        screenState = RankingPageScreenState.Empty,
        filterList = preferredFilters,
        currentFilter = preferredFilters[2],
    )

    RankingPageContent(
        state,
        rememberLazyGridState(),
        {},
        {},
        {},
        {},
        {},
        {},
        {},
        {},
        {},
        {},
    )
}

private val emptySurfaceLambda: @Composable () -> Unit = {
    Surface(color = MaterialTheme.colors.surface, content = emptyStateLambda)
}

/**
 * Same wiring as the loading preview, with only the screen state changed to NetworkError.
 */
private val networkErrorStateLambda: @Composable () -> Unit = {
    val state = RankingPageUiState(
        screenState = RankingPageScreenState.NetworkError,
        filterList = preferredFilters,
        currentFilter = preferredFilters[0],
    )

    RankingPageContent(
        state,
        rememberLazyGridState(),
        {},
        {},
        {},
        {},
        {},
        {},
        {},
        {},
        {},
        {},
    )
}

private val networkErrorSurfaceLambda: @Composable () -> Unit = {
    Surface(color = MaterialTheme.colors.surface, content = networkErrorStateLambda)
}
