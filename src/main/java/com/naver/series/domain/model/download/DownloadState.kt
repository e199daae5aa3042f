/*
 * Immutable snapshot of one volume's download: byte progress, status, request id, storage slot,
 * failure cause and message (null when absent), and DRM type.
 */
package com.naver.series.domain.model.download

data class DownloadState(
    val userId: String,
    val contentsNo: Int,
    val volumeNo: Int,
    val path: String,
    val downloadLength: Long,
    val contentLength: Long,
    val status: DownloadStatus,
    val reqId: Long,
    val downloadSeq: Int,
    val storage: String,
    val timestamp: Long,
    val failureCause: DownloadFailureCause?,
    val failureMessage: String?,
    val drmType: DrmType
)
