/*
 * Converts a domain reward cookie piece history item into the UI display model, copying each field
 * and mapping the domain type to a filter type.
 */
package com.naver.series.reward.history

import com.naver.series.domain.model.reward.RewardCookiePieceHistoryItem

fun RewardCookiePieceHistoryItem.toRewardCookieHistoryItem(): RewardCookieHistoryItem {
    return RewardCookieHistoryItem(
        id = id,
        type = type.toRewardPieceHistoryFilterType(),
        registerDate = registerDate,
        title = title,
        expireDate = expireDate,
        pieceCount = pieceCount,
        expired = expired
    )
}
