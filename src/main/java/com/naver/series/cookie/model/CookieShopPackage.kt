/*
 * Models the cookie shop package payload, which holds special pass sections, a general pass
 * section and a promotion banner. Moshi generates an adapter for each class because of
 * generateAdapter = true. @Keep stops shrinking from removing or renaming these classes.
 */
package com.naver.series.cookie.model

import androidx.annotation.Keep
import com.naver.series.data.model.recommend.PromotionBannerDataVO
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class CookieShopPackage(
    // 스페셜 이용권 V3
    val specialPassItemSectionV3: List<SpecialPassItemSectionV3>?,
    // 일반 이용권
    val generalPassItemSection: CookieShopGeneralSection,
    val promotionBannerSection: PromotionBannerDataVO?,
) {
    /**
     * passItemList and passValidPeriod are non-nullable. A generated Moshi adapter therefore
     * rejects JSON that omits them or sets them to null, while notice may be missing.
     */
    @JsonClass(generateAdapter = true)
    @Keep
    data class CookieShopGeneralSection(
        val passItemList: List<CookieChargeData>,

        val passValidPeriod: Int,

        val notice: String?,
    )

    /**
     * Every property is nullable, so any of them may be absent from the JSON without failing the
     * parse.
     */
    @JsonClass(generateAdapter = true)
    @Keep
    data class SpecialPassItemSectionV3(
        val passItemList: List<PassItem>?,
        val banner: String?,
        val passValidPeriod: Long?,
        val backgroundColor: String?,
        val noticeSection: NoticeSection?,
    ) {
        @JsonClass(generateAdapter = true)
        @Keep
        data class PassItem(
            val title: String?,
            val issueCount: Int?,
            val bonusIssueCount: Int?,
            val salePrice: Float?,
            val productList: ProductIdByProvider?,
            val purchasable: Boolean?,
        )

        /**
         * Both lists are non-nullable. If either key is missing or null, the whole
         * CookieShopPackage fails to parse.
         */
        @JsonClass(generateAdapter = true)
        @Keep
        data class NoticeSection(
            val foldNotice: List<String>,
            val extensionNotice: List<String>,
        )
    }
}
