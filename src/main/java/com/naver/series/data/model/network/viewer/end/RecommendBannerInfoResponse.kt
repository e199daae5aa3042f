/*
 * Carries two required integers read from network JSON: a banner number and the contents number it
 * maps to.
 */
package com.naver.series.data.model.network.viewer.end

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass
import kotlinx.serialization.Serializable

@Keep
@Serializable
@JsonClass(generateAdapter = true)
data class RecommendBannerInfoResponse(
    val recommendBannerNo: Int,
    val mappingContentsNo: Int,
)
