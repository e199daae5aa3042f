package com.naver.series.feature.locker.ebook

import com.naver.series.common.download.DownloadProgress

/**
 * What the rental list shows of a running e-book download: its progress (0 and 100 close the
 * progress dialog).
 */
data class EBookDownloadRunnerUiState(
    val progress: DownloadProgress,
)
