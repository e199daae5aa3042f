/*
 * Builds live, paged lists of one user's scraps for one content number, ordered by the chosen sort
 * option. getPagedList takes the data source factory picked by createScrapFactory and pairs it
 * with one paging config that every list shares.
 */
package com.naver.series.locker.scrap.detail

import androidx.lifecycle.LiveData
import androidx.paging.DataSource
import androidx.paging.LivePagedListBuilder
import androidx.paging.PagedList
import com.naver.series.data.scrap.repository.ViewerScrapPagingRepositoryImpl
import com.naver.series.domain.model.scrap.ViewerScrap
import com.naver.series.home.common.ListOptions
import javax.inject.Inject

class LockerScrapRepository @Inject constructor(
    private val pagingRepository: ViewerScrapPagingRepositoryImpl
) {
    companion object {
        const val PAGE_SIZE = 30
    }

    /**
     * Each page holds 30 items and the first load asks for 30. Loading of the next page starts
     * when the reader is within 60 items of the loaded end. Unloaded rows appear as null
     * placeholders.
     */
    private val pagedListConfig = PagedList.Config.Builder()
        .setInitialLoadSizeHint(PAGE_SIZE)
        .setPageSize(PAGE_SIZE)
        .setPrefetchDistance(PAGE_SIZE * 2)
        .setEnablePlaceholders(true)
        .build()

    private fun createScrapFactory(
        userId: String,
        contentsNo: Int,
        sortOption: ListOptions.SortTypeUiState
    ): DataSource.Factory<Int, ViewerScrap> {
        // Only SCRAP_VOLUME orders by volume number. SCRAP_NEW and every other sort state order by
        // timestamp.
        return when (sortOption) {
            ListOptions.SortTypeUiState.SCRAP_NEW ->
                pagingRepository.getContentScrapsOrderByTimeStamp(userId, contentsNo)

            ListOptions.SortTypeUiState.SCRAP_VOLUME ->
                pagingRepository.getContentScrapsOrderByVolumeNo(userId, contentsNo)

            else ->
                pagingRepository.getContentScrapsOrderByTimeStamp(userId, contentsNo)
        }
    }

    fun getPagedList(
        userId: String,
        contentsNo: Int,
        sortOption: ListOptions.SortTypeUiState
    ): LiveData<PagedList<ViewerScrap>> {
        // Each call builds a new LiveData and a new data source chain, so callers should hold on
        // to the result rather than call this again per observer.
        return LivePagedListBuilder(
            createScrapFactory(userId, contentsNo, sortOption),
            pagedListConfig
        ).build()
    }
}
