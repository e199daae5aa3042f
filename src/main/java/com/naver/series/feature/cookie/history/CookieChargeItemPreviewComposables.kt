/*
 * Holds a composable lambda that draws CookieHistoryScreen in its Success state. The lambda uses
 * the sample list from CookieChargeItemPreviewData, turns every action callback into a no-op and
 * passes zero content padding.
 */
package com.naver.series.feature.cookie.history

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp

private val SampleSuccessListItemPreview: @Composable () -> Unit = {
    CookieHistoryScreen(
        loading = false,
        isRefreshing = false,
        uiState = CookieListUiState.Success(CookieChargeItemPreviewData.previewItems),
        pagingEnabled = true,
        onFirstAction = {},
        onSecondAction = {},
        onThirdAction = {},
        onFourthAction = {},
        onItemSelected = {},
        errorCode = 12,
        contentPadding = PaddingValues(0.dp)
    )
}
