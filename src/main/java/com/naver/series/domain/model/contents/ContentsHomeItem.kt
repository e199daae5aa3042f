/*
 * Defines every kind of entry a contents home list can hold, as one closed hierarchy. Each data
 * subclass wraps the payload for one kind of section, such as a single work, a ranking, banners,
 * or a titled list with optional "more" info, tracking codes and a scheme. The four objects carry
 * no payload and mark fixed positions or states.
 */
package com.naver.series.domain.model.contents

import com.naver.series.domain.model.badge.ServiceType
import com.naver.series.domain.model.contents.event.Event
import com.naver.series.domain.model.contents.event.EventMore
import com.naver.series.domain.model.contents.genre.Genre
import com.naver.series.domain.model.contents.genre.GenreMenu
import com.naver.series.domain.model.contents.genre.TagItem
import com.naver.series.domain.model.contents.nonserial.NonSerialRankList
import com.naver.series.domain.model.contents.ranking.RankedContents
import com.naver.series.domain.model.contents.section.NewWorksMore
import com.naver.series.domain.model.contents.section.SectionMoreInfo
import com.naver.series.domain.model.contents.webnovel.WebNovelHomeBannersResult
import com.naver.series.domain.model.home.AirsNewToItemContents

/**
 * Because the class is sealed, all subtypes are declared here, so a `when` over it can be
 * exhaustive without an else branch, and adding a subtype makes every such exhaustive `when` fail
 * to compile until it handles the new case.
 */
sealed class ContentsHomeItem {
    data class BasicContents(val data: Contents) : ContentsHomeItem()
    data class RankingContents(val data: RankedContents) : ContentsHomeItem()
    data class BannerList(val data: List<Banner>) : ContentsHomeItem()
    data class LegendBanner(val data: List<LegendBannerData>) : ContentsHomeItem()
    data class WebNovelHomeBannerList(val data: WebNovelHomeBannersResult) : ContentsHomeItem()
    data class GenreList(val data: List<Genre>) : ContentsHomeItem()
    /**
     * Only ThemeList gives moreInfo a null default, so callers may omit it here; the other list
     * types with moreInfo must pass it, even if null.
     */
    data class ThemeList(val title: String, val data: List<Contents>, val moreInfo: SectionMoreInfo? = null) : ContentsHomeItem()
    data class EventList(val title: String, val data: List<Event>, val moreInfo: EventMore?, val ndsCode: String?, val scheme: String?) : ContentsHomeItem()
    data class WebNovelRankingBestLeague(val title: String, val data: List<RankedContents>, val genreNo: Int) : ContentsHomeItem()
    data class TimeDealList(val title: String, val data: List<Contents>, val moreInfo: SectionMoreInfo?) : ContentsHomeItem()
    data class DeadlineList(val title: String, val data: List<Contents>) : ContentsHomeItem()
    data class GenreMenuList(val data: List<GenreMenu>) : ContentsHomeItem()
    data class ExclusiveSeriesContentsList(val title: String, val data: List<Contents>, val moreInfo: SectionMoreInfo?) : ContentsHomeItem()
    data class GenreFreeContentsList(val title: String, val data: List<Contents>, val moreInfo: SectionMoreInfo?) : ContentsHomeItem()
    data class TagList(val title: String, val data: List<TagItem>) : ContentsHomeItem()
    data class GenreRankList(val title: String, val data: List<RankedContents>) : ContentsHomeItem()
    /**
     * The rankings are keyed by String, and defaultView is a separate String that nothing here
     * checks against those keys.
     */
    data class NonSerialRankingContents(val data: Map<String, NonSerialRankList>, val scheme: String?, val title: String, val defaultView: String, val serviceType: ServiceType) : ContentsHomeItem()
    data class NewWorksList(val title: String, val data: List<Contents>, val moreInfo: NewWorksMore?) : ContentsHomeItem()
    data class NewToItemList(val title: String, val data: List<AirsNewToItemContents>, val ndsCode: String, val scheme: String?) : ContentsHomeItem()
    data class CurationList(val backgroundColor: String?, val data: List<Contents>, val scheme: String?, val title: String, val ndsCode: String) : ContentsHomeItem() {
        // Computed once from backgroundColor at construction, for example null gives false and any
        // colour string gives true. Being declared in the body, it stays out of equals, hashCode,
        // copy and toString.
        private val topCuration = backgroundColor != null

        fun isTopCuration() = topCuration
    }

    /**
     * Each object is a single shared instance with no data, so two references to it are always
     * equal.
     */
    object Header : ContentsHomeItem()
    object Footer : ContentsHomeItem()
    object Undefined : ContentsHomeItem()
    object Empty : ContentsHomeItem()
}
