/*
 * Builds the ad-watch mission result by handing the whole response to InAppMessageMapper and
 * copying its refreshDelay alongside.
 */
package com.naver.series.data.mapper.reward

import com.naver.series.core.architecture.mapper.Mapper
import com.naver.series.data.mapper.message.InAppMessageMapper
import com.naver.series.data.model.network.reward.PostRewardMissionAdWatchResponse
import com.naver.series.domain.model.reward.RewardMissionAdWatchResult
import javax.inject.Singleton
import javax.inject.Inject

@Singleton
class RewardMissionAdWatchResultMapper @Inject constructor(
        private val inAppMessageMapper: InAppMessageMapper
) : Mapper<PostRewardMissionAdWatchResponse, RewardMissionAdWatchResult> {

    override fun map(source: PostRewardMissionAdWatchResponse): RewardMissionAdWatchResult {
        // The whole response object, not a nested field, is passed to inAppMessageMapper, so the
        // response type itself serves as that mapper's input.
        return RewardMissionAdWatchResult(
                inAppMessage = inAppMessageMapper.map(source),
                refreshDelay = source.refreshDelay
        )
    }
}
