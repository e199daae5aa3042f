/*
 * Moshi-mapped service type, has-more flag and scheme string.
 */
package com.naver.series.data.model.recommend

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LegendMoreInfoVO(
    val serviceType: String,
    val hasMore: Boolean,
    val scheme: String
)
