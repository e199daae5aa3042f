/*
 * Defines the closed set of items a contents home list can hold, each wrapping its own payload.
 * Footer, Undefined and Empty carry no data and are plain classes, so two instances are never
 * equal.
 */
package com.naver.series.home.novel.webnovel.model

import androidx.annotation.Keep

import com.naver.series.domain.model.contents.Banner
import com.naver.series.home.model.Contents
import com.naver.series.home.model.Event
import com.naver.series.home.model.EventMore
import com.naver.series.home.model.Genre

@Keep
sealed class ContentsHomeItem {
    @Keep
    data class BasicContents(val data: Contents) : ContentsHomeItem()
    @Keep
    data class BannerList(val data: List<Banner>) : ContentsHomeItem()

    @Keep
    data class WebNovelHomeBannerList(val data: WebNovelHomeBannersResult) : ContentsHomeItem()

    @Keep
    data class GenreList(val data: List<Genre>) : ContentsHomeItem()

    @Keep
    data class ThemeList(
        val title: String,
        val data: List<Contents>
    ) : ContentsHomeItem()

    @Keep
    data class EventList(
        val title: String,
        val data: List<Event>,
        val moreInfo: EventMore?
    ) : ContentsHomeItem()

    @Keep
    data class WebNovelRankingBestLeague(val data: WebNovelRankingContentsResult) : ContentsHomeItem()

    @Keep
    class Footer : ContentsHomeItem()
    @Keep
    class Undefined : ContentsHomeItem()
    @Keep
    class Empty : ContentsHomeItem()
}
