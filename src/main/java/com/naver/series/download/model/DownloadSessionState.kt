/*
 * Holds per-contents download counts: total, succeeded, and failed volume numbers.
 */
package com.naver.series.download.model

data class DownloadSessionState(
    val contentsNo: Int,
    val total: Int,
    val succeed: Int,
    val failureVolumes: List<Int> = emptyList()
)
