/*
 * Builds a paged theme contents stream for one theme, completion filter and sort. It creates a
 * ThemeDataSourceFactory and wraps it in a LiveData of PagedList with the default paging config.
 * It then derives network state, error and end of list streams from the latest data source through
 * switchMap. Unlike the tag repository, it returns a plain PagedListResult with no tag list.
 */
package com.naver.series.home.novel.theme

import androidx.lifecycle.switchMap
import androidx.paging.LivePagedListBuilder
import com.naver.series.data.mapper.contents.ContentsMapper
import com.naver.series.domain.model.contents.Contents
import com.naver.series.home.common.ListOptions
import com.naver.series.home.common.Paging
import com.naver.series.data.model.common.PagedListResult
import javax.inject.Inject

class ThemeContentsRepository @Inject constructor(
    private val contentsMapper: ContentsMapper
) {

    fun loadThemeContentsList(
        themeNo: Int,
        termination: Boolean,
        sortType: ListOptions.SortTypeUiState
    ): PagedListResult<Contents> {
        val themeDataSourceFactory = ThemeDataSourceFactory(
            contentsMapper = contentsMapper,
            themeNo = themeNo,
            termination = termination,
            sortType = sortType
        )

        val pagedListConfig = Paging.defaultConfig()

        val pagedList = LivePagedListBuilder(themeDataSourceFactory, pagedListConfig).build()

        val networkState = themeDataSourceFactory.dataSource.switchMap {
            it.networkState
        }

        val apiError = themeDataSourceFactory.dataSource.switchMap {
            it.apiError
        }

        val endOfList = themeDataSourceFactory.dataSource.switchMap {
            it.endOfList
        }

        // The positional order matches the PagedListResult constructor: list, network state,
        // error, end of list.
        return PagedListResult(pagedList, networkState, apiError, endOfList)
    }

}
