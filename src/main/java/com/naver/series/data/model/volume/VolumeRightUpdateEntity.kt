/*
 * Pairs a user with a contents and volume number and right start and end dates, either of which
 * may be null.
 */
package com.naver.series.data.model.volume

import androidx.annotation.Keep

@Keep
data class VolumeRightUpdateEntity(
    val contentsNo: Int,
    val volumeNo: Int,
    val userId: String,
    val rightStartDate: Long?,
    val rightEndDate: Long?
)
