/*
 * Describes one volume by display name, number, free flag and an optional latest-volume limit
 * flag.
 */
package com.naver.series.domain.model.viewer

data class MetaVolume(
    val displayVolumeName: String,
    val volumeNo: Int,
    val free: Boolean,
    val limitLatestVolume: Boolean?
)
