/*
 * Assembles a paged tag contents stream. It makes a factory for the given filters and builds a
 * LiveData of PagedList with the shared default config. It then derives status streams from
 * whichever data source the factory created last. Each call returns an independent result, so new
 * filters need a new call.
 */
package com.naver.series.home.novel.tag

import androidx.lifecycle.switchMap
import androidx.paging.LivePagedListBuilder
import com.naver.series.data.mapper.contents.ContentsMapper
import com.naver.series.domain.model.contents.Contents
import com.naver.series.home.common.ListOptions
import com.naver.series.home.common.Paging
import javax.inject.Inject

class TagContentsRepository @Inject constructor(
    private val contentsMapper: ContentsMapper
) {

    fun loadTagContentsList(
        tagSeq: Int,
        genreNo: Int?,
        termination: Boolean,
        sortType: ListOptions.SortTypeUiState,
    ): TagContentsPagedListResult {

        val contentsTagDataSourceFactory = TagContentsDataSourceFactory(
            contentsMapper = contentsMapper,
            tagSeq = tagSeq,
            genreNo = genreNo,
            termination = termination,
            sortType = sortType,
        )

        val pagedListConfig = Paging.defaultConfig()

        val pagedList = LivePagedListBuilder<Int, Contents>(
            contentsTagDataSourceFactory, pagedListConfig
        ).build()

        // switchMap subscribes again whenever the factory posts a new source, so this state
        // follows the current source after invalidation and not an old one. The same holds for the
        // three streams below.
        val networkState = contentsTagDataSourceFactory.dataSource.switchMap {
            it.networkState
        }

        val apiError = contentsTagDataSourceFactory.dataSource.switchMap {
            it.apiError
        }

        val endOfList = contentsTagDataSourceFactory.dataSource.switchMap {
            it.endOfList
        }

        val tagList = contentsTagDataSourceFactory.dataSource.switchMap {
            it.tagList
        }

        return TagContentsPagedListResult(
            pagedList = pagedList,
            networkState = networkState,
            apiError = apiError,
            endOfList = endOfList,
            tagList = tagList
        )
    }
}
