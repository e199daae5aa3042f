/*
 * Renders MultiPurchaseLoadingScreen with both the filter and the stepper hidden and an empty
 * filter callback.
 */
package com.naver.series.feature.purchase.multi.screen

import androidx.compose.runtime.Composable

@ScreenPreview
@Composable
private fun PreviewStart() {
    MultiPurchaseLoadingScreen(
        isFilterVisible = false,
        isStepperVisible = false,
        onFilterSelect = {},
    )
}
