package com.naver.series.domain.repository.reward

import com.naver.series.domain.model.reward.RewardCookieHistoryFilter

/**
 * Every call suspends and returns Any?, so callers must check or cast the result type themselves.
 */
interface RewardRepository {
    suspend fun fetchRewardSummary(): Any?
    suspend fun fetchRewardBalance(): Any?
    suspend fun claimBingeReadReward(totalBingeReadCount: Int?): Any?
    suspend fun completeMissionStep(missionId: String, step: Int?): Any?
    suspend fun fetchRewardConfig(): Any?
    suspend fun reportAdCompletion(adId: String, adCompletedAt: Long, adWatchToken: String): Any?
    suspend fun fetchCookieHistory(filter: RewardCookieHistoryFilter, limit: Int?, cursor: String?): Any?
    suspend fun fetchAdReward(adId: String): Any?
}
