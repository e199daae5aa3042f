/*
 * Holds the recommendation component list that kotlinx.serialization decodes from a response.
 */
package com.naver.series.data.model.recommend

import kotlinx.serialization.Serializable

@Serializable
data class EndRecommendVO(
    val recommendComponentList: List<EndRecommendItemVO>
)
