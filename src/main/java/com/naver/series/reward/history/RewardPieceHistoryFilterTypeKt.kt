/*
 * Maps between the UI filter type and the domain history filter in both directions. ALL has no
 * domain counterpart and becomes null, and a null domain filter maps back to ALL, so the two
 * functions are inverses.
 */
package com.naver.series.reward.history

import com.naver.series.domain.model.reward.RewardCookieHistoryFilter

fun RewardPieceHistoryFilterType.toRewardCookieHistoryFilter(): RewardCookieHistoryFilter? {
    return when (this) {
        RewardPieceHistoryFilterType.ALL -> null
        RewardPieceHistoryFilterType.ISSUE -> RewardCookieHistoryFilter.ISSUE
        RewardPieceHistoryFilterType.EXCHANGE -> RewardCookieHistoryFilter.EXCHANGE
    }
}

/**
 * Works on a nullable receiver so a missing domain type reads as ALL.
 */
fun RewardCookieHistoryFilter?.toRewardPieceHistoryFilterType(): RewardPieceHistoryFilterType {
    return when (this) {
        null -> RewardPieceHistoryFilterType.ALL
        RewardCookieHistoryFilter.ISSUE -> RewardPieceHistoryFilterType.ISSUE
        RewardCookieHistoryFilter.EXCHANGE -> RewardPieceHistoryFilterType.EXCHANGE
    }
}
