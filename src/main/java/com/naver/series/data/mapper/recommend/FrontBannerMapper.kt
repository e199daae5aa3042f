/*
 * Converts a front banner network response into the domain FrontBanner. The sequence, image,
 * target, exposure dates and tracking info are copied unchanged. Only the integration log list is
 * translated, one entry at a time, through IntegrationLogMapper.
 */
package com.naver.series.data.mapper.recommend

import com.naver.series.core.architecture.mapper.Mapper
import com.naver.series.data.mapper.analytics.IntegrationLogMapper
import com.naver.series.data.model.network.recommend.FrontBannerResponse
import com.naver.series.domain.model.recommend.FrontBanner
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class FrontBannerMapper @Inject constructor(
    private val integrationLogMapper: IntegrationLogMapper
) : Mapper<FrontBannerResponse, FrontBanner> {
    override fun map(source: FrontBannerResponse): FrontBanner {
        return with(source) {
            FrontBanner(
                bannerSequence = bannerSequence,
                bannerImageUrl = bannerImageUrl,
                targetType = targetType,
                targetValue = targetValue,
                exposeStartDate = exposeStartDate,
                exposeEndDate = exposeEndDate,
                trackingInfo = trackingInfo,
                integrationLogList = integrationLogList?.map {
                    // Each log is wrapped as an API source before mapping, and a null list stays
                    // null rather than becoming empty.
                    integrationLogMapper.map(
                        IntegrationLogMapper.Source.API(
                            it
                        )
                    )
                }
            )
        }
    }
}
