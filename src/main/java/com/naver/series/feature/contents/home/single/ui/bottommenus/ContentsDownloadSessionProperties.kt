/*
 * Bundles the download session state with the retry, cancel and open-list callbacks that
 * ContentsDownloadSession calls on taps.
 */
package com.naver.series.feature.contents.home.single.ui.bottommenus

import com.naver.series.feature.contents.home.uistate.DownloadSessionUiState

data class ContentsDownloadSessionProperties(
    val downloadSessionUiState: DownloadSessionUiState,
    val retryDownloadSession: (Long, Long) -> Unit,
    val cancelDownloadSession: () -> Unit,
    val openDownloadList: () -> Unit
)
