/*
 * Holds the data for a cookie shop screen as nested immutable data classes: a required general
 * section, plus an optional special pass section, top and bottom promotion banners and auto pass
 * menu, each of which may be null.
 */
package com.naver.series.domain.model.cookie

data class CookieShopPackage(
    val specialPassItemSection: SpecialPassItemSection?,
    val generalPassItemSection: CookieShopGeneralSection,
    val promotionBannerTopSection: PromotionBanner?,
    val promotionBannerBottomSection: PromotionBanner?,
    val autoPassMenu: AutoPassMenu?,
) {
    data class SpecialPassItemSection(
        val title: String?,
        val passItemList: List<PassItem>,
        val banner: String?,
        val passValidPeriod: Long?,
        val backgroundColor: String?,
        val noticeSection: NoticeSection?,
    ) {
        /**
         * Every field here is nullable, so callers must handle missing values, unlike
         * CookieChargeData, whose fields are all required.
         */
        data class PassItem(
            val title: String?,
            val subtitle: String?,
            val issueCount: Int?,
            val bonusIssueCount: Int?,
            val bonusRate: Int?,
            val salePrice: Float?,
            val productList: ProductIdByProvider?,
            val purchasable: Boolean?,
            val tierPurchaseState: TierPurchaseState?,
        )

        data class NoticeSection(
            val title: String?,
            val extensionNotice: List<String>,
        )
    }

    data class CookieShopGeneralSection(
        val passItemList: List<CookieChargeData>
    ) {
        data class CookieChargeData(
            val productIdByProvider: ProductIdByProvider,
            val title: String,
            val issueCount: Int,
            val salePrice: Float,
        )
    }

    /**
     * Product ids keyed by payment provider; either may be null, so an item can lack an id for one
     * provider.
     */
    data class ProductIdByProvider(
        val naverPay: String?,
        val google: String?,
    )
}
