package com.naver.series.domain.repository.download

/**
 * None of these members suspend, and list elements are untyped (List<*>).
 */
interface BundleDownloadVolumeRepository {
    fun getBundleDownloadVolumeList(id: Long): List<*>
    fun insertBundleDownloadVolumes(volumeList: List<*>): Long
    fun insertBundleVolumesForContents(contentsNo: Int, volumeList: List<*>): Long
    fun updateBundleDownloadVolumes(volumeList: List<*>): Long
}
