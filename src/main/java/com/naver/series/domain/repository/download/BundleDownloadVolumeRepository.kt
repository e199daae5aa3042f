/*
 * Writes and reads bundle download volumes; each write takes a list of one of three volume models
 * and returns a Long.
 */
package com.naver.series.domain.repository.download

import com.naver.series.domain.model.contentshome.MultiPurchaseVolume
import com.naver.series.domain.model.contentshome.PackageContentsVolume
import com.naver.series.domain.model.contentshome.Volume
import com.naver.series.domain.model.download.BundleDownloadVolume

/**
 * None of these members suspend.
 */
interface BundleDownloadVolumeRepository {
    fun getBundleDownloadVolumeList(id: Long): List<BundleDownloadVolume>?

    fun insertBundleDownloadVolumes(volumeList: List<MultiPurchaseVolume>): Long

    /**
     * Unlike insertBundleDownloadVolumes, binds the inserted volumes to one contents number.
     */
    fun insertBundleVolumesForContents(
        contentsNo: Int,
        volumeList: List<PackageContentsVolume>
    ): Long

    fun updateBundleDownloadVolumes(volumeList: List<Volume>): Long
}
