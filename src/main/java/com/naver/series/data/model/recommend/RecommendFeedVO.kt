/*
 * Top-level feed payload: a required list of feed items and metadata, plus an optional list of
 * integration logs.
 */
package com.naver.series.data.model.recommend

import com.naver.series.data.model.analytics.IntegrationLogVO
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RecommendFeedVO(
    val list: List<RecommendFeedItemVO>,
    val meta: RecommendFeedMetaDataVO,
    val integrationLogList: List<IntegrationLogVO>?,
)
