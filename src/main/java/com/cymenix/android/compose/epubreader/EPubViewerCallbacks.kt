/*
 * Bundles the composable content slots and event listeners that a host hands to the EPUB viewer as
 * one value. The listener fields are nullable and default to null. The composable slots and
 * onViewerComposed default to empty lambdas, so callers pass only the ones they use.
 */
package com.cymenix.android.compose.epubreader

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Immutable

/**
 * Immutable lets Compose treat an equal instance as unchanged and skip recomposition. Lambdas
 * compare by reference, so fresh lambdas on each recomposition make the instances unequal.
 */
@Immutable
data class EPubViewerCallbacks(
    val pageBuildViewerEnd: @Composable BoxScope.(Int) -> Unit = {},
    val scrollBuildViewerEnd: @Composable LazyItemScope.(Int) -> Unit = {},
    val onClick: ((String) -> Unit)? = null,
    val onSelectionChange: ((String) -> Unit)? = null,
    val onClickMemo: ((String) -> Unit)? = null,
    val onScrapChanged: ((String) -> Unit)? = null,
    val onSearchResult: ((String) -> Unit)? = null,
    val onSpeechTextNodesResult: ((String, Int, Int) -> Unit)? = null,
    val onContextMenuItemClick: ((String, String) -> Unit)? = null,
    val onWebViewOverScroll: ((Int, Int, Boolean) -> Unit)? = null,
    val bingeReadingBottomDrawerContent: @Composable BoxScope.() -> Unit = {},
    val bingeReadingRightDrawerContent: @Composable BoxScope.() -> Unit = {},
    val onBingeReadingNextWork: (() -> Unit)? = null,
    val onLog: ((String, String, String) -> Unit)? = null,
    val onZoomIn: (() -> Unit)? = null,
    val onZoomOut: (() -> Unit)? = null,
    val onScaleGesture: ((Float) -> Unit)? = null,
    val onAutoReadPageEnd: (() -> Unit)? = null,
    val onPageShowingRateChanged: ((Float) -> Unit)? = null,
    val onReachEnd: (() -> Unit)? = null,
    val onViewerComposed: () -> Unit = {},
    val onViewerEndPageScrolled: ((Int, Float) -> Unit)? = null,
)
