/*
 * Models receiving reward cookie pieces as either an in-app message or a popup with a piece count.
 * Both cases expose refreshDelay, so callers can read it without branching on the case.
 */
package com.naver.series.domain.model.reward

sealed interface ReceiveRewardCookiePieceResult {
    val refreshDelay: Long

    data class InAppMessage(
        val inAppMessage: com.naver.series.domain.model.message.InAppMessage,
        override val refreshDelay: Long,
    ) : ReceiveRewardCookiePieceResult

    data class Popup(
        val pieceCount: Int,
        override val refreshDelay: Long,
    ) : ReceiveRewardCookiePieceResult
}
