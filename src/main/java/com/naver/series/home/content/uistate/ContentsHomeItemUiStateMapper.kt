/*
 * Converts each domain home-section item into the matching UI state, with one branch per
 * ContentsHomeItem case. Empty, Footer, Header and Undefined map to the matching single objects,
 * and most other cases copy title, data, more-info and link fields straight across. The curation,
 * time-deal, web-novel banner and new-works branches wrap each content in a
 * PortraitThumbnailForHorizontalListUiState with fixed flags, a badge mode and a last argument of
 * 1 or 2. Only the new-to-item branch reads the seed, only the best-league branch reads
 * isExpanded, and only the non-serial ranking branch reads a resource.
 */
package com.naver.series.home.content.uistate

import android.content.Context
import android.graphics.Color
import com.naver.series.R
import com.naver.series.data.mapper.MapperTriple
import com.naver.series.domain.model.contents.ContentsHomeItem
import com.naver.series.extension.getIntResource
import com.naver.series.home.common.DisplayPropertyBadge
import com.naver.series.home.common.PortraitThumbnailForHorizontalListUiState
import com.naver.series.recommend.model.NewToItemSeed
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

/**
 * The application context is used only to read the primary item count for non-serial ranking
 * sections.
 */
class ContentsHomeItemUiStateMapper @Inject constructor(
    @ApplicationContext private val appContext: Context
) : MapperTriple<ContentsHomeItem, NewToItemSeed, Boolean, ContentsHomeItemUiState> {
    /**
     * The when is the return value and has no else branch, so a new ContentsHomeItem case fails to
     * compile until it gets a branch here. The seed and isExpanded are passed for every item, yet
     * each is used by one branch only.
     */
    override fun map(source: ContentsHomeItem, newToItemSeed: NewToItemSeed, isExpanded: Boolean): ContentsHomeItemUiState = when(source) {
        ContentsHomeItem.Empty -> ContentsHomeItemUiState.Empty
        ContentsHomeItem.Footer -> ContentsHomeItemUiState.Footer
        ContentsHomeItem.Header -> ContentsHomeItemUiState.Header
        is ContentsHomeItem.BannerList -> {
            ContentsHomeItemUiState.BannerList(source.data)
        }
        is ContentsHomeItem.LegendBanner -> {
            ContentsHomeItemUiState.LegendBanner(source.data)
        }
        is ContentsHomeItem.BasicContents -> {
            ContentsHomeItemUiState.BasicContents(source.data)
        }
        is ContentsHomeItem.CurationList -> {
            // The color is parsed only for top curations. The raw value gets a '#' prefix, so
            // "FFAA00" becomes "#FFAA00". A malformed or null value (giving "#null") makes
            // parseColor throw, and runCatching turns that into transparent. Non-top curations are
            // always transparent and pass 2, not 1, as the last thumbnail argument.
            ContentsHomeItemUiState.CurationList(
                backgroundColor = if (source.isTopCuration()) runCatching { Color.parseColor("#${source.backgroundColor}") }.getOrDefault(Color.TRANSPARENT) else Color.TRANSPARENT,
                itemList = source.data.map {
                    // The second argument is the section's ndsCode with "List" appended, so an
                    // ndsCode of "abc" gives "abcList".
                    PortraitThumbnailForHorizontalListUiState(
                        it,
                        "${source.ndsCode}List",
                        true,
                        false,
                        false,
                        DisplayPropertyBadge.GONE,
                        if (source.isTopCuration()) 1 else 2
                    )
                },
                scheme = source.scheme,
                title = source.title,
                ndsCode = source.ndsCode
            )
        }
        is ContentsHomeItem.DeadlineList -> {
            ContentsHomeItemUiState.DeadlineList(source.title, source.data)
        }
        is ContentsHomeItem.EventList -> {
            ContentsHomeItemUiState.EventList(source.title, source.data, source.moreInfo, source.ndsCode, source.scheme)
        }
        is ContentsHomeItem.ExclusiveSeriesContentsList -> {
            ContentsHomeItemUiState.ExclusiveSeriesContentsList(source.title, source.data, source.moreInfo)
        }
        is ContentsHomeItem.GenreFreeContentsList -> {
            ContentsHomeItemUiState.GenreFreeContentsList(source.title, source.data, source.moreInfo)
        }
        is ContentsHomeItem.GenreList -> {
            ContentsHomeItemUiState.GenreList(source.data)
        }
        is ContentsHomeItem.GenreMenuList -> {
            ContentsHomeItemUiState.GenreMenuList(source.data)
        }
        is ContentsHomeItem.GenreRankList -> {
            ContentsHomeItemUiState.GenreRankList(source.title, source.data)
        }
        is ContentsHomeItem.NonSerialRankingContents -> {
            // The count is read from R.integer.home_ranking_primary_items each time this branch
            // maps. It therefore follows whatever resource qualifiers the app context resolves,
            // not a constant in code.
            ContentsHomeItemUiState.NonSerialRankingContents(
                primaryItemCount = appContext.getIntResource(R.integer.home_ranking_primary_items),
                data = source.data,
                title = source.title,
                defaultView = source.defaultView
            )
        }

        is ContentsHomeItem.RankingContents -> {
            ContentsHomeItemUiState.RankingContents(
                source.data
            )
        }
        is ContentsHomeItem.TagList -> {
            ContentsHomeItemUiState.TagList(source.title, source.data)
        }
        is ContentsHomeItem.ThemeList -> {
            ContentsHomeItemUiState.ThemeList(source.title, source.data, source.moreInfo)
        }
        is ContentsHomeItem.TimeDealList -> {
            // Every time-deal thumbnail shares the fixed "tdList" value, the timedeal-only badge,
            // the false/true/true flag pattern and a last argument of 2, whatever the source data
            // holds.
            ContentsHomeItemUiState.TimeDealList(
                source.title,
                source.data.map {
                    PortraitThumbnailForHorizontalListUiState(
                        it,
                        "tdList",
                        false,
                        true,
                        true,
                        DisplayPropertyBadge.ONLY_TIMEDEAL,
                        2
                    )
                },
                moreInfo = source.moreInfo
            )
        }
        ContentsHomeItem.Undefined -> ContentsHomeItemUiState.Undefined
        is ContentsHomeItem.WebNovelHomeBannerList -> {
            // Title, color and contents come from the nested data object, not from the item
            // itself. Unlike curations, the color is parsed on every call and falls back to
            // transparent the same way.
            ContentsHomeItemUiState.WebNovelHomeBannerList(
                title = source.data.title,
                backgroundColor = runCatching { Color.parseColor("#${source.data.backgroundColor}") }.getOrDefault(Color.TRANSPARENT),
                itemList = source.data.contentsList.map {
                    PortraitThumbnailForHorizontalListUiState(
                        it,
                        "publist",
                        true,
                        false,
                        false,
                        DisplayPropertyBadge.VISIBLE,
                        1
                    )
                }
            )
        }
        is ContentsHomeItem.WebNovelRankingBestLeague -> {
            // The caller's isExpanded is passed through unchanged next to a fixed 5, so the
            // expansion state lives outside this mapper.
            ContentsHomeItemUiState.WebNovelRankingBestLeague(
                source.title,
                source.data,
                source.genreNo,
                isExpanded,
                5
            )
        }

        is ContentsHomeItem.NewWorksList -> {
            // New-works thumbnails pass null where the other lists pass a string, and use the GONE
            // badge with 2 as the last argument.
            ContentsHomeItemUiState.NewWorksList(source.title, source.data.map {
                PortraitThumbnailForHorizontalListUiState(
                    it,
                    null,
                    false,
                    false,
                    true,
                    DisplayPropertyBadge.GONE,
                    2
                )
            }, source.moreInfo)
        }
        is ContentsHomeItem.NewToItemList -> {
            // Span count and seed come from newToItemSeed, and this is the only branch whose
            // output depends on that argument.
            ContentsHomeItemUiState.NewToItemList(
                newToItemSeed.spanCount,
                newToItemSeed.seed,
                source.data,
                source.title,
                ndsCode = source.ndsCode,
                scheme = source.scheme
            )
        }
    }
}
