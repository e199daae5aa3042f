/*
 * Holds the feed's meta fields; both are nullable; the annotation requests a Moshi adapter.
 */
package com.naver.series.data.model.network.recommend

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RecommendFeedMetaResponse(
    val mlCrm: MlCrmResponse?,
    val serviceType: String?
)
