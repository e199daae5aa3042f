package co.vellezo.offerwall.data

import co.vellezo.offerwall.entity.BannerEntity

/**
 * What the list pager shows: the ads, the tabs over them and the banners.
 */
data class ListPagerEntity(
    val ads: List<Ad>,
    val tabs: List<Tab>,
    val bannerEntities: List<BannerEntity>,
)
