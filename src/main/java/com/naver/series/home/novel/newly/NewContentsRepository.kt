/*
 * Wires a new-contents data source factory into a LivePagedListBuilder with the default paging
 * config. It returns the paged list together with network, error and end-of-list streams taken
 * from whichever source is current.
 */
package com.naver.series.home.novel.newly

import androidx.lifecycle.switchMap
import androidx.paging.LivePagedListBuilder
import com.naver.series.data.mapper.contents.ContentsMapper
import com.naver.series.domain.model.badge.ServiceType
import com.naver.series.domain.model.contents.Contents
import com.naver.series.home.common.ListOptions
import com.naver.series.home.common.Paging
import com.naver.series.data.model.common.PagedListResult
import javax.inject.Inject

class NewContentsRepository @Inject constructor(
    private val contentsMapper: ContentsMapper,
) {
    fun getNewlyContents(
        serviceType: ServiceType,
        genreNo: Int?,
        sortType: ListOptions.SortTypeUiState,
        termination: Boolean
    ): PagedListResult<Contents> {
        // A new factory is built on each call, so separate calls never share data sources or
        // status streams.
        val factory =
            NewContentsDataSourceFactory(contentsMapper, serviceType, genreNo, sortType, termination)
        val pagedList =
            LivePagedListBuilder(factory, Paging.defaultConfig()).build()
        // switchMap on sourceLiveData makes each status stream follow the newest source after an
        // invalidation and drop the old one.
        val networkState =
            factory.sourceLiveData.switchMap { it.networkState }
        val apiError =
            factory.sourceLiveData.switchMap { it.apiError }
        val endOfList = factory.sourceLiveData.switchMap { it.endOfList }

        return PagedListResult(pagedList, networkState, apiError, endOfList)
    }
}
