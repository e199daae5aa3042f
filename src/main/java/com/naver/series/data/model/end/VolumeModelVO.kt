/*
 * Holds one volume's fields as an immutable value that either kotlinx.serialization or Moshi's
 * generated adapter can decode.
 */
package com.naver.series.data.model.end

import com.squareup.moshi.JsonClass
import kotlinx.serialization.Serializable

/**
 * With both annotations, each library builds this class; userId, contentsNo and volumeIndex take
 * their defaults when the input omits them.
 */
@Serializable
@JsonClass(generateAdapter = true)
data class VolumeModelVO(
    val userId: String = "",
    val contentsNo: Int = 0,
    val volumeNo: Int,
    val thumbnailUrl: String,
    val displayVolumeName: String,
    val subtitle: String?,
    val limitLatestVolume: Boolean?,
    val stateBadge: String?,
    val mobileFileSize: Long?,
    val serviceDate: Long,
    val free: Boolean,
    val availableRight: RightsInfoVO?,
    val expiredRight: RightsInfoVO?,
    val volumeIndex: Int = 0,
    val landingType: String?,
    val volumeOrderNo: Int?,
    val viewDate: String?
)
