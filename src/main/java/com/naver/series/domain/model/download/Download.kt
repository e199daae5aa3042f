/*
 * Records one volume download for a user: the bytes downloaded so far against an optional total
 * length, a status string, its request id and sequence, and an optional failure cause and message.
 */
package com.naver.series.domain.model.download

data class Download(
    val userId: String,
    val contentsNo: Int,
    val volumeNo: Int,
    val path: String,
    val downloadLength: Long,
    val contentLength: Long?,
    val status: String,
    val drmType: String?,
    val reqId: Long,
    val downloadSeq: Int,
    val storage: String,
    val timestamp: Long,
    val failureCause: String?,
    val failureMessage: String?,
    val cachedIsExist: Boolean?,
    val isExist: Boolean,
    val isCompleted: Boolean
)
