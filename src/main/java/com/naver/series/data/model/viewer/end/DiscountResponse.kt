package com.naver.series.data.model.viewer.end

import androidx.annotation.Keep
import qd0.Serializable
import y90.JsonClass

/**
 * All fields are nullable, so absent keys decode to null.
 */
@Keep
@Serializable
@JsonClass(generateAdapter = true)
data class DiscountResponse(
    val discountPassCount: Int?,
    val isUse: Boolean?,
    val purchaseVolumeCount: Int?,
    val useType: String?,
    val useCount: Int?,
    val userDiscountAvailable: Boolean?
)
