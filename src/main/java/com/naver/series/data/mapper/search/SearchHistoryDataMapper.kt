/*
 * Converts search history in both directions between the stored entity and the domain model,
 * copying the query and the last search date.
 */
package com.naver.series.data.mapper.search

import com.naver.series.core.architecture.mapper.Mapper
import com.naver.series.data.model.database.search.SearchHistoryEntity
import com.naver.series.domain.model.search.SearchHistory
import javax.inject.Singleton
import javax.inject.Inject

@Singleton
class SearchHistoryDataMapper @Inject constructor() : Mapper<SearchHistoryEntity, SearchHistory> {

    override fun map(source: SearchHistoryEntity): SearchHistory {
        return SearchHistory(
            searchQuery = source.searchQuery,
            lastSearchDate = source.lastSearchDate
        )
    }

    /**
     * Inverse of map: converting an entity with map and back with toEntity yields the same query
     * and date.
     */
    fun toEntity(source: SearchHistory): SearchHistoryEntity {
        return SearchHistoryEntity(
            searchQuery = source.searchQuery,
            lastSearchDate = source.lastSearchDate
        )
    }
}
