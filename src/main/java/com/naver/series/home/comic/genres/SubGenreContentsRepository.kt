/*
 * Builds a paged list of one sub-genre's contents together with its status streams. Each call
 * creates a new data source factory for the given filters and hands it to a LiveData pager.
 * switchMap on the factory's sourceLiveData follows whichever data source is current, so after an
 * invalidation the network state, API errors and end-of-list flag come from the latest source. All
 * four streams are returned together in one PagedListResult.
 */
package com.naver.series.home.comic.genres

import androidx.lifecycle.switchMap
import androidx.paging.LivePagedListBuilder
import com.naver.series.domain.model.badge.ServiceType
import com.naver.series.home.common.ListOptions
import com.naver.series.home.common.Paging
import com.naver.series.home.model.Contents
import com.naver.series.data.model.common.PagedListResult

class SubGenreContentsRepository {

    fun getContents(
        genreNo: Int,
        subGenreNo: Int,
        sortType: ListOptions.SortTypeUiState,
        termination: Boolean,
        serviceType: ServiceType
    ): PagedListResult<Contents> {
        val factory = SubGenreContentsDataSourceFactory(genreNo, subGenreNo, sortType, termination, serviceType)
        val options = Paging.defaultConfig()
        val pagedList = LivePagedListBuilder(factory, options).build()
        val networkState = factory.sourceLiveData.switchMap { it.networkState }
        val apiError = factory.sourceLiveData.switchMap { it.apiError }
        val endOfList = factory.sourceLiveData.switchMap { it.endOfList }

        return PagedListResult(pagedList, networkState, apiError, endOfList)
    }
}
