/*
 * Assembles one paged result for a genre, sort and termination filter. It wires a fresh data
 * source factory into a `LivePagedListBuilder` with the default paging config.
 */
package com.naver.series.home.novel.exclusive

import androidx.lifecycle.LiveData
import androidx.lifecycle.switchMap
import androidx.paging.LivePagedListBuilder
import com.naver.series.data.mapper.contents.ContentsMapper
import com.naver.series.domain.model.contents.Contents
import com.naver.series.home.common.ListOptions
import com.naver.series.home.common.Paging
import com.naver.series.data.model.common.PagedListResult
import javax.inject.Inject

class ExclusiveContentsRepository @Inject constructor(
    private val contentsMapper: ContentsMapper
) {
    fun getExclusiveContents(
        genreNo: Int,
        sortType: ListOptions.SortTypeUiState,
        termination: Boolean
    ): PagedListResult<Contents> {
        val factory = ExclusiveContentsDataSourceFactory(
            contentsMapper, genreNo, sortType, termination
        )

        // The status streams go through `switchMap` on the factory's `dataSource`. After an
        // invalidation creates a new source, they follow its state instead of the old one.
        return PagedListResult(
            pagedList = LivePagedListBuilder(factory, Paging.defaultConfig()).build(),
            networkState = factory.dataSource.switchMap { it.networkState },
            apiError = factory.dataSource.switchMap { it.apiError },
            endOfList = factory.dataSource.switchMap { it.endOfList },
        )
    }
}
