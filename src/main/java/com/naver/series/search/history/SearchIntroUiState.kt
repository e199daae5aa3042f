/*
 * Holds the search-intro screen state: recent search queries and intro sections, both empty by
 * default.
 */
package com.naver.series.search.history

import com.naver.series.domain.model.search.SearchIntroSection
import com.naver.series.repository.model.SearchHistoryData

data class SearchIntroUiState(
    val recentSearchQueryList: List<SearchHistoryData> = listOf(),
    val searchIntroSectionList: List<SearchIntroSection> = listOf()
)
