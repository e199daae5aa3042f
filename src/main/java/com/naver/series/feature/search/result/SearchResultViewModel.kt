/*
 * Loads search result counts for a query and exposes them as a StateFlow that starts in Loading.
 * Each fetchCount call cancels the previous job, so only the newest query can emit. On failure the
 * error is logged and Success is emitted with default counts.
 */
package com.naver.series.feature.search.result

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.naver.series.core.architecture.usecase.errorOrNull
import com.naver.series.core.architecture.usecase.isSuccess
import com.naver.series.core.architecture.usecase.requireData
import com.naver.series.domain.model.search.SearchResultCount
import com.naver.series.domain.search.GetSearchResultCountUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import timber.log.Timber

@HiltViewModel
class SearchResultViewModel @Inject constructor(
    private val getSearchResultCountUseCase: GetSearchResultCountUseCase,
) : ViewModel() {


    /**
     * The state starts in Loading and nothing here sets it back. A later fetchCount therefore
     * keeps showing the previous counts until the new result arrives.
     */
    private val uiStateFlow = MutableStateFlow<SearchResultUiState>(SearchResultUiState.Loading)

    val uiState: StateFlow<SearchResultUiState> = uiStateFlow

    private var fetchJob: Job? = null

    fun fetchCount(
        query: String
    ) {
        // A new call cancels the previous one, so only the latest query's result is applied.
        fetchJob?.cancel()
        fetchJob = viewModelScope.launch {
            val result = getSearchResultCountUseCase.executeSafely(query)
            // Throws if the job was cancelled while the use case ran, so a superseded query cannot
            // overwrite the newer state.
            ensureActive()
            if (result.isSuccess()) {
                uiStateFlow.emit(SearchResultUiState.Success(result.requireData()))
            } else {
                // fall back to empty counts so the screen still leaves the loading state
                uiStateFlow.emit(SearchResultUiState.Success(SearchResultCount()))
                Timber.e(result.errorOrNull())
            }
        }
    }

    companion object
}
