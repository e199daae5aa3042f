/*
 * Holds a first volume's number, free flag and display name.
 */
package com.naver.series.domain.model.common

data class DestinyFirstVolume(
    val volumeNo: Int,
    val free: Boolean,
    val displayVolumeName: String
)
