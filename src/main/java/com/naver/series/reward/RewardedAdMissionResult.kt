package com.naver.series.reward

import com.naver.series.domain.model.message.InAppMessage

/**
 * rewarded 광고 미션 show 1건의 결과.
 *
 * @property id 결과 전달 시점에 발급되는 식별자.
 */
sealed interface RewardedAdMissionResult {
    /**
     * Unique per delivered result. removeResult matches on it to clear only this result.
     */
    val id: Long

    /** 시청 완료 후 서버 적립 성공. */
    data class Credited(
        override val id: Long,
        val inAppMessage: InAppMessage,
        val refreshDelay: Long,
    ) : RewardedAdMissionResult

    /** 시청은 완료됐으나 서버 적립 실패. */
    data class CreditFailed(
        override val id: Long,
        val cause: Throwable,
    ) : RewardedAdMissionResult

    /** show 실패(load 되지 않았거나 시청 중 오류). */
    data class WatchFailed(
        override val id: Long,
    ) : RewardedAdMissionResult
}
