/*
 * Builds a domain PromotionBanner from the recommendation API banner response. Display and target
 * fields are copied unchanged, and integration logs are converted through IntegrationLogMapper.
 */
package com.naver.series.data.mapper.cookie

import com.naver.series.core.architecture.mapper.Mapper
import com.naver.series.data.mapper.analytics.IntegrationLogMapper
import com.naver.series.data.model.network.recommend.ApiPromotionBannerResponse
import com.naver.series.domain.model.cookie.PromotionBanner
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class PromotionBannerMapper @Inject constructor(
    private val integrationLogMapper: IntegrationLogMapper
) : Mapper<ApiPromotionBannerResponse, PromotionBanner> {
    override fun map(source: ApiPromotionBannerResponse): PromotionBanner = source.run {
        return PromotionBanner(
            bannerNo = bannerNo,
            imageUrl = imageUrl,
            backgroundColor = backgroundColor,
            targetType = targetType,
            targetValue = targetValue,
            trackingInfo = trackingInfo,
            deeplink = deeplink,
            integrationLogList = integrationLogList?.map {
                // A missing log list becomes an empty list, so the banner always carries a
                // non-null list. Each entry is wrapped as Source.API for the log mapper.
                integrationLogMapper.map(IntegrationLogMapper.Source.API(it))
            } ?: emptyList()
        )
    }
}
