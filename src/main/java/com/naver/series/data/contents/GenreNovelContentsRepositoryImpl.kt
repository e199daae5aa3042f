/*
 * Builds the novel genre home screen as one ordered list of ContentsHomeItem values. getContents
 * calls three private fetchers one after another: genre contents, home banners and genre menus.
 * Each fetcher unwraps its response with getApiResultOrThrow and maps the raw items through an
 * injected mapper. The results are then joined as banners, contents, genre menu row and footer. No
 * exception is caught here, so a failure in any fetch leaves getContents.
 */
package com.naver.series.data.contents

import com.naver.series.core.network.retrofit.getApiResultOrThrow
import com.naver.series.core.network.service.SeriesApiService
import com.naver.series.data.mapper.contents.BannerMapper
import com.naver.series.data.mapper.contents.ContentsHomeItemMapper
import com.naver.series.data.mapper.contents.genre.GenreMenuMapper
import com.naver.series.data.repository.contents.GenreNovelContentsRepository
import com.naver.series.domain.model.badge.ServiceType
import com.naver.series.domain.model.contents.Banner
import com.naver.series.domain.model.contents.ContentsHomeItem
import com.naver.series.domain.model.contents.genre.GenreMenu

import javax.inject.Inject

import timber.log.Timber

/**
 * 장르전체 노벨 홈 Data Repository 구현체
 */
class GenreNovelContentsRepositoryImpl @Inject constructor(
    private val seriesApiService: SeriesApiService,
    private val contentsHomeItemMapper: ContentsHomeItemMapper,
    private val bannerMapper: BannerMapper,
    private val genreMenuMapper: GenreMenuMapper
) : GenreNovelContentsRepository {

    /**
     * Only the contentsList field of the response is mapped, and the response's other fields are
     * dropped.
     */
    private suspend fun getGenreContentsList(genreNo: Int): List<ContentsHomeItem> {
        return seriesApiService.getGenreNovelContents(genreNo)
            .getApiResultOrThrow()
            .contentsList
            .map { item -> contentsHomeItemMapper.map(item) }
    }

    private suspend fun getGenreMenuList(serviceType: ServiceType): List<GenreMenu> {
        return seriesApiService.getGenreMenus(serviceType.name)
            .getApiResultOrThrow()
            .map { item -> genreMenuMapper.map(item) }
    }

    private suspend fun getHomeBannerList(serviceType: ServiceType, sectionType: String): List<Banner> {
        return seriesApiService.getHomeBanners(serviceType.name, sectionType)
            .getApiResultOrThrow()
            .map { item -> bannerMapper.map(item) }
    }

    /**
     * 장르전체(홈) 콘톈츠 호출에서
     * 배너 > 콘텐츠 > 하단장르메뉴 > 푸터
     * 리스트를 만든다
     *
     * @param sectionType: 배너 섹션 타입
     * @param genreNo: 장르번호
     */
    override suspend fun getContents(
        sectionType: String,
        genreNo: Int,
    ): List<ContentsHomeItem> {

        // apply returns the list unchanged, and its block only logs the runtime class name of each
        // item.
        val contentsList = getGenreContentsList(genreNo).apply {
            Timber.d("genreHomeResult ------------")
            forEach { item -> Timber.d("genreHomeResult ${item.javaClass.name}") }
        }
        // These calls run in sequence, not concurrently. Banners and menus always use
        // ServiceType.NOVEL, whatever genreNo is.
        val bannerList = getHomeBannerList(ServiceType.NOVEL, sectionType)
        val genreMenus = getGenreMenuList(ServiceType.NOVEL)

        val items: MutableList<ContentsHomeItem> = mutableListOf()
        // The banner row is skipped when empty, but the genre menu row is added even if genreMenus
        // is empty. For example, 0 banners and 3 contents give 3 contents, then the menu and the
        // footer, 5 items in all.
        if (bannerList.isNotEmpty()) items.add(ContentsHomeItem.BannerList(bannerList))
        items.addAll(contentsList)
        items.add(ContentsHomeItem.GenreMenuList(genreMenus))
        items.add(ContentsHomeItem.Footer)

        return items.toList()
    }
}
