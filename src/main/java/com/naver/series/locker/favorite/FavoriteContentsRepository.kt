/*
 * Builds LiveData paged lists of favorite items for a given service type and sort order. The
 * browsing variant uses placeholders and the editing variant does not. Each call creates a new
 * data source factory, so the returned network state belongs to that list alone.
 */
package com.naver.series.locker.favorite

import androidx.lifecycle.switchMap
import androidx.paging.LivePagedListBuilder
import androidx.paging.PagedList

import com.naver.series.domain.model.badge.ServiceType
import com.naver.series.home.common.ListOptions
import com.naver.series.home.model.FavoriteItem
import com.naver.series.data.model.common.PagedListResult

import javax.inject.Inject

class FavoriteContentsRepository @Inject constructor(){
    private fun createPagedList(
        serviceType: ServiceType?,
        sortType: ListOptions.SortTypeUiState,
        placeHolder: Boolean
    ): PagedListResult<FavoriteItem> {
        // Loads pages of 30 items and fetches the next page once the user scrolls within 5 items
        // of the loaded end.
        val config = PagedList.Config.Builder()
            .setInitialLoadSizeHint(30)
            .setPageSize(30)
            .setPrefetchDistance(5)
            .setEnablePlaceholders(placeHolder)
            .build()
        val factory = FavoriteDataSourceFactory(serviceType, sortType)
        return PagedListResult(
            pagedList = LivePagedListBuilder(factory, config).build(),
            networkState = factory.sourceLiveData.switchMap { it.networkState }
        )
    }

    fun favoriteContentsList(serviceType: ServiceType?, sortType: ListOptions.SortTypeUiState): PagedListResult<FavoriteItem> =
        createPagedList(serviceType, sortType, true)

    fun favoriteEditContentsList(serviceType: ServiceType?, sortType: ListOptions.SortTypeUiState): PagedListResult<FavoriteItem> =
        createPagedList(serviceType, sortType, false)
}
