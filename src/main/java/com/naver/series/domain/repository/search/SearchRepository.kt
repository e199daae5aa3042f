package com.naver.series.domain.repository.search

import androidx.paging.PagingSource
import com.naver.series.domain.model.common.ServiceType
import com.naver.series.domain.model.search.SearchSortType
import com.naver.series.domain.model.search.SearchType

/**
 * The paging source is created synchronously. Its key and value types are left as star
 * projections, so callers must cast.
 */
interface SearchRepository {
    suspend fun fetchSearchKeywords(query: String, serviceType: ServiceType): Any?

    fun createSearchPagingSource(
        query: String,
        serviceType: ServiceType,
        searchType: SearchType,
        sortType: SearchSortType,
        pageSize: Int
    ): PagingSource<*, *>
}
