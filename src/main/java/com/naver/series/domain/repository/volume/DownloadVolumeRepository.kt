/*
 * Contract for storing downloaded volumes and their rights, keyed by user id, contents number and
 * volume number; every member suspends, so callers need a coroutine.
 */
package com.naver.series.domain.repository.volume

import com.naver.series.domain.model.download.DownloadVolume
import com.naver.series.domain.model.right.ContentsRight

interface DownloadVolumeRepository {
    suspend fun getDownloadVolume(
        userId: String,
        contentsNo: Int,
        volumeNo: Int
    ): DownloadVolume?

    suspend fun saveDownloadVolumes(vararg downloadVolume: DownloadVolume)

    suspend fun saveVolumeRight(
        userId: String,
        contentsNo: Int,
        volumeNo: Int,
        right: ContentsRight
    )

    suspend fun saveVolumeRights(volumeRightList: List<DownloadVolumeRepository.VolumeRightParam>)

    /**
     * One volume's right for batch saving; the dates are Long values and useType may be null.
     */
    data class VolumeRightParam(
        val contentsNo: Int,
        val volumeNo: Int,
        val userId: String,
        val rightStartDate: Long,
        val rightEndDate: Long,
        val useType: String?,
    )
}
