package com.naver.series.download.state

/**
 * Supplies the identifiers EndState uses to locate the legacy download row.
 */
interface StateInfoGettable {
    val userId: String
    val contentsNo: Int
    val contentLength: Long?

    fun getFileName(): String
    fun setUserId(userId: String)
    fun getVolumeNo(): Int
    fun setDownloadedBytes(downloadedBytes: Long)
    fun getDownloadedBytes(): Long
}
