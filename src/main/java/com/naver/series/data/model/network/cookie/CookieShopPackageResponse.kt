/*
 * Models the cookie shop package payload as kotlinx.serialization data classes: an optional
 * special pass section, a required general section of charge items, and optional top and bottom
 * promotion banners plus an auto-pass menu. Decoding fills the nested classes from the outside in,
 * and they only hold values.
 */
package com.naver.series.data.model.network.cookie

import com.naver.series.data.model.network.recommend.ApiAutoPassMenuResponse
import com.naver.series.data.model.network.recommend.ApiPromotionBannerResponse
import kotlinx.serialization.Serializable

/**
 * Under default Json settings, properties with a null default may be missing from the input, but
 * nullable properties without a default must still appear, even as null.
 */
@Serializable
data class CookieShopPackageResponse(
    val specialPassItemSection: SpecialPassItemSection?,
    val generalPassItemSection: CookieShopGeneralSection,
    val promotionBannerSection: ApiPromotionBannerResponse? = null,
    val promotionBottomBannerSection: ApiPromotionBannerResponse? = null,
    val autoPassMenu: ApiAutoPassMenuResponse? = null,
) {
    @Serializable
    data class SpecialPassItemSection(
        val title: String? = null,
        val passItemList: List<PassItem>?,
        val banner: String?,
        val passValidPeriod: Long?,
        val backgroundColor: String?,
        val noticeSection: NoticeSection?
    ) {
        @Serializable
        data class PassItem(
            val title: String?,
            val subtitle: String? = null,
            val issueCount: Int?,
            val bonusIssueCount: Int?,
            val bonusRate: Int? = null,
            val salePrice: Float?,
            val productList: ProductIdByProviderResponse?,
            val purchasable: Boolean?,
            val tierPurchaseState: TierPurchaseStateResponse? = null,
        )

        /**
         * Unlike the other notice fields, extensionNotice is non-null with no default, so each
         * notice section needs that list.
         */
        @Serializable
        data class NoticeSection(
            val title: String? = null,
            val extensionNotice: List<String>
        )
    }

    /**
     * This item list is non-nullable and required, unlike the special section's optional list.
     */
    @Serializable
    data class CookieShopGeneralSection(
        val passItemList: List<CookieChargeDataResponse>
    )

}
