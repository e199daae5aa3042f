/*
 * Download lifecycle states; @Keep preserves the constant names from code shrinking.
 */
package com.naver.series.domain.model.download

import androidx.annotation.Keep

@Keep
enum class DownloadStatus {
    PENDING,
    DOWNLOADING,
    DOWNLOAD_COMPLETE,
    COMPLETE,
    FAILURE,
    UNKNOWN;
}
