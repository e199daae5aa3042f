/*
 * Holds the list of end recommendation components, read with kotlinx.serialization.
 */
package com.naver.series.data.model.network.recommend

import kotlinx.serialization.Serializable

@Serializable
data class EndRecommendResponse(
    val recommendComponentList: List<EndRecommendItemResponse>
)
