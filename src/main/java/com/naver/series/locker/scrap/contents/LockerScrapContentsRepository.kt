/*
 * Builds LiveData paged lists of a user's scrap entries in a chosen sort order. Each call to
 * getPagedList picks a data source factory from the injected paging repository and wraps it in one
 * shared paging config. Each call returns a new LiveData.
 */
package com.naver.series.locker.scrap.contents

import androidx.lifecycle.LiveData
import androidx.paging.DataSource
import androidx.paging.LivePagedListBuilder
import androidx.paging.PagedList
import com.naver.series.data.model.scrap.ViewerScrapContents
import com.naver.series.data.scrap.repository.ViewerScrapPagingRepositoryImpl
import com.naver.series.home.common.ListOptions.SortTypeUiState
import javax.inject.Inject

class LockerScrapContentsRepository @Inject constructor(
    private val pagingRepository: ViewerScrapPagingRepositoryImpl
) {
    companion object {
        const val PAGE_SIZE = 30
    }

    /**
     * Loads 30 items at first and 30 per page, and fetches more once access comes within 60 items
     * of the loaded edge; placeholders keep unloaded rows counted, so the adapter sees null items
     * for them.
     */
    private val pagedListConfig: PagedList.Config = PagedList.Config.Builder()
        .setInitialLoadSizeHint(PAGE_SIZE)
        .setPageSize(PAGE_SIZE)
        .setPrefetchDistance(PAGE_SIZE * 2)
        .setEnablePlaceholders(true)
        .build()

    /**
     * Any sort type other than the three scrap orders falls back to the timestamp order.
     */
    private fun createContentsFactory(userId: String, sortOption: SortTypeUiState): DataSource.Factory<Int, ViewerScrapContents> = when (sortOption) {
        SortTypeUiState.SCRAP_NEW -> pagingRepository.getContentsOrderByTimeStamp(userId)
        SortTypeUiState.SCRAP_COUNT -> pagingRepository.getContentsOrderByCount(userId)
        SortTypeUiState.TITLE -> pagingRepository.getContentsOrderByTitle(userId)
        else -> pagingRepository.getContentsOrderByTimeStamp(userId)
    }

    fun getPagedList(userId: String, sortOption: SortTypeUiState): LiveData<PagedList<ViewerScrapContents>> =
        LivePagedListBuilder(createContentsFactory(userId, sortOption), pagedListConfig).build()
}
