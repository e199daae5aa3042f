/*
 * Immutable display model for one reward piece history entry, with its filter type and expiry
 * state.
 */
package com.naver.series.reward.history

import androidx.compose.runtime.Immutable

@Immutable
data class RewardCookieHistoryItem(
    val id: String,
    val type: RewardPieceHistoryFilterType,
    val registerDate: String,
    val title: String,
    val expireDate: String?,
    val pieceCount: Int,
    val expired: Boolean
)
