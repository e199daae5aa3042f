/*
 * Search intro data: recent-search history that can be inserted, observed and deleted one item or
 * all at once, plus a Flow of recommended keyword sections.
 */
package com.naver.series.domain.repository.search

import com.naver.series.domain.model.search.SearchHistory
import com.naver.series.domain.model.search.SearchIntroSection
import kotlinx.coroutines.flow.Flow

interface SearchIntroRepository {
    suspend fun insertSearchHistory(query: String)

    fun observeSearchHistory(): Flow<List<SearchHistory>>

    /**
     * Deletion takes the whole SearchHistory item rather than a query string.
     */
    suspend fun deleteSearchHistoryItem(searchHistory: SearchHistory)

    suspend fun deleteAllSearchHistory()

    fun observeRecommendedKeywords(): Flow<List<SearchIntroSection>>
}
