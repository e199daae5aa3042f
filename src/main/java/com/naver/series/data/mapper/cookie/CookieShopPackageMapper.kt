/*
 * Assembles the cookie shop screen model from its network response. The optional special pass
 * section and the general pass section are built inline, field by field. The top and bottom
 * promotion banners go through PromotionBannerMapper's reverseMap, and the auto-pass menu goes
 * through AutoPassMenuMapper's reverseMap. The input arrives wrapped in Source.API and is
 * unwrapped first, so the rest of map works only on the raw response.
 */
package com.naver.series.data.mapper.cookie

import com.naver.series.core.architecture.mapper.Mapper
import com.naver.series.data.model.network.cookie.CookieShopPackageResponse
import com.naver.series.data.model.network.cookie.TierPurchaseStateResponse
import com.naver.series.domain.model.cookie.CookieShopPackage
import com.naver.series.domain.model.cookie.TierPurchaseState
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Internal, so only this module can inject it. It holds no state beyond the two injected mappers.
 */
@Singleton
internal class CookieShopPackageMapper @Inject constructor(
    private val promotionBannerMapper: PromotionBannerMapper,
    private val autoPassMenuMapper: AutoPassMenuMapper,
) : Mapper<CookieShopPackageMapper.Source, CookieShopPackage> {
    /**
     * Null handling differs by section. A missing specialPassItemSection gives null. A missing
     * passItemList inside it becomes an empty list. A missing productList, tierPurchaseState or
     * noticeSection stays null. The general section, its passItemList and each item's
     * productIdByProvider are read without safe calls, and both provider ids are copied into a new
     * ProductIdByProvider.
     */
    override fun map(source: Source): CookieShopPackage {
        // With one Source case this when is exhaustive. Adding a case breaks compilation until it
        // is handled here.
        val response = when (source) {
            is Source.API -> source.response
        }

        // Example: a special section whose passItemList and noticeSection are both null yields a
        // SpecialPassItemSection with an empty passItemList and a null noticeSection. Its title,
        // banner, passValidPeriod and backgroundColor are copied as given.
        return CookieShopPackage(
            specialPassItemSection = response.specialPassItemSection?.let { specialPassItemSectionResponse ->
                CookieShopPackage.SpecialPassItemSection(
                    title = specialPassItemSectionResponse.title,
                    passItemList = specialPassItemSectionResponse.passItemList?.map { passItemResponse ->
                        CookieShopPackage.SpecialPassItemSection.PassItem(
                            title = passItemResponse.title,
                            subtitle = passItemResponse.subtitle,
                            issueCount = passItemResponse.issueCount,
                            bonusIssueCount = passItemResponse.bonusIssueCount,
                            bonusRate = passItemResponse.bonusRate,
                            salePrice = passItemResponse.salePrice,
                            productList = passItemResponse.productList?.let { productListResponse ->
                                CookieShopPackage.ProductIdByProvider(
                                    naverPay = productListResponse.naverPay,
                                    google = productListResponse.google
                                )
                            },
                            purchasable = passItemResponse.purchasable,
                            tierPurchaseState = passItemResponse.tierPurchaseState?.let { tierPurchaseState ->
                                when (tierPurchaseState) {
                                    // Tier states map one-to-one by name. This exhaustive when has
                                    // no else, so a new TierPurchaseStateResponse constant must be
                                    // added here.
                                    TierPurchaseStateResponse.PURCHASABLE -> TierPurchaseState.PURCHASABLE
                                    TierPurchaseStateResponse.PURCHASED -> TierPurchaseState.PURCHASED
                                    TierPurchaseStateResponse.SELECTION_LIMITED -> TierPurchaseState.SELECTION_LIMITED
                                }
                            }
                        )
                    } ?: emptyList(),
                    banner = specialPassItemSectionResponse.banner,
                    passValidPeriod = specialPassItemSectionResponse.passValidPeriod,
                    backgroundColor = specialPassItemSectionResponse.backgroundColor,
                    noticeSection = specialPassItemSectionResponse.noticeSection?.let { noticeSectionResponse ->
                        CookieShopPackage.SpecialPassItemSection.NoticeSection(
                            title = noticeSectionResponse.title,
                            extensionNotice = noticeSectionResponse.extensionNotice
                        )
                    }
                )
            },
            generalPassItemSection = CookieShopPackage.CookieShopGeneralSection(
                passItemList = response.generalPassItemSection.passItemList.map { cookieChargeDataResponse ->
                    CookieShopPackage.CookieShopGeneralSection.CookieChargeData(
                        productIdByProvider = CookieShopPackage.ProductIdByProvider(
                            naverPay = cookieChargeDataResponse.productIdByProvider.naverPay,
                            google = cookieChargeDataResponse.productIdByProvider.google
                        ),
                        title = cookieChargeDataResponse.title,
                        issueCount = cookieChargeDataResponse.issueCount,
                        salePrice = cookieChargeDataResponse.salePrice
                    )
                }
            ),
            promotionBannerTopSection = promotionBannerMapper.reverseMap(response.promotionBannerSection),
            promotionBannerBottomSection = promotionBannerMapper.reverseMap(response.promotionBottomBannerSection),
            autoPassMenu = autoPassMenuMapper.reverseMap(response.autoPassMenu),
        )
    }

    /**
     * Callers wrap the response as Source.API(response) before calling map.
     */
    sealed interface Source {
        data class API(val response: CookieShopPackageResponse) : Source
    }
}
