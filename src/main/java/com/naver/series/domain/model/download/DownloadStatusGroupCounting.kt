/*
 * Pairs a download status with how many records hold it.
 */
package com.naver.series.domain.model.download

data class DownloadStatusGroupCounting(val status: DownloadStatus, val count: Int)
