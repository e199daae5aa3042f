/*
 * Builds a paged stream of search results for a query. execute sets up a Pager that uses 30-item
 * pages and starts at the caller's position. Each time the Pager needs a source, it asks the
 * search repository for a new one. That request always uses the title/author/publisher search type
 * and falls back to relevance order when no sort is given.
 */
package com.naver.series.domain.search

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.PagingSource
import com.naver.series.core.architecture.usecase.UseCase
import com.naver.series.domain.model.common.ServiceType
import com.naver.series.domain.model.contents.Contents
import com.naver.series.domain.model.search.SearchSortType
import com.naver.series.domain.model.search.SearchType
import com.naver.series.domain.repository.search.SearchRepository
import kotlinx.coroutines.flow.Flow
import javax.inject.Inject

class ListenSearchContentsUseCase @Inject constructor(
    private val searchRepository: SearchRepository,
) : UseCase<ListenSearchContentsUseCase.Parameters, Flow<PagingData<Contents>>>() {

    override fun execute(parameters: Parameters): Flow<PagingData<Contents>> {
        // initialLoadSize equals pageSize, so the first load fetches 30 items instead of Paging's
        // default of three pages, and a further page is requested once the user is within 5 items
        // of the loaded edge.
        val pagingConfig = PagingConfig(
            pageSize = PAGE_SIZE,
            prefetchDistance = 5,
            enablePlaceholders = true,
            initialLoadSize = PAGE_SIZE,
        )

        // The factory must build a new source on every call, because Paging calls it again after
        // each invalidation.
        return Pager(
            config = pagingConfig,
            initialKey = parameters.initialLoadPosition,
            pagingSourceFactory = {
              createPagingSource(parameters)
            }
        ).flow
    }

    private fun createPagingSource(parameters: Parameters): PagingSource<Int, Contents> {
        // The same PAGE_SIZE goes to the source so its page size matches the config.
        return searchRepository.createSearchPagingSource(
            query = parameters.query,
            serviceType = parameters.serviceType,
            searchType = SearchType.TITLE_AUTHOR_PUBLISHER_SEARCH,
            sortType = parameters.sortType ?: SearchSortType.RELEVANCE_DESC,
            pageSize = PAGE_SIZE,
        )
    }

    data class Parameters(
        val query: String,
        val serviceType: ServiceType?,
        val sortType: SearchSortType?,
        val initialLoadPosition: Int
    )

    companion object {
        private const val PAGE_SIZE = 30
    }
}
