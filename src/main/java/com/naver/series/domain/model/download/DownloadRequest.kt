/*
 * Groups one request's id, owner, content and completion and pause flags with the list of
 * per-volume states.
 */
package com.naver.series.domain.model.download

data class DownloadRequest(
    val id: Long,
    val userId: String,
    val timestamp: Long,
    val contentsNo: Int,
    val completed: Boolean,
    val paused: Boolean,
    val downloadVolumeStateList: List<DownloadState>
)
