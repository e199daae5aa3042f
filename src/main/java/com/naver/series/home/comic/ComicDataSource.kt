/*
 * Pages the comic home list for the Paging library. The first load builds a header of banner and
 * genre rows, and later loads fetch titles page by page. loadInitial zips two Singles that read
 * InitialDataCache first and call the API only on a miss, then writes fetched lists back into that
 * cache. It hands 0 as the next key, so the first loadAfter fetches the first page of contents.
 * Both loads post LOADING and then LOADED or an error state to networkState and pagingState.
 * subMenu publishes the genre row and its position.
 */
package com.naver.series.home.comic

import android.annotation.SuppressLint

import androidx.lifecycle.MutableLiveData
import androidx.paging.PageKeyedDataSource

import com.naver.series.core.network.retrofit.getApiResultOrThrow
import com.naver.series.common.constants.ServiceType
import com.naver.series.extension.subscribeOnIO
import com.naver.series.extension.subscribeSingle
import com.naver.series.home.common.InitialDataCache
import com.naver.series.home.common.ListOptions
import com.naver.series.domain.model.contents.Banner
import com.naver.series.home.model.Genre
import com.naver.series.home.model.SectionType
import com.naver.series.home.novel.webnovel.model.ContentsHomeItem
import com.naver.series.repository.remote.SeriesApiRepository
import com.naver.series.repository.remote.model.NetworkState

import io.reactivex.Single
import io.reactivex.functions.BiFunction

import timber.log.Timber

class ComicDataSource(
    private val comicCategory: ComicCategory,
    val genreNo: Int?,
    val completion: Boolean?,
    val sortType: ListOptions.SortTypeUiState,
    val position: Int = 0,
    private val initialDataCache: InitialDataCache
) : PageKeyedDataSource<Int, ContentsHomeItem>() {

    val networkState = MutableLiveData<NetworkState>()
    private val pagingState = MutableLiveData<NetworkState>()
    /**
     * Holds the genre row's index within the initial list, paired with the row itself. It is
     * posted only for non-WEBTOON categories.
     */
    val subMenu = MutableLiveData<Pair<Int, ContentsHomeItem.GenreList>>()

    override fun loadAfter(
        params: LoadParams<Int>,
        callback: LoadCallback<Int, ContentsHomeItem>
    ) {
        networkState.postValue(NetworkState.LOADING)
        pagingState.postValue(NetworkState.LOADING)

        // The offset is the key times the page size; for example, key 2 with size 20 requests
        // items from offset 40.
        SeriesApiRepository.seriesApiService.getComicWebtoon(
            comicCategory,
            genreNo,
            completion,
            sortType,
            params.key * params.requestedLoadSize,
            params.requestedLoadSize
        ).subscribeOnIO().subscribeSingle(
            { result ->
                networkState.postValue(NetworkState.LOADED)
                pagingState.postValue(NetworkState.LOADED)
                val itemList = arrayListOf<ContentsHomeItem>().apply {
                    // The Empty placeholder appears only on the first contents page with no
                    // results. The Footer below can still follow it.
                    if (params.key == 0 && result.contentsList.isEmpty()) add(ContentsHomeItem.Empty())

                    addAll(result.contentsList)
                    if (!result.hasMore) {
                        Timber.d("Add Footer")
                        add(ContentsHomeItem.Footer())
                    }
                }
                // A null next key tells Paging the list is finished, so no further loadAfter calls
                // happen.
                val next = when (result.hasMore) {
                    true -> params.key + 1
                    else -> null
                }
                callback.onResult(itemList, next)
            },
            {
                // Returning an empty page with a null key stops paging, then the error is
                // published on both LiveData fields.
                callback.onResult(emptyList(), null)
                val networkState = NetworkState.fromError(it)
                this.networkState.postValue(networkState)
                pagingState.postValue(networkState)
            })

    }

    /**
     * loadInitial always passes null as the previous key, so Paging never asks for earlier pages
     * here.
     */
    override fun loadBefore(
        params: LoadParams<Int>,
        callback: LoadCallback<Int, ContentsHomeItem>
    ) {

    }

    @SuppressLint("CheckResult")
    override fun loadInitial(
        params: LoadInitialParams<Int>,
        callback: LoadInitialCallback<Int, ContentsHomeItem>
    ) {
        networkState.postValue(NetworkState.LOADING)
        pagingState.postValue(NetworkState.LOADING)

        // On a cache hit no request is made. On a miss, the blocking call runs on the IO scheduler
        // and an API failure surfaces as a Single error.
        val genreListDetail: Single<List<Genre>> = Single.just(initialDataCache).flatMap {
            if (it.genreList != null) Single.just(it.genreList)
            else Single.fromCallable {
                SeriesApiRepository.seriesApiService.getComicHomeGenres(
                    ServiceType.COMIC
                ).execute().getApiResultOrThrow()
            }.subscribeOnIO()
        }
        // Banners are requested for the section that matches the current category.
        val bannerListDetail = Single.just(initialDataCache).flatMap {
            if (it.bannerList != null) Single.just(it.bannerList) else Single.fromCallable { SeriesApiRepository.seriesApiService.getHomeBanners(
                ServiceType.COMIC,
                toSectionType(comicCategory).name
            ).execute().getApiResultOrThrow() }.subscribeOnIO()
        }
        // zip emits only after both sources succeed; if either one fails, the whole initial load
        // takes the error path.
        val result = Single.zip(
            genreListDetail,
            bannerListDetail,
            BiFunction { genreList: List<Genre>?, bannerList: List<Banner>? ->
                val list = arrayListOf<ContentsHomeItem>()

                // Only non-empty banner lists are cached, so an empty result is requested again on
                // the next initial load.
                if (!bannerList.isNullOrEmpty()) {
                    initialDataCache.bannerList = bannerList
                    list.add(ContentsHomeItem.BannerList(bannerList))
                }
                // WEBTOON gets an empty genre row, and its fetched genres are neither cached nor
                // posted to subMenu.
                if (comicCategory == ComicCategory.WEBTOON) {
                    list.add(ContentsHomeItem.GenreList(emptyList()))
                } else if (genreList != null) {
                    initialDataCache.genreList = genreList
                    val genreListAll = arrayListOf<Genre>().apply {
                        // A synthetic entry numbered 0 is prepended as the all-genres choice.
                        add(Genre(0, "ALL", "전체"))
                        addAll(genreList)
                    }
                    val genreItem = ContentsHomeItem.GenreList(genreListAll).apply {
                        list.add(this)
                    }

                    // The index is 1 when a banner row precedes the genre row, otherwise 0.
                    subMenu.postValue(list.indexOf(genreItem) to genreItem)
                }
                list
            }
        )

        result.subscribeSingle(
            { list: List<ContentsHomeItem>? ->
                if (list != null) {
                    // A null previous key and a next key of 0 make the following loadAfter start
                    // at offset 0.
                    callback.onResult(list, null, 0)
                }
            },
            {
                callback.onResult(emptyList(), null, null)
                val nsError = NetworkState.fromError(it)
                networkState.postValue(nsError)
                pagingState.postValue(nsError)
            }
        )
    }

    /**
     * Maps each category to the section type with the same meaning; the when must cover every
     * category.
     */
    private fun toSectionType(category: ComicCategory): SectionType {
        return when (category) {
            ComicCategory.NEW -> SectionType.NEW
            ComicCategory.WEBTOON -> SectionType.WEBTOON
            ComicCategory.TERMINATION -> SectionType.TERMINATION
        }
    }
}
