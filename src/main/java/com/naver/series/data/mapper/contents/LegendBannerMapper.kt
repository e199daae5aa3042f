/*
 * Copies a legend banner's background and text image URLs into the domain model, with no other
 * conversion.
 */
package com.naver.series.data.mapper.contents

import com.naver.series.data.mapper.Mapper
import com.naver.series.data.model.contents.LegendBannerDataVO
import com.naver.series.domain.model.contents.LegendBannerData
import javax.inject.Inject

class LegendBannerMapper @Inject constructor() : Mapper<LegendBannerDataVO, LegendBannerData> {

    override fun map(source: LegendBannerDataVO): LegendBannerData = with(source) {
        // The arguments are positional, so the background URL must stay first and the text URL
        // second.
        LegendBannerData(backgroundImageUrl, textImageUrl)
    }
}
