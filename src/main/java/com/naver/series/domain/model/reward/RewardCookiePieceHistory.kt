/*
 * One page of cookie piece history, with a hasNext flag and a nullable nextCursor.
 */
package com.naver.series.domain.model.reward

data class RewardCookiePieceHistory(
    val histories: List<RewardCookiePieceHistoryItem>,
    val hasNext: Boolean,
    val nextCursor: String?,
)
