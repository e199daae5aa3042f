/*
 * Carries one user's right on one volume of a content as named Room columns, where use type and
 * both right dates may be null.
 */
package com.naver.series.data.model.database.volume

import androidx.annotation.Keep
import androidx.room.ColumnInfo

/**
 * Keep stops code shrinking from removing or renaming this class and its fields.
 */
@Keep
data class VolumeRightUpdateEntity(
    @ColumnInfo(name = "contentsNo") val contentsNo: Int,
    @ColumnInfo(name = "volumeNo") val volumeNo: Int,
    @ColumnInfo(name = "userId") val userId: String,
    @ColumnInfo(name = "useType") val useType: String?,
    @ColumnInfo(name = "rightStartDate") val rightStartDate: Long?,
    @ColumnInfo(name = "rightEndDate") val rightEndDate: Long?
)
