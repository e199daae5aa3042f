/*
 * State of one search result tab: idle, loading, failed with an optional exception, or loaded with
 * a genre/tag result and a flow of paged contents rows.
 */
package com.naver.series.feature.search.result

import androidx.paging.PagingData
import com.naver.series.feature.search.SearchGenreTagResult
import kotlinx.coroutines.flow.Flow

sealed class SearchResultTabUiState {
    object Idle : SearchResultTabUiState()
    object Loading : SearchResultTabUiState()
    data class Success(
        val genreTagResult: SearchGenreTagResult,
        val contentsList: Flow<PagingData<SearchResultContentsUiState>>
    ) : SearchResultTabUiState()

    data class Error(val e: Exception?) : SearchResultTabUiState()
}
