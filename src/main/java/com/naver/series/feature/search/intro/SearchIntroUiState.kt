/*
 * Screen-level state for the search intro: Loading at first, then Loaded with the recent queries,
 * the mapped sections, the adult flag and the shortcut service filter.
 */
package com.naver.series.feature.search.intro

import com.naver.series.domain.model.common.ServiceType
import com.naver.series.domain.model.search.SearchHistory

sealed class SearchIntroUiState {
    data object Loading : SearchIntroUiState()

    data class Loaded(
        val recentSearchQueryList: List<SearchHistory>,
        val searchIntroSectionList: List<SearchIntroSectionUiState>,
        val isUserAdult: Boolean,
        val shortCutServiceTypeFilter: ServiceType
    ) : SearchIntroUiState()
}
