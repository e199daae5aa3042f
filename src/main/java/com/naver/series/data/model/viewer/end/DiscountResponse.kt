/*
 * Carries a viewer discount payload with every field nullable, so Moshi and kotlinx serialization
 * build it even when keys are absent.
 */
package com.naver.series.data.model.viewer.end

import androidx.annotation.Keep
import kotlinx.serialization.Serializable
import com.squareup.moshi.JsonClass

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
