/*
 * Renders MultiPurchaseNetworkErrorScreen with an empty onRefresh, so the refresh action does
 * nothing.
 */
package com.naver.series.feature.purchase.multi.screen

import androidx.compose.runtime.Composable

@ScreenPreview
@Composable
private fun MultiPurchaseNetworkErrorScreen_Preview() {
    MultiPurchaseNetworkErrorScreen(
        onRefresh = {},
    )
}
