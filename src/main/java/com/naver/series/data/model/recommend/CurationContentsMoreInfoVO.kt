/*
 * Moshi-mapped flag for whether a bridge page exists, plus an optional deep link.
 */
package com.naver.series.data.model.recommend

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CurationContentsMoreInfoVO(
    val hasBridgePage: Boolean,
    val deeplink: String?
)
