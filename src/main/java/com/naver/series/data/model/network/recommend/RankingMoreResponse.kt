/*
 * Wraps one required string, deepLink, in a model that both Moshi and kotlinx.serialization can
 * read.
 */
package com.naver.series.data.model.network.recommend

import com.squareup.moshi.JsonClass
import kotlinx.serialization.Serializable

@JsonClass(generateAdapter = true)
@Serializable
// 랭킹 더보기 딥링크 응답
data class RankingMoreResponse(
    val deepLink: String
)
