/*
 * Sorts reward action failures into five sealed cases, each keeping the underlying Throwable as
 * cause. Two of them also carry a message string.
 */
package com.naver.series.domain.model.reward

sealed interface RewardActionError {
    val cause: Throwable

    data class NetworkUnavailable(override val cause: Throwable) : RewardActionError

    data class MissionAdWatchFailure(val message: String, override val cause: Throwable) : RewardActionError
    data class CookiePieceActionFailure(val message: String, override val cause: Throwable) : RewardActionError
    data class AdTokenIssueFailure(override val cause: Throwable) : RewardActionError

    /**
     * Catch-all case that carries only the cause.
     */
    data class Generic(override val cause: Throwable) : RewardActionError
}
