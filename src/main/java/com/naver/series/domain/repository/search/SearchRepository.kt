/*
 * Search calls: a suspending genre-tag fetch and a factory for Paging library sources that load
 * Contents by Int page keys.
 */
package com.naver.series.domain.repository.search

import com.naver.series.domain.model.search.SearchGenreTag
import androidx.paging.PagingSource
import com.naver.series.domain.model.contents.Contents
import com.naver.series.domain.model.common.ServiceType
import com.naver.series.domain.model.search.SearchSortType
import com.naver.series.domain.model.search.SearchType

interface SearchRepository {
    /**
     * Both query and serviceType are nullable here, while the paging source requires a query.
     */
    suspend fun getSearchGenreTag(query: String?, serviceType: ServiceType?): SearchGenreTag

    /**
     * A PagingSource cannot be reused once it has been invalidated, so each refresh needs a new
     * call to this factory.
     */
    fun createSearchPagingSource(
        query: String,
        serviceType: ServiceType?,
        searchType: SearchType,
        sortType: SearchSortType,
        pageSize: Int
    ): PagingSource<Int, Contents>
}
