/*
 * Builds a domain banner from a banner value object, copying its text, image, color and target
 * fields, and resolves the banner and target kinds through their getType lookups.
 */
package com.naver.series.data.mapper.contents

import com.naver.series.data.mapper.Mapper
import com.naver.series.data.model.contents.BannerVO
import com.naver.series.domain.model.contents.Banner
import com.naver.series.domain.model.contents.TargetType
import com.naver.series.domain.model.home.BannerType
import javax.inject.Inject

class BannerMapper @Inject constructor() : Mapper<BannerVO, Banner> {

    override fun map(source: BannerVO): Banner = with(source) {
        // The arguments are positional, so their order must match the Banner constructor's
        // parameter order.
        Banner(
            mainDescription,
            subDescription,
            backgroundImageUrl,
            mainImageUrl,
            backgroundColor,
            BannerType.getType(bannerType),
            copyright,
            TargetType.getType(targetType),
            targetValue,
            upperBannerDescription
        )
    }
}
