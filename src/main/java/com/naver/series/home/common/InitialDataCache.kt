/*
 * Holds prefetched home data in mutable fields and turns it into the promotion home's first list
 * only when both banners and sub-genres are present.
 */
package com.naver.series.home.common

import com.naver.series.home.common.promotion.model.PromotionHomeItem
import com.naver.series.domain.model.contents.Banner
import com.naver.series.home.model.Genre
import com.naver.series.home.model.HomeSubGenreResult
import com.naver.series.home.novel.webnovel.model.WebNovelHomeBannersResult

class InitialDataCache(
    var bannerList: List<Banner>? = null,
    var subGenreResult: HomeSubGenreResult? = null,
    var genreList: List<Genre>? = null,
    var webNovelBanners: WebNovelHomeBannersResult? = null,
) {
    /**
     * Returns null unless both entries were added. For example, three banners plus a sub-genre
     * result give [BannerList, GenreList], while an empty banner list adds only GenreList and so
     * returns null.
     */
    fun getPromotionHomeInitialData(): List<PromotionHomeItem>? {
        val items = mutableListOf<PromotionHomeItem>()

        // BannerList 추가 (null이 아니고 빈 리스트가 아닌 경우)
        bannerList?.takeIf { it.isNotEmpty() }?.let { banners ->
            items.add(PromotionHomeItem.BannerList(banners))
        }

        // GenreList 추가 (null이 아닌 경우)
        subGenreResult?.let { result ->
            items.add(PromotionHomeItem.GenreList(result.genreTypeList))
        }

        // 배너와 장르 목록이 모두 준비되지 않은 경우
        if (items.size != 2) return null
        return items
    }
}
