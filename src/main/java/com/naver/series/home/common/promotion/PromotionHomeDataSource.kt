/*
 * Supplies a paged list of promotion home items. The first page holds a banner list and a genre
 * list, taken from InitialDataCache when it has them and otherwise fetched from the server. Later
 * pages hold daily-free contents for novels or comics. Each fetch runs in the given scope, with
 * the blocking calls wrapped in withIO. Progress and errors are posted to networkState, and the
 * genre list's position in the first page is posted to subMenu.
 */
package com.naver.series.home.common.promotion

import androidx.lifecycle.MutableLiveData
import androidx.paging.PageKeyedDataSource
import com.naver.series.core.network.retrofit.getApiResultOrThrow
import com.naver.series.domain.model.badge.ServiceType
import com.naver.series.extension.TAG
import com.naver.series.extension.withIO
import com.naver.series.home.common.InitialDataCache
import com.naver.series.home.common.ListOptions
import com.naver.series.home.common.promotion.model.PromotionHomeItem
import com.naver.series.home.model.HomeSubGenreResult
import com.naver.series.repository.remote.SeriesApiRepository
import com.naver.series.repository.remote.model.NetworkState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import timber.log.Timber

class PromotionHomeDataSource(
    private val scope: CoroutineScope,
    val serviceType: ServiceType,
    val genreNo: Int?,
    val sortType: ListOptions.SortTypeUiState,
    val position: Int,
    val initialDataCache: InitialDataCache
) : PageKeyedDataSource<Int, PromotionHomeItem>() {

    /**
     * Set to LOADING before each fetch, LOADED once the calls succeed, or an error state built
     * from the caught exception.
     */
    val networkState = MutableLiveData<NetworkState>()
    /**
     * Pairs the genre item's index within the first page with the item itself, so an observer can
     * find the sub menu in the list.
     */
    val subMenu = MutableLiveData<Pair<Int, PromotionHomeItem.GenreList>>()

    override fun loadAfter(
        params: LoadParams<Int>,
        callback: LoadCallback<Int, PromotionHomeItem>
    ) {
        // The page is delivered asynchronously, and callback.onResult is reached only on success.
        // After a failure no result is handed to the paging library, and only networkState reports
        // the error.
        scope.launch {
            try {
                networkState.postValue(NetworkState.LOADING)

                val result = withIO {
                    when (serviceType) {
                        ServiceType.NOVEL -> {
                            // The offset is key times page size: key 2 with 20 requested items
                            // asks for items starting at 40.
                            SeriesApiRepository.seriesApiService.getDailyFreeContentsNovel(
                                genreNo,
                                sortType,
                                params.key * params.requestedLoadSize,
                                params.requestedLoadSize
                            ).execute().getApiResultOrThrow()
                        }
                        ServiceType.COMIC -> {
                            SeriesApiRepository.seriesApiService.getDailyFreeContentsComic(
                                genreNo,
                                sortType,
                                params.key * params.requestedLoadSize,
                                params.requestedLoadSize
                            ).execute().getApiResultOrThrow()
                        }
                        else -> {
                            // Any other service type throws, which the catch below turns into an
                            // error state.
                            throw Exception("serviceType is wrong. $serviceType")
                        }
                    }
                }

                networkState.postValue(NetworkState.LOADED)

                ArrayList<PromotionHomeItem>().apply {
                    if (result.contentsList.isNotEmpty()) {
                        addAll(result.contentsList)
                        // Once the server reports no more data, a footer is appended to mark the
                        // end of the list.
                        if (!result.hasMore && isNotEmpty()) {
                            add(PromotionHomeItem.Footer())
                        }
                    }

                    // While hasMore holds, the next key is the current key plus one, so an empty
                    // page still advances. A null key ends paging.
                    callback.onResult(this, if (result.hasMore) params.key + 1 else null)
                }
            } catch (e: Exception) {
                networkState.postValue(NetworkState.fromError(e))
                Timber.tag(TAG).e(e)
            }
        }
    }

    /**
     * Empty because pages are only appended after the first page.
     */
    override fun loadBefore(
        params: LoadParams<Int>,
        callback: LoadCallback<Int, PromotionHomeItem>
    ) {
    }

    override fun loadInitial(
        params: LoadInitialParams<Int>,
        callback: LoadInitialCallback<Int, PromotionHomeItem>
    ) {
        // A cached first page is delivered synchronously, with no network call and no coroutine.
        val cachedPromotionHomeDataList = initialDataCache.getPromotionHomeInitialData()
        if (cachedPromotionHomeDataList != null) {
            networkState.postValue(NetworkState.LOADING)

            // A next key of 0 makes the first loadAfter fetch contents from offset 0.
            callback.onResult(cachedPromotionHomeDataList, null, 0)

            networkState.postValue(NetworkState.LOADED)
            return
        }

        scope.launch {
            try {
                networkState.postValue(NetworkState.LOADING)

                val list = withIO {
                    SeriesApiRepository.seriesApiService.getHomeBanners(
                        serviceType = com.naver.series.common.constants.ServiceType.getType(serviceType.name),
                        sectionType = "PROMOTION"
                    )
                        .execute()
                        .getApiResultOrThrow()
                }

                // Only NOVEL and COMIC have a genre list. Other types get null, and their first
                // page has no genre item.
                val result: HomeSubGenreResult? = withIO {
                    when (serviceType) {
                        ServiceType.NOVEL ->
                            SeriesApiRepository.seriesApiService.getNovelGenreList("DAILY_FREE")
                                .execute()
                                .getApiResultOrThrow()
                        ServiceType.COMIC ->
                            SeriesApiRepository.seriesApiService.getComicGenreList("DAILY_FREE")
                                .execute()
                                .getApiResultOrThrow()
                        else -> {
                            null
                        }
                    }
                }

                networkState.postValue(NetworkState.LOADED)

                ArrayList<PromotionHomeItem>().apply {

                    if (list.isNotEmpty()) {

                        // The fetched results are stored so that a later loadInitial can take the
                        // cached path.
                        initialDataCache.bannerList = list

                        PromotionHomeItem.BannerList(list).also {
                            add(it)
                        }
                    }

                    result?.let {
                        initialDataCache.subGenreResult = result

                        PromotionHomeItem.GenreList(result.genreTypeList).also {
                            add(it)
                            // The index is 0 when the banner list was empty and 1 when it was
                            // added.
                            subMenu.postValue(indexOf(it) to it)
                        }
                    }

                    // This uses the same next key 0 as the cached path, so content paging starts
                    // at offset 0.
                    callback.onResult(this, null, 0)
                }
            } catch (e: Exception) {
                // A failure in either call still completes the initial load, with an empty list
                // and a null next key, so no further pages are requested.
                callback.onResult(emptyList(), null, null)
                networkState.postValue(NetworkState.fromError(e))
                Timber.tag(TAG).e(e)
            }
        }
    }
}
