/*
 * Ranking payload that maps string keys to per-tab contents, with more-info details and optional
 * integration logs, annotated for both kotlinx.serialization and Moshi code generation.
 */
package com.naver.series.data.model.recommend

import com.naver.series.data.model.analytics.IntegrationLogVO
import com.squareup.moshi.JsonClass
import kotlinx.serialization.Serializable

@Serializable
@JsonClass(generateAdapter = true)
data class RankingContentsByServiceTypeVO(
    val data: Map<String, RankingContentsTabVO>,
    val moreInfo: RankingMoreVO,
    val integrationLogList: List<IntegrationLogVO>?
)
