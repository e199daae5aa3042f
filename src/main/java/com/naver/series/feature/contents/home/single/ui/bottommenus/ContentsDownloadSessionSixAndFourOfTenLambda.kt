/*
 * Renders the download-session component once with a fixed Download state and retry, cancel and
 * list callbacks that do nothing.
 */
package com.naver.series.feature.contents.home.single.ui.bottommenus

import androidx.compose.runtime.Composable
import com.naver.series.feature.contents.home.uistate.DownloadSessionUiState

/**
 * Differs from the six-and-three lambda only in the third argument, 4 rather than 3, so the two
 * can be compared on that value alone.
 */
private val downloadSessionSixAndFourOfTenLambda: @Composable () -> Unit = {
    ContentsDownloadSession(
        ContentsDownloadSessionProperties(
            downloadSessionUiState = DownloadSessionUiState.Download(10, 6, 4, true, 0, 1),
            retryDownloadSession = { _, _ -> },
            cancelDownloadSession = {},
            openDownloadList = {}
        )
    )
}
