/*
 * Defines the closed set of entries a promotion home list can hold, so a when expression can cover
 * every case.
 */
package com.naver.series.home.common.promotion.model

import androidx.annotation.Keep

import com.naver.series.domain.model.contents.Banner
import com.naver.series.home.model.Contents
import com.naver.series.home.model.Genre

@Keep
sealed class PromotionHomeItem {
    @Keep
    data class BannerList(val bannerList: List<Banner>) : PromotionHomeItem()

    @Keep
    data class GenreList(val subGenreList: List<Genre>) : PromotionHomeItem()
    @Keep
    data class BasicContent(val data: Contents) : PromotionHomeItem()

    @Keep
    data class TimeDealList(val title: String, val data: List<Contents>, val moreInfo: TimeDealMoreInfo?) : PromotionHomeItem()
    @Keep
    data class DeadlineList(val title: String, val data: List<Contents>) : PromotionHomeItem()

    /**
     * Footer and Undefined carry no data and are plain classes, so two distinct instances never
     * compare equal.
     */
    @Keep
    class Footer : PromotionHomeItem()

    @Keep
    class Undefined : PromotionHomeItem()
}
