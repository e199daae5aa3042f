/*
 * Builds the comic home screen's paged body list and its header of banners and genres, fetching
 * through SeriesApiService and mapping into domain models. getContents requests one page of LIMIT
 * items, adds Empty and Footer marker items, and reads no cached state. getHeaderContents first
 * checks initialDataByMenuType, fetches any list the cache does not supply, stores the lists per
 * menu type, then builds the header items.
 */
package com.naver.series.data.contents

import com.naver.series.core.network.retrofit.getApiResultOrThrow
import com.naver.series.core.network.service.SeriesApiService
import com.naver.series.data.mapper.contents.BannerMapper
import com.naver.series.data.mapper.contents.ContentsHomeItemMapper
import com.naver.series.data.mapper.contents.genre.GenreMapper
import com.naver.series.data.model.contents.ContentsHomeInitialData
import com.naver.series.data.model.contents.ContentsHomeItemVO
import com.naver.series.data.model.contents.ContentsHomeResultVO
import com.naver.series.data.repository.contents.ComicContentsRepository
import com.naver.series.domain.model.badge.ServiceType
import com.naver.series.domain.model.common.SortType
import com.naver.series.domain.model.contents.Banner
import com.naver.series.domain.model.contents.ContentsHomeItem
import com.naver.series.domain.model.contents.ContentsHomeList
import com.naver.series.domain.model.contents.genre.Genre
import com.naver.series.domain.model.home.HomeMenu
import com.naver.series.domain.model.home.HomeMenuType
import javax.inject.Inject

class ComicContentsRepositoryImpl @Inject constructor(
    private val seriesApiService: SeriesApiService,
    private val contentsHomeItemMapper: ContentsHomeItemMapper,
    private val bannerMapper: BannerMapper,
    private val genreMapper: GenreMapper
) : ComicContentsRepository {
    /**
     * Sends the section type lowercased as menuCode and the sort type by its enum name.
     */
    private suspend fun fetchContentsResult(
        sectionType: String,
        genreNo: Int?,
        sortType: SortType,
        termination: Boolean?,
        offset: Int
    ): ContentsHomeResultVO {
        return seriesApiService.getComicContents(
            menuCode = sectionType.lowercase(),
            genreNo = genreNo,
            sortType = sortType.name,
            termination = termination,
            offset = offset,
            limit = LIMIT
        ).getApiResultOrThrow()
    }

    /**
     * Maps each returned genre VO one to one, in the server's order.
     */
    private suspend fun fetchGenreList(serviceType: ServiceType): List<Genre> {
        return seriesApiService
            .getGenres(serviceType.name)
            .getApiResultOrThrow()
            .map { genreVO ->
                genreMapper.map(
                    source = genreVO
                )
            }
    }

    private suspend fun fetchBannerList(serviceType: ServiceType, sectionType: String): List<Banner> {
        return seriesApiService
            .getHomeBanners(serviceType.name, sectionType)
            .getApiResultOrThrow()
            .map { bannerVO ->
                bannerMapper.map(
                    source = bannerVO
                )
            }
    }

    /**
     * In-memory header cache keyed by menu type that lives as long as this repository instance and
     * is never cleared here.
     */
    private val initialDataByMenuType: MutableMap<HomeMenuType, ContentsHomeInitialData> = mutableMapOf()

    override suspend fun getContents(
        sectionType: String,
        genreNo: Int?,
        sortType: SortType,
        termination: Boolean?,
        offset: Int
    ): ContentsHomeList {
        val result = fetchContentsResult(
            sectionType = sectionType,
            genreNo = genreNo,
            sortType = sortType,
            termination = termination,
            offset = offset
        )
        // Example: offset 0 with no items and hasMore false gives [Empty, Footer], while offset 30
        // with 10 items and hasMore false gives those 10 items then Footer. Empty is only ever
        // added on the first page.
        val contentsHomeItemsVOs = mutableListOf<ContentsHomeItemVO>().apply {
            if (offset == 0 && result.contentsList.isEmpty()) {
                add(ContentsHomeItemVO.Empty)
            }
            addAll(result.contentsList)
            if (result.hasMore.not()) add(ContentsHomeItemVO.Footer)
        }
        // hasMore is passed through unchanged so the caller can decide whether to request the next
        // offset.
        return ContentsHomeList(
            bodyList = contentsHomeItemsVOs.map { contentsHomeItemVO ->
                contentsHomeItemMapper.map(source = contentsHomeItemVO)
            },
            hasMore = result.hasMore
        )
    }

    override suspend fun getHeaderContents(homeMenu: HomeMenu): List<ContentsHomeItem> {
        // When the cached entry supplies a list, its fetch is skipped; otherwise banners are
        // fetched before genres.
        val initialData = initialDataByMenuType[homeMenu.menuType]
        val bannerList = initialData?.bannerList ?: fetchBannerList(
            ServiceType.COMIC,
            homeMenu.sectionType
        )
        val genreList = initialData?.genreList ?: fetchGenreList(ServiceType.COMIC)
        // For WEBTOON only the banner list is stored and the genre slot keeps its previous value,
        // while other menu types store both lists.
        initialDataByMenuType[homeMenu.menuType] = (initialData ?: ContentsHomeInitialData()).let {
            if (homeMenu.menuType == HomeMenuType.WEBTOON) {
                it.copy(bannerList = bannerList)
            } else {
                it.copy(bannerList = bannerList, genreList = genreList)
            }
        }
        return mutableListOf<ContentsHomeItem>().apply {
            if (bannerList.isNotEmpty()) {
                add(ContentsHomeItem.BannerList(bannerList))
            }
            // WEBTOON always gets an empty GenreList item even when genres were fetched, while
            // other types get one only if genres exist.
            if (homeMenu.menuType == HomeMenuType.WEBTOON) {
                add(ContentsHomeItem.GenreList(data = emptyList()))
            } else {
                if (genreList.isNotEmpty()) {
                    // A synthetic genre with no 0 and code ALL goes first, ahead of the fetched
                    // genres.
                    add(ContentsHomeItem.GenreList(data = mutableListOf<Genre>().apply {
                        add(Genre(no = 0, code = "ALL", name = "전체"))
                        addAll(genreList)
                    }.toList()))
                }
            }
        }.toList()
    }

    companion object {
        /**
         * Page size sent as limit with every contents request.
         */
        private const val LIMIT = 30
    }
}
