/*
 * Lets view-based screens show the Compose network-error refresh button. The binding helper
 * forwards to the ComposeView extension, which sets the button inside SeriesTheme as that view's
 * content.
 */
package com.naver.series.common.ui.compose.extension

import androidx.compose.ui.platform.ComposeView

import com.naver.series.common.ui.compose.component.error.NetworkErrorRefreshButton
import com.naver.series.common.ui.compose.theme.SeriesTheme
import com.naver.series.core.ui.databinding.CoverNetworkErrorBinding

/**
 * Each call replaces the view's content, so the most recent onClick is the one that stays in
 * effect.
 */
fun ComposeView.setNetworkErrorRefreshButton(onClick: () -> Unit) {
    setContent {
        SeriesTheme {
            NetworkErrorRefreshButton(onClick = onClick)
        }
    }
}

/**
 * Targets the composeViewRefresh view inside the inflated error cover layout.
 */
fun CoverNetworkErrorBinding.setNetworkErrorRefreshButtonBinding(onClick: () -> Unit) {
    composeViewRefresh.setNetworkErrorRefreshButton(onClick)
}
