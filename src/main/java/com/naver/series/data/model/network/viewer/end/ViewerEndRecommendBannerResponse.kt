package com.naver.series.data.model.network.viewer.end

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass
import kotlinx.serialization.Serializable

/**
 * Every field except trackingInfo is non-null, so the adapter below rejects input that lacks any
 * of them.
 */
@Keep
@JsonClass(generateAdapter = true)
@Serializable
data class ViewerEndRecommendBannerResponse(
    // 배너 노출 종료일
    val exposeEndDate: Long,
    // 발행 횟수
    val issueCount: Int,
    // 배너 작품 제목
    val mappingTitle: String,
    // 추천 배너 정보
    val recommendBanner: RecommendBannerInfoResponse,
    // 배너 썸네일
    val thumbnail: String,
    // 한줄소개 메세지
    val title: String,
    // 적재 데이터
    val trackingInfo: Map<String, String>?,
    // 사용 타입
    val useType: String,
)
