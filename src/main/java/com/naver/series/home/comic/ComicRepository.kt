/*
 * Builds paged comic home lists. Each call makes a new data source factory that shares this
 * repository's single InitialDataCache. It wraps that factory in a LiveData PagedList and exposes
 * the network state and sub-menu of whichever data source is current.
 */
package com.naver.series.home.comic

import androidx.lifecycle.switchMap
import androidx.paging.LivePagedListBuilder
import androidx.paging.PagedList

import com.naver.series.home.common.InitialDataCache
import com.naver.series.home.common.ListOptions
import com.naver.series.home.common.PagedListResultWithSubMenu

import javax.inject.Inject

class ComicRepository @Inject constructor() {
    private val initialDataCache = InitialDataCache()

    /**
     * Both the first load and later pages ask for 30 items. The next page starts loading once 5
     * unseen items remain, and with placeholders off the list holds only loaded items.
     */
    val config = PagedList.Config.Builder()
        .setInitialLoadSizeHint(30)
        .setPageSize(30)
        .setPrefetchDistance(5)
        .setEnablePlaceholders(false)
        .build()

    fun getComicHomeData(comicCategory: ComicCategory, genreNo: Int?, completionOnly: Boolean?, sortType: ListOptions.SortTypeUiState): PagedListResultWithSubMenu {
        val source = ComicHomeDataSourceFactory(comicCategory, genreNo, completionOnly, sortType, cache = initialDataCache)

        return PagedListResultWithSubMenu(
            pagedList = LivePagedListBuilder(source, config).build(),
            networkState = source.sourceLiveData.switchMap { it.networkState },
            subMenu = source.sourceLiveData.switchMap { it.subMenu }
        )
    }
}
