/*
 * Describes the search intro data: recent queries and intro sections are read as flows, and adding
 * or deleting history entries suspends.
 */
package com.naver.series.search.history

import com.naver.series.domain.model.search.SearchIntroSection
import com.naver.series.repository.model.SearchHistoryData
import kotlinx.coroutines.flow.Flow

interface SearchIntroRepository {
    fun getRecentSearchQueryList(): Flow<List<SearchHistoryData>>
    fun getSearchIntroData(): Flow<List<SearchIntroSection>>
    suspend fun insertRecentSearchQuery(query: String)
    suspend fun deleteRecentSearchQuery(searchHistoryData: SearchHistoryData)
    suspend fun deleteAllRecentSearchQuery()
}
