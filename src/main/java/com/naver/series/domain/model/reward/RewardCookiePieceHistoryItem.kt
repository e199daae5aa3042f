/*
 * One cookie piece history entry. Dates are kept as raw strings, and type and expireDate may be
 * null.
 */
package com.naver.series.domain.model.reward

data class RewardCookiePieceHistoryItem(
    val id: String,
    val type: RewardCookieHistoryFilter?,
    val title: String,
    val pieceCount: Int,
    val registerDate: String,
    val expireDate: String?,
    val expired: Boolean,
)
