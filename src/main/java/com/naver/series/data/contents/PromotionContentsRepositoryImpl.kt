/*
 * Turns promotion API responses into domain home items. getContents pages through daily-free
 * contents and ends the last page with a footer. getHeaderContents builds the header from banners
 * and genres, cached in memory per service type and section type for the life of this instance.
 */
package com.naver.series.data.contents

import com.naver.series.core.network.retrofit.getApiResultOrThrow
import com.naver.series.core.network.service.SeriesApiService
import com.naver.series.data.mapper.contents.BannerMapper
import com.naver.series.data.mapper.contents.ContentsHomeItemMapper
import com.naver.series.data.model.contents.ContentsHomeInitialData
import com.naver.series.data.model.contents.ContentsHomeItemVO
import com.naver.series.data.model.contents.promotion.DailyFreeHomeResultVO
import com.naver.series.data.repository.contents.PromotionContentsRepository
import com.naver.series.domain.model.badge.ServiceType
import com.naver.series.domain.model.common.SortType
import com.naver.series.domain.model.contents.Banner
import com.naver.series.domain.model.contents.ContentsHomeItem
import com.naver.series.domain.model.contents.ContentsHomeList
import com.naver.series.domain.model.contents.genre.Genre

import javax.inject.Inject

class PromotionContentsRepositoryImpl @Inject constructor(
    private val apiService: SeriesApiService,
    private val contentsHomeItemMapper: ContentsHomeItemMapper,
    private val bannerMapper: BannerMapper,
) : PromotionContentsRepository {
    /**
     * An entry is rebuilt and overwritten whenever it cannot yield both header rows.
     */
    private val initialDataCache: MutableMap<Pair<ServiceType, String>, ContentsHomeInitialData> = mutableMapOf()

    override suspend fun getContents(
        serviceType: ServiceType,
        genreNo: Int?,
        sortType: SortType,
        offset: Int,
    ): ContentsHomeList =
        getDailyFreeHomeResult(serviceType, genreNo, sortType, offset).run {
            val contentsHomeItemVO = mutableListOf<ContentsHomeItemVO>()

            if (contentsList.isNotEmpty()) {
                contentsHomeItemVO.addAll(contentsList)

                // A footer follows only the last non-empty page, so an empty page stays an empty
                // body list.
                if (!hasMore && contentsHomeItemVO.isNotEmpty()) {
                    contentsHomeItemVO.add(ContentsHomeItemVO.Footer)
                }
            }

            ContentsHomeList(
                bodyList = contentsHomeItemVO.map { contentsHomeItemMapper.map(it) },
                hasMore = hasMore,
            )
        }

    override suspend fun getHeaderContents(
        serviceType: ServiceType,
        sectionType: String,
        groupType: String,
        genreList: List<Genre>,
    ): List<ContentsHomeItem> {
        val cacheKey = serviceType to sectionType

        // Only a result with two items (banners and genres both non-empty) counts as a hit, and on
        // a hit the genreList argument is ignored.
        return initialDataCache[cacheKey]
            ?.let { cached ->
                buildHomeItems(cached).takeIf { it.size == 2 }
            } ?: run {
            // On a miss or partial entry, banners are fetched again and genres replaced; copy
            // keeps any other fields of the old entry.
            val initialData = initialDataCache[cacheKey]?.copy(
                bannerList = getHomeBannerList(serviceType = serviceType, sectionType = sectionType),
                subGenreResult = genreList,
            ) ?: ContentsHomeInitialData(
                bannerList = getHomeBannerList(serviceType = serviceType, sectionType = sectionType),
                subGenreResult = genreList,
            )

            initialDataCache[cacheKey] = initialData

            buildHomeItems(initialData)
        }
    }

    /**
     * Sends the service type as its lowercase enum name, the sort type as its enum name, and a
     * fixed page size.
     */
    private suspend fun getDailyFreeHomeResult(
        serviceType: ServiceType,
        genreNo: Int?,
        sortType: SortType,
        offset: Int,
    ): DailyFreeHomeResultVO =
        apiService.getDailyFreeContents(
            serviceType = serviceType.name.lowercase(),
            genreNo = genreNo,
            sortType = sortType.name,
            offset = offset,
            limit = LIMIT_OF_PAGE,
        ).getApiResultOrThrow()

    /**
     * Here the service type is sent as its enum name without lowercasing.
     */
    private suspend fun getHomeBannerList(serviceType: ServiceType, sectionType: String): List<Banner> =
        apiService.getHomeBanners(
            serviceType = serviceType.name,
            sectionType = sectionType,
        ).getApiResultOrThrow().map { bannerMapper.map(it) }

    /**
     * Yields at most two items, banners before genres; with empty banners and non-empty genres it
     * yields only GenreList, which getHeaderContents treats as incomplete.
     */
    private fun buildHomeItems(data: ContentsHomeInitialData?): List<ContentsHomeItem> =
        data?.run {
            buildList {
                if (bannerList.isNotEmpty()) {
                    add(ContentsHomeItem.BannerList(bannerList))
                }

                if (subGenreResult.isNotEmpty()) { // 장르
                    add(ContentsHomeItem.GenreList(subGenreResult))
                }
            }
        }.orEmpty()

    companion object {
        // Items requested per page; the caller supplies the offset.
        private const val LIMIT_OF_PAGE = 30
    }
}
