/*
 * Describes the last-read volume to land on, with its display name; the landing type and free
 * status may be null.
 */
package com.naver.series.domain.model.recentread

import com.naver.series.domain.model.badge.LastReadLandingType

data class LastReadVolumeInfo(
    val landingType: LastReadLandingType?,
    val contentsNo: Int,
    val volumeNo: Int,
    val displayVolumeName: String,
    val free: Boolean?
)
