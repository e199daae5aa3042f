/*
 * Pairs a list of news content banners with the user's adult-certification flag.
 */
package com.naver.series.feature.locker.recentread.uistate

import com.naver.series.domain.model.recentread.NewsContentsBanner

data class NewsBannerList(
    val newsBannerList: List<NewsContentsBanner>,
    val isAdultCertified: Boolean
)
