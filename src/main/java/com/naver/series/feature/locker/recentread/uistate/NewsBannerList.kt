package com.naver.series.feature.locker.recentread.uistate

/**
 * Holds the banners together with the viewer's adult-certification flag used when showing them.
 */
data class NewsBannerList(
    val newsBannerList: List<HomeBannerItem>,
    val isAdultCertified: Boolean
)
