/*
 * Renders the download-session component once with a fixed Download state and retry, cancel and
 * list callbacks that do nothing.
 */
package com.naver.series.feature.contents.home.single.ui.bottommenus

import androidx.compose.runtime.Composable
import com.naver.series.feature.contents.home.uistate.DownloadSessionUiState

/**
 * Matches the empty case except that the first, second and last arguments are 10, 9 and 1 instead
 * of zeros.
 */
private val downloadSessionNineOfTenLambda: @Composable () -> Unit = {
    ContentsDownloadSession(
        ContentsDownloadSessionProperties(
            downloadSessionUiState = DownloadSessionUiState.Download(10, 9, 0, true, 0, 1),
            retryDownloadSession = { _, _ -> },
            cancelDownloadSession = {},
            openDownloadList = {}
        )
    )
}
