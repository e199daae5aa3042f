/*
 * Feeds the web novel home list to the paging library: a header page first, then pages of works
 * from the server. `loadInitial` builds the header from banners, taken from the shared
 * `InitialDataCache` when present and fetched otherwise, followed by a genre list row. It returns
 * page key 0, so `loadAfter` then requests 0, 1, 2 and so on until the server reports no more.
 * Both loads post their progress to `networkState` and `initialLoad`, and the genre row's index
 * goes to `subMenu` for the floating tab bar.
 */
package com.naver.series.home.novel.webnovel

import android.annotation.SuppressLint
import androidx.lifecycle.MutableLiveData
import androidx.paging.PageKeyedDataSource
import com.naver.series.core.network.retrofit.getApiResultOrThrow
import com.naver.series.extension.subscribeOnIO
import com.naver.series.extension.subscribeSingle
import com.naver.series.home.common.InitialDataCache
import com.naver.series.home.common.ListOptions
import com.naver.series.home.model.Genre
import com.naver.series.home.novel.webnovel.model.ContentsHomeItem
import com.naver.series.repository.remote.SeriesApiRepository
import com.naver.series.repository.remote.model.NetworkState
import io.reactivex.Single
import timber.log.Timber

class WebNovelDataSource(
    val completion: Boolean,
    val sortType: ListOptions.SortTypeUiState,
    val genreNo: Int,
    val position: Int = 0,
    private val genreList: List<Genre>,
    private val initialDataCache: InitialDataCache
) : PageKeyedDataSource<Int, ContentsHomeItem>() {

    /**
     * Set once a page arrives with `hasMore` false; after that every later `loadAfter` returns
     * nothing without a network call.
     */
    var endOfList = false

    val networkState = MutableLiveData<NetworkState>()
    val initialLoad = MutableLiveData<NetworkState>()
    val subMenu = MutableLiveData<Pair<Int, ContentsHomeItem.GenreList>>()

    @SuppressLint("CheckResult")
    override fun loadInitial(
        params: LoadInitialParams<Int>,
        callback: LoadInitialCallback<Int, ContentsHomeItem>) {
        networkState.postValue(NetworkState.LOADING)
        initialLoad.postValue(NetworkState.LOADING)

        Single.just(initialDataCache)
            .flatMap {
                // Cached banners skip the request; otherwise the blocking Retrofit call runs on
                // the IO scheduler, and a failed response becomes an error in the stream.
                it.webNovelBanners?.let { Single.just(it) } ?: Single.fromCallable {
                    SeriesApiRepository.seriesApiService.getWebNovelHomeBanners().execute()
                        .getApiResultOrThrow()
                }.subscribeOnIO()
            }
            .map { response ->
                networkState.postValue(NetworkState.LOADED)
                initialLoad.postValue(NetworkState.LOADED)

                val list = ArrayList<ContentsHomeItem>()
                // Banners are cached and shown only when non-empty, so an empty response leaves
                // the cache unset and is requested again by the next data source.
                if(response.contentsList.isNotEmpty()) {
                    initialDataCache.webNovelBanners = response
                    list.add(ContentsHomeItem.WebNovelHomeBannerList(response))
                }

                ContentsHomeItem.GenreList(genreList).let {
                    list.add(it)
                    // The index is 1 when a banner row precedes the genre row and 0 otherwise; the
                    // fragment uses it as the sub-menu anchor.
                    subMenu.postValue(list.indexOf(it) to it)
                }

                list
            }
            .subscribeSingle({ it?.let { list -> callback.onResult(list, null, 0) } }, {
                val error = NetworkState.fromError(it)
                Timber.e(it)
                networkState.postValue(error)
                initialLoad.postValue(error)
            })
    }

    override fun loadAfter(
        params: LoadParams<Int>,
        callback: LoadCallback<Int, ContentsHomeItem>) {
        // Returning an empty page with a null next key tells the paging library that the list has
        // ended.
        if (endOfList) {
            callback.onResult(emptyList(), null)
            return
        }

        networkState.postValue(NetworkState.LOADING)
        initialLoad.postValue(NetworkState.LOADING)

        // The offset is key times load size; with the repository's page size of 30, key 0 starts
        // at 0 and key 1 starts at 30.
        SeriesApiRepository.seriesApiService.getWebNovelContents(
            // completion filter is only sent when enabled
            completion.takeIf { it },
            sortType.name,
            genreNo,
            params.key * params.requestedLoadSize,
            params.requestedLoadSize
        ).subscribeSingle({ response ->
            networkState.postValue(NetworkState.LOADED)
            initialLoad.postValue(NetworkState.LOADED)

            ArrayList<ContentsHomeItem>().apply {
                // The `Empty` placeholder appears only when the very first content page has no
                // items, never on later pages.
                if (params.key == 0 && response.contentsList.isEmpty()) {
                    add(ContentsHomeItem.Empty())
                }
                addAll(response.contentsList)

                // The `Footer` is appended after the last items, once, because `endOfList` stops
                // any further loads.
                if(!response.hasMore) {
                    endOfList = true
                    Timber.d("Add Footer")
                    add(ContentsHomeItem.Footer())
                }
            }.also {
                callback.onResult(it, params.key + 1)
            }
        }, {
            // On failure the callback is not invoked, so this page stays unloaded and only the
            // error state is posted.
            val error = NetworkState.fromError(it)
            networkState.postValue(error)
            initialLoad.postValue(error)
        })


    }

    /**
     * Because `loadInitial` passes no previous key, there is never an earlier page to fetch.
     */
    override fun loadBefore(
        params: LoadParams<Int>,
        callback: LoadCallback<Int, ContentsHomeItem>) {
        // NoOp
    }

}
