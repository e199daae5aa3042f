/*
 * Maps a cookie piece exchange response into its result. The title, the description and the
 * optional guide text are each turned into an immutable list of styled spans through
 * StyledTextSpanMapper.toSpanList. The refreshDelay is copied as it is.
 */
package com.naver.series.data.mapper.reward

import com.naver.series.core.architecture.mapper.Mapper
import com.naver.series.data.mapper.common.StyledTextSpanMapper
import com.naver.series.data.model.network.reward.PostRewardCookiePieceExchangeResponse
import com.naver.series.domain.model.reward.RewardCookiePieceExchangeResult
import javax.inject.Singleton
import kotlinx.collections.immutable.toImmutableList
import javax.inject.Inject

@Singleton
class RewardCookiePieceExchangeResultMapper @Inject constructor(
        private val styledTextSpanMapper: StyledTextSpanMapper,
) : Mapper<PostRewardCookiePieceExchangeResponse, RewardCookiePieceExchangeResult> {

    override fun map(source: PostRewardCookiePieceExchangeResponse): RewardCookiePieceExchangeResult {
        // Title and description are converted unconditionally. guideText goes through safe calls,
        // so a missing guide text yields null rather than an empty span list.
        return RewardCookiePieceExchangeResult(
                title = source.title.let(styledTextSpanMapper::toSpanList).toImmutableList(),
                description = source.description.let(styledTextSpanMapper::toSpanList).toImmutableList(),
                guideText = source.guideText?.let(styledTextSpanMapper::toSpanList)?.toImmutableList(),
                refreshDelay = source.refreshDelay,
        )
    }
}
