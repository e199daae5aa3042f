/*
 * Builds paged data sources that load search results for one query, service type and search type.
 * Each create() makes a fresh source and publishes it through dataSource, so observers can reach
 * the newest instance. Each page request passes start and size to the search API and unwraps the
 * contents list from the result.
 */
package com.naver.series.search.result

import androidx.lifecycle.MutableLiveData
import androidx.paging.DataSource
import com.naver.series.common.paging.SeriesApiDataSource
import com.naver.series.data.model.contents.ContentsVO
import com.naver.series.domain.model.badge.ServiceType
import com.naver.series.repository.remote.SeriesApiRepository
import com.naver.series.search.model.SearchResult
import com.naver.series.search.model.SearchType
import retrofit2.Response

class SearchResultDataSourceFactory(
    val searchQuery: String,
    val serviceType: ServiceType,
    val searchType: SearchType

) : DataSource.Factory<Int, ContentsVO>() {

    /**
     * Uses postValue because create() can be called off the main thread.
     */
    val dataSource = MutableLiveData<SeriesApiDataSource<SearchResult, ContentsVO>>()

    override fun create(): DataSource<Int, ContentsVO> {
        return SearchResultDataSource(searchQuery, serviceType, searchType).apply {
            dataSource.postValue(this)
        }
    }

    class SearchResultDataSource(
        val searchQuery: String,
        val serviceType: ServiceType,
        val searchType: SearchType
    ) :
        SeriesApiDataSource<SearchResult, ContentsVO>() {

        override fun request(start: Int, size: Int): Response<SearchResult> {
            // Only NOVEL and COMIC are sent by name; any other service type sends null.
            val executeIfNovelOrComic = if (serviceType in listOf(ServiceType.NOVEL, ServiceType.COMIC)) {
                serviceType
            } else null
            return SeriesApiRepository.service
                .searchContents(searchQuery, executeIfNovelOrComic?.name, searchType, start, size)
                .execute()
        }

        override fun map(result: SearchResult): List<ContentsVO> {
            return result.contentsList
        }
    }
}
