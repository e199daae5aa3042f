package com.naver.series.data.model.recommend

import com.squareup.moshi.JsonClass

/**
 * Same as LegendMoreInfoVO without scheme; both fields are required.
 */
@JsonClass(generateAdapter = true)
data class MoreInfoVO(
    val serviceType: String,
    val hasMore: Boolean
)
