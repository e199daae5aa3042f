package com.naver.series.feature.search.intro

import com.naver.series.domain.model.common.ServiceType

sealed class SearchIntroUiState {
    data object Loading : SearchIntroUiState()

    /**
     * Carries all intro screen data at once; either list may be empty.
     */
    data class Loaded(
        val recentSearchQueryList: List<String>,
        val searchIntroSectionList: List<SearchIntroSectionUiState>,
        val isUserAdult: Boolean,
        val shortCutServiceTypeFilter: ServiceType
    ) : SearchIntroUiState()
}
