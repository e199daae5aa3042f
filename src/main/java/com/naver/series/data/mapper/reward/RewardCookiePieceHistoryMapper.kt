/*
 * Maps one page of cookie piece history. Each history entry is converted by toHistoryItem, and
 * hasNext and nextCursor are passed through unchanged so the caller can ask for the following
 * page.
 */
package com.naver.series.data.mapper.reward

import com.naver.series.core.architecture.mapper.Mapper
import com.naver.series.data.model.network.reward.GetRewardCookiePieceHistoryResponse
import com.naver.series.domain.model.reward.RewardCookieHistoryFilter
import com.naver.series.domain.model.reward.RewardCookiePieceHistory
import com.naver.series.domain.model.reward.RewardCookiePieceHistoryItem
import javax.inject.Singleton
import javax.inject.Inject

@Singleton
class RewardCookiePieceHistoryMapper @Inject constructor() : Mapper<GetRewardCookiePieceHistoryResponse, RewardCookiePieceHistory> {

    override fun map(source: GetRewardCookiePieceHistoryResponse): RewardCookiePieceHistory {
        return RewardCookiePieceHistory(
                histories = source.histories.map(::toHistoryItem),
                hasNext = source.hasNext,
                nextCursor = source.nextCursor
        )
    }

    private fun toHistoryItem(
            source: GetRewardCookiePieceHistoryResponse.History
    ): RewardCookiePieceHistoryItem {
        // type is matched against the RewardCookieHistoryFilter entry names by exact,
        // case-sensitive equality. A value with no matching name, for example one that differs
        // only in letter case, gives null instead of throwing. The other fields are copied
        // unchanged.
        return RewardCookiePieceHistoryItem(
                id = source.id,
                type = RewardCookieHistoryFilter.entries.firstOrNull { it.name == source.type },
                title = source.title,
                pieceCount = source.pieceCount,
                registerDate = source.registerDate,
                expireDate = source.expireDate,
                expired = source.expired
        )
    }
}
