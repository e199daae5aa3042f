/*
 * Renders the download-session component once with a fixed Download state and retry, cancel and
 * list callbacks that do nothing.
 */
package com.naver.series.feature.contents.home.single.ui.bottommenus

import androidx.compose.runtime.Composable
import com.naver.series.feature.contents.home.uistate.DownloadSessionUiState

/**
 * Uses the same Download arguments as the full bottom-menus lambda, so this component alone
 * matches the download part of that bar.
 */
private val downloadSessionSixAndThreeOfTenLambda: @Composable () -> Unit = {
    ContentsDownloadSession(
        ContentsDownloadSessionProperties(
            downloadSessionUiState = DownloadSessionUiState.Download(10, 6, 3, true, 0, 1),
            retryDownloadSession = { _, _ -> },
            cancelDownloadSession = {},
            openDownloadList = {}
        )
    )
}
