/*
 * Holds a user's nullable right start and end dates for one volume of a content.
 */
package com.naver.series.data.model.volume

import androidx.annotation.Keep

@Keep
data class VolumeRightUpdateVO(
    val contentsNo: Int,
    val volumeNo: Int,
    val userId: String,
    val rightStartDate: Long?,
    val rightEndDate: Long?
)
