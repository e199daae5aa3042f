/*
 * Describes one promotion banner shown at viewer end: its image, optional background color,
 * display window and target.
 */
package com.naver.series.data.model.viewer.end

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass
import kotlinx.serialization.Serializable

/**
 * Only backgroundColor is nullable, and no field has a default, so decoding needs each of the
 * others present.
 */
@Keep
@Serializable
@JsonClass(generateAdapter = true)
data class ViewerEndPromotionBannerResponse(
    val backgroundColor: String?,
    val bannerNo: Int,
    val exposeEndDate: Long,
    val exposeStartDate: Long,
    val imageUrl: String,
    val targetType: String,
    val targetValue: String
)
