/*
 * Maps the floating reward banner response into the domain RewardFloatingBanner. Visibility, case
 * type, message and deep link are copied, and any integration logs are converted through
 * IntegrationLogMapper.
 */
package com.naver.series.data.mapper.reward

import com.naver.series.core.architecture.mapper.Mapper
import com.naver.series.data.mapper.analytics.IntegrationLogMapper
import com.naver.series.data.model.network.reward.GetRewardFloatingBannerResponse
import com.naver.series.domain.model.reward.RewardFloatingBanner
import javax.inject.Singleton
import javax.inject.Inject

@Singleton
class RewardFloatingBannerMapper @Inject constructor(
        private val integrationLogMapper: IntegrationLogMapper
) : Mapper<GetRewardFloatingBannerResponse, RewardFloatingBanner> {

    override fun map(source: GetRewardFloatingBannerResponse): RewardFloatingBanner {
        return source.run {
            // A null integrationLogList stays null rather than becoming an empty list. Each
            // present entry is wrapped as an API source before it is mapped.
            RewardFloatingBanner(
                    visible = visible,
                    caseType = caseType,
                    message = message,
                    deepLink = deepLink,
                    integrationLogList = integrationLogList?.map { integrationLogResponse ->
                        IntegrationLogMapper.Source.API(integrationLogResponse).let(integrationLogMapper::map)
                    }
            )
        }
    }
}
