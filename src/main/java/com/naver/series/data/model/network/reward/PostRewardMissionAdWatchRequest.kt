package com.naver.series.data.model.network.reward

import kotlinx.serialization.Serializable

/**
 * 리워드 미션 - 광고시청완료 요청 모델
 */
@Serializable
data class PostRewardMissionAdWatchRequest(
    val adId: String,
    val adCompletedAt: Long,
    val adWatchToken: String
)
