/*
 * Builds the novel genre home screen by loading three remote sources in parallel and merging them
 * into one ordered list of items. getNovelGenreHomeData starts the genre contents, banner and
 * genre list requests on IO, and Flowable.zip hands one result of each to buildHomeItems. There is
 * no shared state; each call makes new requests.
 */
package com.naver.series.home.novel.genre

import com.naver.series.core.network.retrofit.getApiResultOrThrow
import com.naver.series.domain.model.badge.ServiceType
import com.naver.series.extension.subscribeOnIO
import com.naver.series.domain.model.contents.Banner
import com.naver.series.home.novel.genre.model.GenreHomeItem
import com.naver.series.home.novel.genre.model.GenreHomeResult
import com.naver.series.repository.remote.SeriesApiRepository
import io.reactivex.Flowable
import io.reactivex.Single

class NovelGenreRepository {

    /**
     * Runs a blocking Retrofit call with execute(), so it must only be called off the main thread,
     * as the fromCallable below does on IO.
     */
    private fun fetchHomeBanners(sectionType: String): List<Banner> {
        return SeriesApiRepository.getService()
            .getHomeBanners(ServiceType.NOVEL, sectionType)
            .execute()
            .getApiResultOrThrow()
    }

    private fun buildHomeItems(
        genreHomeResult: GenreHomeResult,
        bannerList: List<Banner>,
        genreList: List<NovelHomeGenre>
    ): MutableList<GenreHomeItem> {
        // The order is fixed: an optional banner row, then the contents sections, then the genre
        // list and a footer. For example, with no banners and two sections the result has four
        // items.
        val mergedSectionList: MutableList<GenreHomeItem> = mutableListOf()
        if (bannerList.isNotEmpty()) {
            mergedSectionList.add(GenreHomeItem.BannerList(bannerList))
        }
        mergedSectionList.addAll(genreHomeResult.contentsList)
        mergedSectionList.add(GenreHomeItem.GenreList(genreList))
        mergedSectionList.add(GenreHomeItem.Footer())
        return mergedSectionList
    }

    fun getNovelGenreHomeData(genreNo: Int, sectionType: String): Flowable<List<GenreHomeItem>> {
        val genreContentsFlowable = SeriesApiRepository.getService().getGenreNovelContents(genreNo).subscribeOnIO()

        // Wrapped in fromCallable so the blocking fetch runs only when the zip subscribes. Any
        // exception it throws reaches the stream as an error.
        val bannerFlowable = Single.fromCallable {
            fetchHomeBanners(sectionType)
        }.toFlowable().subscribeOnIO()

        val genreListFlowable = SeriesApiRepository.getService().getNovelHomeGenres(ServiceType.NOVEL).subscribeOnIO()

        // Zip emits only after all three sources have emitted, and an error from any one of them
        // ends the combined stream.
        return Flowable.zip(
            genreContentsFlowable, bannerFlowable, genreListFlowable,
            { genreHomeResult, bannerList, genreList ->
                buildHomeItems(genreHomeResult, bannerList, genreList)
            })
    }
}
