/*
 * Combines the promotion banner data and the auto-pass menu from one banner-promotion response
 * into a single AutoPassBanner. Both parts are produced through reverseMap on the injected cookie
 * mappers, so this conversion depends on those mappers' reverse direction rather than their map
 * method.
 */
package com.naver.series.data.mapper.my

import com.naver.series.core.architecture.mapper.Mapper
import com.naver.series.data.mapper.cookie.AutoPassMenuMapper
import com.naver.series.data.mapper.cookie.PromotionBannerMapper
import com.naver.series.data.model.network.recommend.GetBannersPromotionResponse
import com.naver.series.domain.model.my.AutoPassBanner
import javax.inject.Singleton
import javax.inject.Inject

@Singleton
class AutoPassBannerMapper @Inject constructor(
    private val promotionBannerMapper: PromotionBannerMapper,
    private val autoPassMenuMapper: AutoPassMenuMapper
) : Mapper<GetBannersPromotionResponse, AutoPassBanner> {

    override fun map(source: GetBannersPromotionResponse): AutoPassBanner {
        return AutoPassBanner(
            promotionBanner = promotionBannerMapper.reverseMap(source.data),
            autoPassMenu = autoPassMenuMapper.reverseMap(source.autoPassMenu)
        )
    }
}
