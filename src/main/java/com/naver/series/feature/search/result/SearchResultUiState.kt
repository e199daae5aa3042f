/*
 * Screen state: loading, or result counts with tab visibility defaulting to true only when
 * totalCount is above zero.
 */
package com.naver.series.feature.search.result

import com.naver.series.domain.model.search.SearchResultCount

sealed class SearchResultUiState {
    object Loading : SearchResultUiState()

    data class Success(
        val searchResultCount: SearchResultCount,
        val tabLayoutVisibility: Boolean = searchResultCount.totalCount > 0,
    ) : SearchResultUiState()
}
