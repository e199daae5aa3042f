/*
 * Pairs a recommend banner number with its mapping contents number; both are required integers.
 */
package com.naver.series.viewer.model

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class RecommendBannerInfo(
    val recommendBannerNo: Int,
    val mappingContentsNo: Int
)
