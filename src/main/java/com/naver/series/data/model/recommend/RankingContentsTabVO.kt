/*
 * Holds one ranking tab's ranked contents plus optional integration logs, readable by both
 * kotlinx.serialization and Moshi.
 */
package com.naver.series.data.model.recommend

import com.naver.series.data.model.analytics.IntegrationLogVO
import com.naver.series.data.model.contents.RankedContentsVO
import kotlinx.serialization.Serializable
import com.squareup.moshi.JsonClass

@Serializable
@JsonClass(generateAdapter = true)
data class RankingContentsTabVO(
    val contentsList: List<RankedContentsVO>,
    val integrationLogList: List<IntegrationLogVO>?,
)
