/*
 * Tags a background download job by its kind, and each variant carries its work UUID.
 */
package com.naver.series.feature.contents.home.uistate

import java.util.UUID

sealed interface DownloadWorkType {
    data class BundleDownload(private var uuid: UUID) : DownloadWorkType

    data class Retention(private var uuid: UUID) : DownloadWorkType
}
