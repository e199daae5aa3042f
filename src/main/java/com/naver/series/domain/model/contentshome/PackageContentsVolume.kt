/*
 * Describes one package volume with display name, thumbnail URL, free flag and order number.
 */
package com.naver.series.domain.model.contentshome

data class PackageContentsVolume(
        val volumeNo: Int,
        val displayVolumeName: String,
        val thumbnailUrl: String,
        val free: Boolean,
        val mobileDrmFileUrl: String?,
        val mobileFileSize: Long?,
        val subtitle: String?,
        val volumeOrderNo: Int
)
