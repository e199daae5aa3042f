/*
 * Records a user's most recent read location in a volume, with a Long update time.
 */
package com.naver.series.domain.model.viewer

data class ReadHistory(
    val userId: String,
    val contentsNo: Int,
    val volumeNo: Int,
    val recentReadLocation: String?,
    val updateTime: Long
)
