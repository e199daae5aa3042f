/*
 * Turns each kind of home-screen section value object into the matching domain section by
 * dispatching on its subtype. Each branch hands its payload to one of the injected per-item
 * mappers, usually one call per list element, and copies titles, schemes and tracking codes
 * across. An optional more-info block becomes a domain more-info object only when it is present,
 * and otherwise stays null. The non-serial ranking tabs are first gathered into an ordered map and
 * then mapped tab by tab.
 */
package com.naver.series.data.mapper.contents

import com.naver.series.data.mapper.Mapper
import com.naver.series.data.mapper.contents.event.EventMapper
import com.naver.series.data.mapper.contents.genre.GenreMapper
import com.naver.series.data.mapper.contents.genre.GenreMenuMapper
import com.naver.series.data.mapper.contents.genre.TagItemMapper
import com.naver.series.data.mapper.contents.nonserial.NonSerialRankListMapper
import com.naver.series.data.mapper.contents.ranking.RankedContentsMapper
import com.naver.series.data.mapper.contents.webnovel.WebNovelHomeBannerResultMapper
import com.naver.series.data.mapper.home.AirsNewToItemContentsMapper
import com.naver.series.data.model.contents.ContentsHomeItemVO
import com.naver.series.data.model.contents.nonserial.NonSerialRankListVO
import com.naver.series.domain.model.badge.ServiceType
import com.naver.series.domain.model.contents.ContentsHomeItem
import com.naver.series.domain.model.contents.event.EventMore
import com.naver.series.domain.model.contents.section.NewWorksMore
import com.naver.series.domain.model.contents.section.SectionMoreInfo
import javax.inject.Inject

/**
 * Every collaborator is injected, and the class holds no state beyond them, so one instance can
 * map any number of items.
 */
class ContentsHomeItemMapper @Inject constructor(
    private val contentsMapper: ContentsMapper,
    private val rankedContentsMapper: RankedContentsMapper,
    private val bannerMapper: BannerMapper,
    private val legendBannerMapper: LegendBannerMapper,
    private val webNovelHomeBannerResultMapper: WebNovelHomeBannerResultMapper,
    private val genreMapper: GenreMapper,
    private val eventMapper: EventMapper,
    private val genreMenuMapper: GenreMenuMapper,
    private val tagItemMapper: TagItemMapper,
    private val nonSerialRankListMapper: NonSerialRankListMapper,
    private val airsNewToItemContentsMapper: AirsNewToItemContentsMapper
) : Mapper<ContentsHomeItemVO, ContentsHomeItem> {

    override fun map(source: ContentsHomeItemVO): ContentsHomeItem {
        // This when returns a value and has no else branch, so ContentsHomeItemVO must be a sealed
        // type and each subtype needs a branch here. Adding a subtype breaks compilation until it
        // is mapped. In the best-league branch, a missing daily list becomes an empty list rather
        // than null.
        return when (source) {
            is ContentsHomeItemVO.BasicContents -> ContentsHomeItem.BasicContents(contentsMapper.map(source.data))
            is ContentsHomeItemVO.RankingContents -> ContentsHomeItem.RankingContents(rankedContentsMapper.map(source.data))
            is ContentsHomeItemVO.BannerList -> ContentsHomeItem.BannerList(source.data.map { bannerMapper.map(it) })
            is ContentsHomeItemVO.LegendBanner -> ContentsHomeItem.LegendBanner(source.data.map {
                // Each legend banner element maps one to one, so the result keeps the source
                // list's order and size.
                legendBannerMapper.map(
                    it
                )
            })
            is ContentsHomeItemVO.WebNovelHomeBannerList -> ContentsHomeItem.WebNovelHomeBannerList(webNovelHomeBannerResultMapper.map(source.data))
            is ContentsHomeItemVO.GenreList -> ContentsHomeItem.GenreList(source.data.map { genreMapper.map(it) })
            is ContentsHomeItemVO.ThemeList -> ContentsHomeItem.ThemeList(source.title,
                source.data.map { contentsMapper.map(it) },
                source.moreInfo?.let { SectionMoreInfo(it.themeNo) })
            is ContentsHomeItemVO.EventList -> ContentsHomeItem.EventList(source.title,
                source.data.map { eventMapper.map(it) },
                source.moreInfo?.let { EventMore(ServiceType.getType(it.serviceType), it.eventFilterType, it.genreNo) },
                source.ndsCode, source.scheme)
            is ContentsHomeItemVO.WebNovelRankingBestLeague -> ContentsHomeItem.WebNovelRankingBestLeague(
                source.data.title,
                source.data.daily?.map { rankedContentsMapper.map(it.data) } ?: emptyList(),
                source.data.genreNo
            )
            is ContentsHomeItemVO.TimeDealList -> ContentsHomeItem.TimeDealList(source.title,
                source.data.map { contentsMapper.map(it) },
                source.moreInfo?.let { SectionMoreInfo(it.genreNo) })
            is ContentsHomeItemVO.DeadlineList -> ContentsHomeItem.DeadlineList(source.title,
                source.data.map { contentsMapper.map(it) })
            is ContentsHomeItemVO.GenreMenuList -> ContentsHomeItem.GenreMenuList(source.data.map { genreMenuMapper.map(it) })
            is ContentsHomeItemVO.ExclusiveSeriesContentsList -> ContentsHomeItem.ExclusiveSeriesContentsList(source.title,
                source.data.map { contentsMapper.map(it) },
                source.moreInfo?.let { SectionMoreInfo(it.genreNo) })
            is ContentsHomeItemVO.GenreFreeContentsList -> ContentsHomeItem.GenreFreeContentsList(source.title,
                source.data.map { contentsMapper.map(it) },
                source.moreInfo?.let { SectionMoreInfo(it.genreNo) })
            is ContentsHomeItemVO.TagList -> ContentsHomeItem.TagList(source.title, source.data.map { tagItemMapper.map(it) })
            is ContentsHomeItemVO.GenreRankList -> ContentsHomeItem.GenreRankList(source.title, source.data.map { rankedContentsMapper.map(it) })
            is ContentsHomeItemVO.NonSerialRankList -> {
                // LinkedHashMap keeps insertion order, so the tabs come out as all, then fan, then
                // rom, and mapValues below keeps that order.
                val map = LinkedHashMap<String, NonSerialRankListVO>()
                // rankList is the nested value object that holds the per-tab lists, the default
                // view and the service type.
                val rankList = source.data
                // The all list is stored unconditionally, so its tab is always first and always
                // present.
                map["all"] = rankList.all
                // fan and rom are added only when they are non-null. For example, with rom
                // missing, the map holds just all and fan.
                rankList.fan?.also { map["fan"] = it }
                rankList.rom?.also { map["rom"] = it }
                // Each tab's list is mapped under its original key. defaultView is passed through
                // unchanged, and the service type is passed through as resolved by getType.
                ContentsHomeItem.NonSerialRankingContents(
                    map.mapValues { nonSerialRankListMapper.map(it.value) },
                    source.scheme,
                    source.title,
                    rankList.defaultView,
                    ServiceType.getType(rankList.serviceType)
                )
            }
            is ContentsHomeItemVO.NewWorksList -> ContentsHomeItem.NewWorksList(source.title,
                source.data.map { contentsMapper.map(it) },
                source.moreInfo?.let { NewWorksMore(ServiceType.getType(it.serviceType), it.eventFilterType, it.genreNo) })
            is ContentsHomeItemVO.CurationList -> ContentsHomeItem.CurationList(
                source.backgroundColor,
                source.data.map { contentsMapper.map(it) },
                source.scheme,
                source.title,
                source.ndsCode
            )
            is ContentsHomeItemVO.NewToItemList -> ContentsHomeItem.NewToItemList(
                source.title,
                source.data.map { airsNewToItemContentsMapper.map(it) },
                source.ndsCode,
                source.scheme
            )
            // These three are matched without is, so they are single instances with no payload,
            // and each maps straight to the same-named domain item.
            ContentsHomeItemVO.Footer -> ContentsHomeItem.Footer
            ContentsHomeItemVO.Undefined -> ContentsHomeItem.Undefined
            ContentsHomeItemVO.Empty -> ContentsHomeItem.Empty
        }
    }
}
