/*
 * Defines the closed set of row models that a contents home list can render. These run from plain
 * content and banner rows to ranking, event, curation and paged recommendation sections, plus
 * data-free Header, Footer, Undefined and Empty markers. Most variants only hold immutable values,
 * but a few derive display values when constructed, such as splitting a ranking list at a primary
 * count or chunking items into pages. NonSerialRankingContents also carries mutable tab, expansion
 * and menu state through RankingContentsListUiState. Because the class is sealed, a when over it
 * can cover every variant without an else branch.
 */
package com.naver.series.home.content.uistate

import androidx.annotation.ColorInt
import com.naver.series.R
import com.naver.series.domain.model.badge.ServiceType
import com.naver.series.domain.model.contents.Banner
import com.naver.series.domain.model.contents.Contents
import com.naver.series.domain.model.contents.LegendBannerData
import com.naver.series.domain.model.contents.event.Event
import com.naver.series.domain.model.contents.event.EventMore
import com.naver.series.domain.model.contents.genre.Genre
import com.naver.series.domain.model.contents.genre.GenreMenu
import com.naver.series.domain.model.contents.genre.TagItem
import com.naver.series.domain.model.contents.nonserial.NonSerialRankList
import com.naver.series.domain.model.contents.ranking.RankedContents
import com.naver.series.domain.model.contents.section.NewWorksMore
import com.naver.series.domain.model.contents.section.SectionMoreInfo
import com.naver.series.domain.model.home.AirsNewToItemContents
import com.naver.series.home.common.PortraitThumbnailForHorizontalListUiState
import com.naver.series.home.common.ranking.RankingType
import com.naver.series.home.content.SectionHorizontalListWithPortraitThumbnailUiState
import com.naver.series.recommend.ui.RankingContentsListUiState
import com.naver.series.recommend.ui.RankingGroupType

sealed class ContentsHomeItemUiState {
    data class BasicContents(val data: Contents) : ContentsHomeItemUiState()

    data class RankingContents(val data: RankedContents) : ContentsHomeItemUiState()

    data class BannerList(val data: List<Banner>) : ContentsHomeItemUiState()

    data class LegendBanner(val data: List<LegendBannerData>) : ContentsHomeItemUiState()

    data class WebNovelHomeBannerList(
        val title: String,
        @ColorInt val backgroundColor: Int,
        val itemList: List<PortraitThumbnailForHorizontalListUiState>
    ) : ContentsHomeItemUiState()

    data class GenreList(val data: List<Genre>) : ContentsHomeItemUiState()

    /**
     * moreInfo defaults to null, so a theme row can be built without a more link.
     */
    data class ThemeList(val title: String, val data: List<Contents>, val moreInfo: SectionMoreInfo? = null) : ContentsHomeItemUiState()

    data class EventList(
        val title: String,
        val data: List<Event>,
        val moreInfo: EventMore?,
        val ndsCode: String?,
        val scheme: String?
    ) : ContentsHomeItemUiState() {
        /**
         * moreInfo takes priority over scheme: with both non-null the type is EVENT_MORE, with
         * only scheme it is SCHEME, and with neither it is NONE.
         */
        val moreInfoType: EventListMoreInfoType = when {
            moreInfo != null -> EventListMoreInfoType.EVENT_MORE
            scheme != null -> EventListMoreInfoType.SCHEME
            else -> EventListMoreInfoType.NONE
        }
        /**
         * True whenever either moreInfo or scheme is non-null.
         */
        val hasMore = moreInfoType != EventListMoreInfoType.NONE
    }

    /**
     * This is a plain class rather than a data class, so equality is by identity.
     */
    class WebNovelRankingBestLeague(
        val title: String,
        val totalList: List<RankedContents>,
        val genreNo: Int,
        val isBestLeagueExpanded: Boolean,
        primaryItemCount: Int
    ) : ContentsHomeItemUiState() {
        /**
         * With 12 items and primaryItemCount 5, primaryList holds 5 and secondaryList holds the
         * remaining 7. With only 3 items, primaryList takes all 3 and secondaryList is empty. A
         * negative primaryItemCount makes take throw IllegalArgumentException.
         */
        val primaryList = totalList.take(primaryItemCount)
        val secondaryList = totalList.drop(primaryList.size)
        /**
         * The button shows only when items exceed the primary count, so with exactly
         * primaryItemCount items it stays hidden.
         */
        val isButtonCollapseVisible = totalList.size > primaryItemCount
    }

    /**
     * Shares SectionHorizontalListWithPortraitThumbnailUiState with NewWorksList, exposing title,
     * items and more info through that interface.
     */
    data class TimeDealList(
        override val title: String,
        override val itemList: List<PortraitThumbnailForHorizontalListUiState>,
        override val moreInfo: SectionMoreInfo?
    ) : ContentsHomeItemUiState(), SectionHorizontalListWithPortraitThumbnailUiState

    data class DeadlineList(val title: String, val data: List<Contents>) : ContentsHomeItemUiState()

    data class GenreMenuList(val data: List<GenreMenu>) : ContentsHomeItemUiState()

    data class ExclusiveSeriesContentsList(
        val title: String,
        val data: List<Contents>,
        val moreInfo: SectionMoreInfo?
    ) : ContentsHomeItemUiState()

    data class GenreFreeContentsList(
        val title: String,
        val data: List<Contents>,
        val moreInfo: SectionMoreInfo?
    ) : ContentsHomeItemUiState()

    data class TagList(val title: String, val data: List<TagItem>) : ContentsHomeItemUiState()

    data class GenreRankList(val title: String, val data: List<RankedContents>) : ContentsHomeItemUiState()

    /**
     * Reshapes a map of ranking lists keyed by tab id into RankingContentsListUiState. The data
     * and defaultView arguments are consumed at construction and not kept as properties.
     */
    class NonSerialRankingContents(
        override val primaryItemCount: Int,
        override val title: String,
        data: Map<String, NonSerialRankList>,
        defaultView: String
    ) : ContentsHomeItemUiState(), RankingContentsListUiState {
        override val serviceType: ServiceType? = null
        override val moreRankingType: String = RankingType.HOURLY.name
        /**
         * Produces one tab per map entry, in the map's iteration order, each built from the entry
         * key and its rankingTitle.
         */
        override val rankingGroupTypes: List<RankingGroupType> = data.map {
            RankingGroupType(it.key, it.value.rankingTitle)
        }
        /**
         * Starts enabled only when there are two or more tabs; being a var, it can be changed
         * afterwards.
         */
        override var isRankingGroupMenuEnabled: Boolean = rankingGroupTypes.size > 1
        /**
         * Keeps the same keys as data, so each tab id from rankingGroupTypes maps to its
         * contentsList.
         */
        override val contentsListByTabId: Map<String, List<RankedContents>> = data.mapValues {
            it.value.contentsList
        }
        /**
         * Starts at defaultView and can be reassigned later, as can expanded, which starts false.
         */
        override var currentRankingContentTabId: String? = defaultView
        override var expanded = false
        override val ndsEventValue: String = ""
        override val rankingMoreNdsModel: String = "rankingMore"
    }

    data class NewWorksList(
        override val title: String,
        override val itemList: List<PortraitThumbnailForHorizontalListUiState>,
        override val moreInfo: NewWorksMore?
    ) : ContentsHomeItemUiState(), SectionHorizontalListWithPortraitThumbnailUiState

    data class NewToItemList(
        val spanCount: Int = 1,
        val currentSeed: Int = 1,
        val data: List<AirsNewToItemContents> = emptyList(),
        val title: String? = null,
        val imageUrl: String? = null,
        val information: String? = null,
        val ndsCode: String? = null,
        val scheme: String? = null,
        val isShowingInformation: Boolean = false
    ) : ContentsHomeItemUiState() {
        /**
         * chunked splits data into pages of spanCount items. For example, 7 items with spanCount 3
         * give pages of 3, 3 and 1, so totalSeed is 3. A spanCount of 0 or less makes chunked
         * throw IllegalArgumentException.
         */
        val itemList = data.chunked(spanCount)
        /**
         * totalSeed counts pages. A currentSeed outside 1..totalSeed gives an empty current page
         * rather than an exception.
         */
        val totalSeed = itemList.size
        // currentSeed is 1-based
        val currentItem = itemList.getOrNull(currentSeed - 1) ?: emptyList()
    }

    data class CurationList(
        @ColorInt val backgroundColor: Int, val itemList: List<PortraitThumbnailForHorizontalListUiState>,
        val scheme: String?, val title: String, val ndsCode: String
    ) : ContentsHomeItemUiState() {
        /**
         * A background color of exactly 0 marks a non-top curation. Any other value makes it the
         * top curation and selects t05 instead of t01 for text.
         */
        val isTopCuration = backgroundColor != 0
        val hasMoreInfo = scheme != null
        val textColorResId = if (isTopCuration) R.color.t05 else R.color.t01
    }

    /**
     * Header, Footer, Undefined and Empty are singletons with no data, so every use shares one
     * instance.
     */
    object Header : ContentsHomeItemUiState()

    object Footer : ContentsHomeItemUiState()

    object Undefined : ContentsHomeItemUiState()

    object Empty : ContentsHomeItemUiState()
}
