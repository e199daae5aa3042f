package com.naver.series.common.ui.compose.component.toolbar

/**
 * The toolbar's back icon; onClick runs when it is tapped.
 */
data class ToolbarNavigationProperties(
    val onClick: () -> Unit,
)
