/*
 * Implements search by converting domain enums into the strings the API service expects through
 * the injected mappers. It then either calls the genre-tag endpoint directly or builds a paging
 * source that makes the paged content calls itself. A null service type is passed on as null
 * instead of being mapped.
 */
package com.naver.series.data.search.repository

import com.naver.series.core.network.retrofit.bodyOrThrow
import com.naver.series.core.network.service.SeriesApiService
import com.naver.series.data.mapper.search.SearchContentsListMapper
import com.naver.series.data.mapper.search.SearchGenreTagMapper
import com.naver.series.data.mapper.search.SearchSortTypeToStringMapper
import com.naver.series.data.mapper.search.SearchTypeToStringMapper
import com.naver.series.data.mapper.servicetype.ServiceTypeToStringMapper
import com.naver.series.domain.model.common.ServiceType
import com.naver.series.domain.model.search.SearchSortType
import com.naver.series.domain.model.search.SearchType
import com.naver.series.domain.repository.search.SearchRepository
import javax.inject.Inject

class SearchRepositoryImpl @Inject constructor(
    private val seriesApiService: SeriesApiService,
    private val serviceTypeMapper: ServiceTypeToStringMapper,
    private val searchTypeMapper: SearchTypeToStringMapper,
    private val sortTypeMapper: SearchSortTypeToStringMapper,
    private val contentsListMapper: SearchContentsListMapper,
    private val genreTagMapper: SearchGenreTagMapper
) : SearchRepository {

    /**
     * Suspends on the network call and hands the body returned by bodyOrThrow to the genre-tag
     * mapper to build the domain result.
     */
    override suspend fun getSearchGenreTag(query: String?, serviceType: ServiceType?) =
        genreTagMapper.map(
            seriesApiService.getSearchGenreTags(
                query = query,
                serviceType = serviceType?.let { serviceTypeMapper.map(it) }
            ).bodyOrThrow()
        )

    /**
     * Makes no network call itself. It maps the search, sort and service types once and gives the
     * paging source the API service and list mapper, so every page load reuses the same mapped
     * strings.
     */
    override fun createSearchPagingSource(
        query: String,
        serviceType: ServiceType?,
        searchType: SearchType,
        sortType: SearchSortType,
        pageSize: Int
    ) =
        SearchContentsPagingSource(
            query = query,
            serviceType = serviceType?.let { serviceTypeMapper.map(it) },
            searchType = searchTypeMapper.map(searchType),
            sortType = sortTypeMapper.map(sortType),
            pageSize = pageSize,
            seriesApiService = seriesApiService,
            searchContentsListMapper = contentsListMapper,
        )
}
