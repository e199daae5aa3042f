/*
 * Converts one page of search results, mapping each contents entry through ContentsMapper in order
 * and copying the paging fields.
 */
package com.naver.series.data.mapper.search

import com.naver.series.core.architecture.mapper.Mapper
import com.naver.series.data.mapper.contents.ContentsMapper
import com.naver.series.data.model.network.search.SearchContentsListResponse
import com.naver.series.domain.model.search.SearchContentsList
import javax.inject.Singleton
import javax.inject.Inject

@Singleton
class SearchContentsListMapper @Inject constructor(
    private val contentsMapper: ContentsMapper
) : Mapper<SearchContentsListResponse, SearchContentsList> {
    /**
     * hasMore, limit, offset and totalCount pass through untouched, so callers page with the
     * server's own values.
     */
    override fun map(source: SearchContentsListResponse): SearchContentsList = SearchContentsList(
        contentsList = source.contentsList.map(contentsMapper::map),
        hasMore = source.hasMore,
        limit = source.limit,
        offset = source.offset,
        totalCount = source.totalCount
    )
}
