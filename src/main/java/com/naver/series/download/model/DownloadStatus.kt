/*
 * Lists the lifecycle states a download record can take, including unknown.
 */
package com.naver.series.download.model

enum class DownloadStatus {
    PENDING,
    DOWNLOADING,
    DOWNLOAD_COMPLETE,
    COMPLETE,
    FAILURE,
    UNKNOWN,
}
