/*
 * Suspending calls for the reward feature: the page and floating banner, paged cookie-piece
 * history, ad-watch missions, and receiving and exchanging pieces. postMissionAdWatch takes an
 * adWatchToken string, and getMissionAdToken is the member that returns a String for an ad id.
 */
package com.naver.series.domain.repository.reward

import com.naver.series.domain.model.reward.ReceiveRewardCookiePieceResult
import com.naver.series.domain.model.reward.RewardCookieHistoryFilter
import com.naver.series.domain.model.reward.RewardCookiePieceExchangeResult
import com.naver.series.domain.model.reward.RewardCookiePieceHistory
import com.naver.series.domain.model.reward.RewardFloatingBanner
import com.naver.series.domain.model.reward.RewardMissionAdWatchResult
import com.naver.series.domain.model.reward.RewardPage

interface RewardRepository {
    suspend fun getRewardPage(): RewardPage

    suspend fun getFloatingBanner(): RewardFloatingBanner

    /**
     * The binge-read count is nullable, so the shown event can be posted without a count.
     */
    suspend fun postMissionViewerCloseShown(totalBingeReadCount: Int?)

    /**
     * History is cursor-paged, and filter, limit and cursor are each nullable, so a caller may
     * pass null for any of them.
     */
    suspend fun getCookiePieceHistory(
        filter: RewardCookieHistoryFilter?,
        limit: Int?,
        cursor: String?,
    ): RewardCookiePieceHistory

    suspend fun postMissionAdWatch(
        adId: String,
        adCompletedAt: Long,
        adWatchToken: String,
    ): RewardMissionAdWatchResult

    suspend fun getMissionAdToken(adId: String): String

    /**
     * step is nullable, so a piece can be requested for a mission with no step value.
     */
    suspend fun receiveCookiePiece(
        missionId: String,
        step: Int?,
    ): ReceiveRewardCookiePieceResult

    /**
     * Takes no arguments and returns the exchange result.
     */
    suspend fun exchangeCookiePiece(): RewardCookiePieceExchangeResult
}
