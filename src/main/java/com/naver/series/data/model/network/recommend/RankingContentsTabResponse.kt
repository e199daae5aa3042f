/*
 * Models one ranking tab, with its ranked contents and optional analytics logs, for Moshi or
 * kotlinx.serialization decoding.
 */
package com.naver.series.data.model.network.recommend

import com.naver.series.data.model.network.shared.analytics.IntegrationLogResponse
import com.naver.series.data.model.network.shared.rank.RankedContentsResponse
import com.squareup.moshi.JsonClass
import kotlinx.serialization.Serializable

/**
 * contentsList must not be null; only integrationLogList accepts null.
 */
@Serializable
@JsonClass(generateAdapter = true)
data class RankingContentsTabResponse(
    val contentsList: List<RankedContentsResponse>,
    val integrationLogList: List<IntegrationLogResponse>?
)
