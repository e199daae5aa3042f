/*
 * Builds the data for the web novel home. A suspend call loads the genre list into a result
 * holder, and a second function wraps a `WebNovelDataSourceFactory` in `LiveData` that pages with
 * a fixed configuration. One `InitialDataCache` is given to every factory this repository creates,
 * so cached banners carry over between data sources. The network and sub-menu `LiveData` are
 * routed through the factory's current source.
 */
package com.naver.series.home.novel.webnovel

import androidx.lifecycle.switchMap
import androidx.paging.LivePagedListBuilder
import androidx.paging.PagedList
import com.naver.series.core.network.exception.SeriesApiException
import com.naver.series.home.common.InitialDataCache
import com.naver.series.home.common.ListOptions
import com.naver.series.home.common.PagedListResultWithSubMenu
import com.naver.series.home.model.Genre
import com.naver.series.repository.remote.MutableResult
import com.naver.series.repository.remote.SeriesApiRepository
import com.naver.series.repository.remote.model.NetworkState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber

class WebNovelRepository() {

    /**
     * Shared by every data source created here, so banners cached by one source are reused by
     * later ones.
     */
    private val initialDataCache = InitialDataCache()

    /**
     * 30 items for the first load and for each page, a load begins when 5 items remain, and there
     * are no placeholders.
     */
    val config =
        PagedList.Config.Builder()
            .run {
                setInitialLoadSizeHint(30)
                setPageSize(30)
                setPrefetchDistance(5)
                setEnablePlaceholders(false)
                build()
            }

    /**
     * Errors are caught and reported through `networkState` rather than thrown, so the caller
     * always receives a result.
     */
    suspend fun getGenreListForWebNovel() =
        withContext(Dispatchers.IO) {
            MutableResult<List<Genre>>()
                .apply {
                    try {
                        networkState.postValue(NetworkState.LOADING)
                        val response = SeriesApiRepository.service.getNovelGenreList("WEBNOVEL")
                        response.run {
                            // A non-success response is turned into an exception so it takes the
                            // same error path as a network failure.
                            if (isSuccessful) {
                                data.postValue(response.body()?.novelGenreTypeList)
                            } else {
                                throw SeriesApiException(this)
                            }
                        }
                        networkState.postValue(NetworkState.LOADED)
                    } catch (e: Exception) {
                        Timber.e(e)
                        networkState.postValue(NetworkState.fromError(e))
                    }
                }
                .toImmutable()
        }

    fun getWebNovelHomeData(completionOnly: Boolean,
                            sortType: ListOptions.SortTypeUiState,
                            genreNo: Int,
                            genreList: List<Genre>,
                            position: Int = 0
    ): PagedListResultWithSubMenu {

        val factory = WebNovelDataSourceFactory(completionOnly, sortType, genreNo, position, genreList, initialDataCache)

        // `switchMap` moves to each new data source the factory posts, so the states come from the
        // source that is currently loading.
        return PagedListResultWithSubMenu(
            pagedList = LivePagedListBuilder(factory, config).build(),
            networkState = factory.sourceLiveData.switchMap { it.networkState },
            subMenu = factory.sourceLiveData.switchMap { it.subMenu }
        )
    }
}
