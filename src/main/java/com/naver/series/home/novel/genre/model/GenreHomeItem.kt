/*
 * Defines the closed set of section kinds a genre home list can hold, each variant carrying its
 * own payload. Code that branches on an item with when can then be checked by the compiler for
 * exhaustiveness.
 */
package com.naver.series.home.novel.genre.model

import androidx.annotation.Keep

import com.naver.series.common.model.TagItem
import com.naver.series.home.comic.genres.model.GenreMenu
import com.naver.series.domain.model.contents.Banner
import com.naver.series.home.model.Contents
import com.naver.series.home.model.Event
import com.naver.series.home.model.EventMore
import com.naver.series.home.model.RankedContents

@Keep
sealed class GenreHomeItem {

    @Keep
    data class BannerList(val bannerList: List<Banner>) : GenreHomeItem()

    /**
     * moreInfo is nullable here and in the similar lists below, so readers must handle its
     * absence.
     */
    @Keep
    data class ExclusiveSeriesContentsList(val title: String, val data: List<Contents>, val moreInfo: ExclusiveContentMore?) : GenreHomeItem()

    @Keep
    data class ThemeContentsList(val title: String, val data: List<Contents>, val moreInfo: ThemeContentsMore?) : GenreHomeItem()

    @Keep
    data class GenreFreeContentsList(val title: String, val data: List<Contents>, val moreInfo: GenreFreeMore?) : GenreHomeItem()

    @Keep
    data class TagList(val title: String, val data: List<TagItem>) : GenreHomeItem()

    @Keep
    data class RankedContentsList(val title: String, val data: List<RankedContents>) : GenreHomeItem()

    @Keep
    data class NewWorksList(val title: String, val data: List<Contents>, val moreInfo: NewWorksMore?) : GenreHomeItem()

    @Keep
    data class EventList(val title: String, val data: List<Event>, val moreInfo: EventMore?) : GenreHomeItem()

    @Keep
    data class GenreLegendBanner(val data: List<HomeGenreLegendBanner>) : GenreHomeItem()

    /**
     * GenreList, Footer and Undefined are plain classes, so two instances are equal only if they
     * are the same object.
     */
    @Keep
    class GenreList(val data: List<GenreMenu>) : GenreHomeItem()

    @Keep
    class Footer : GenreHomeItem()

    @Keep
    class Undefined : GenreHomeItem()
}
