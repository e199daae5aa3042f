/*
 * Records where a user last read one volume; the location may change.
 */
package com.naver.series.repository.model

data class ReadHistoryModel(
    val userId: String,
    val contentsNo: Int,
    val volumeNo: Int,
    var recentReadLocation: String?
)
