/*
 * Holds one volume's display, rights, size and date fields, with adapters generated for both
 * kotlinx.serialization and Moshi.
 */
package com.naver.series.data.model.end

import com.squareup.moshi.JsonClass
import kotlinx.serialization.Serializable

/**
 * Only userId, contentsNo and volumeIndex have defaults, so only those can be left out of the
 * input.
 */
@Serializable
@JsonClass(generateAdapter = true)
data class VolumeModelResponse(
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
