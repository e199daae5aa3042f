/*
 * Describes one volume of a bundle download, where the thumbnail, file size and subtitle may be
 * null.
 */
package com.naver.series.domain.model.download

data class BundleDownloadVolume(
    val contentsNo: Int,
    val volumeNo: Int,
    val displayVolumeName: String,
    val thumbnailUrl: String?,
    val fileSize: Long?,
    val subtitle: String?
)
