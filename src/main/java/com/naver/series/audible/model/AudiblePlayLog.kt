/*
 * One volume's play record; only position can change after construction.
 */
package com.naver.series.audible.model

data class AudiblePlayLog(
    val contentsNo: Int,
    val volumeNo: Int,
    val audioSequence: String,
    val volumeName: String?,
    val duration: Long,
    var position: Long,
    val playTimeMillis: Long
)
