/*
 * Converts a network promotion-banner response into the domain banner model, copying each field
 * unchanged except the target type, which is parsed from its raw string.
 */
package com.naver.series.data.mapper.viewer.end

import com.naver.series.core.architecture.mapper.Mapper
import com.naver.series.data.model.network.viewer.end.ViewerEndPromotionBannerResponse
import com.naver.series.domain.model.contents.TargetType
import com.naver.series.domain.model.viewer.end.ViewerEndPromotionBanner
import javax.inject.Singleton
import javax.inject.Inject

@Singleton
class ViewerEndPromotionBannerMapper @Inject constructor() :
    Mapper<ViewerEndPromotionBannerResponse, ViewerEndPromotionBanner> {

    /**
     * Only targetType goes through TargetType.fromString; the dates, background colour, image URL,
     * banner number and target value pass through as-is, so their formats stay those of the
     * response.
     */
    override fun map(source: ViewerEndPromotionBannerResponse): ViewerEndPromotionBanner {
        return ViewerEndPromotionBanner(
            backgroundColor = source.backgroundColor,
            bannerNo = source.bannerNo,
            exposeEndDate = source.exposeEndDate,
            exposeStartDate = source.exposeStartDate,
            imageUrl = source.imageUrl,
            targetType = TargetType.fromString(source.targetType),
            targetValue = source.targetValue
        )
    }
}
