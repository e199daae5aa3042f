/*
 * Wraps a work UUID with its kind, retention or bundle download, as a closed choice.
 */
package com.naver.series.end.uistate

import java.util.UUID

/**
 * 다운로드 Work 종류.
 */
sealed interface DownloadWorkType {
    val uuid: UUID

    data class Retention(override val uuid: UUID) : DownloadWorkType
    data class BundleDownload(override val uuid: UUID) : DownloadWorkType
}
