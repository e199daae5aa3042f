/*
 * Adapts a PromotionBannerModel to PromotionBannerFeature, passing its background color and image
 * URL through unchanged.
 */
package com.naver.series.my.autopass

import com.naver.series.home.model.PromotionBannerModel

class BasicAutoPassBannerFeature(private val autoPassBanner: PromotionBannerModel) :
    PromotionBannerFeature {
    override fun getBackgroundColor(): String = autoPassBanner.backgroundColor

    override fun getImageUrl(): String = autoPassBanner.imageUrl
}
