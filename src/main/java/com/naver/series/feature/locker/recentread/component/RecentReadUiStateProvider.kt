package com.naver.series.feature.locker.recentread.component

import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import com.naver.series.feature.locker.recentread.uistate.RecentReadUiState

/**
 * Preview data for the recent-read list preview: one empty list (the sample items of the design
 * tool are not part of the app).
 */
class RecentReadUiStateProvider : PreviewParameterProvider<List<RecentReadUiState>> {
    override val values: Sequence<List<RecentReadUiState>> = sequenceOf(emptyList())
}
