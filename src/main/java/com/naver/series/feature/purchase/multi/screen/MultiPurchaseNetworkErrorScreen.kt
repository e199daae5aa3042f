/*
 * Shows the multi-purchase network error state: a SeriesNetworkError centered on the theme's b09
 * background, with the caller's onRefresh passed straight through as its retry action.
 */
package com.naver.series.feature.purchase.multi.screen

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.naver.series.common.ui.compose.component.error.SeriesNetworkError
import com.naver.series.common.ui.compose.theme.LocalSeriesColor

@Composable
internal fun MultiPurchaseNetworkErrorScreen(
    onRefresh: () -> Unit
) {
    val colors = LocalSeriesColor.current
    // With propagateMinConstraints false, the error view keeps its own measured size and is not
    // stretched to the Box's minimum, so Alignment.Center can center it.
    Box(
        modifier = Modifier.background(colors.b09),
        contentAlignment = Alignment.Center,
        propagateMinConstraints = false
    ) {
        SeriesNetworkError(onRefresh = onRefresh)
    }
}
