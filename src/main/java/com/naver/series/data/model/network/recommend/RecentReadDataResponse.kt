package com.naver.series.data.model.network.recommend

import com.squareup.moshi.JsonClass
import kotlinx.serialization.Serializable

/**
 * Only recentPage is required; remind may be absent or null.
 */
@JsonClass(generateAdapter = true)
@Serializable
data class RecentReadDataResponse(
    // 최근 본 작품 탭 응답
    val recentPage: RecentReadTabResponse,
    // 리마인드 탭 응답
    val remind: RecentReadTabResponse?
)
