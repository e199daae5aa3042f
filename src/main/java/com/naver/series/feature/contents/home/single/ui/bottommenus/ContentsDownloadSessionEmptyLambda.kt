/*
 * Renders the download-session component with a Download state whose numeric arguments are all
 * zero, and with no-op retry, cancel and list callbacks.
 */
package com.naver.series.feature.contents.home.single.ui.bottommenus

import androidx.compose.runtime.Composable
import com.naver.series.feature.contents.home.uistate.DownloadSessionUiState

/**
 * Only the Boolean argument is non-zero here, which makes this the blank baseline for the other
 * download lambdas.
 */
private val emptyDownloadSessionLambda: @Composable () -> Unit = {
    ContentsDownloadSession(
        ContentsDownloadSessionProperties(
            downloadSessionUiState = DownloadSessionUiState.Download(0, 0, 0, true, 0, 0),
            retryDownloadSession = { _, _ -> },
            cancelDownloadSession = {},
            openDownloadList = {}
        )
    )
}
