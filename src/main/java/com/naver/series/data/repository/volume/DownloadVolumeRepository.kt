/*
 * Declares a suspend operation that takes a batch of per-user volume right periods, each with Long
 * start and end times.
 */
package com.naver.series.data.repository.volume

interface DownloadVolumeRepository {
    suspend fun updateVolumeRight(volumeRightList: List<VolumeRightParam>)

    data class VolumeRightParam(
        val contentsNo: Int,
        val volumeNo: Int,
        val userId: String,
        val rightStartDate: Long,
        val rightEndDate: Long
    )
}
