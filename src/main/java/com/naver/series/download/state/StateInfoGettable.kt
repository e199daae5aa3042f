/*
 * Download identity plus a mutable file path and downloaded byte count.
 */
package com.naver.series.download.state

interface StateInfoGettable {
    val userId: String
    val contentsNo: Int
    val volumeNo: Int
    val contentLength: Long?
    var filePath: String
    var downloadedBytes: Long
}
