/*
 * Runs one search result tab from values kept in SavedStateHandle: the service type, the query,
 * the sort option and a saved scroll position. Whenever the query or sort changes, it loads genre
 * tags first and then builds a paging flow of contents, publishing Idle, Loading, Success or Error
 * through uiState. pagingData and contentsList read only Success states, and showEmptyView merges
 * uiState with an emptiness flag that the UI reports through setContentsListEmpty. updateQuery
 * resets sort and position before it writes the query, so the new search starts from the default
 * sort.
 */
package com.naver.series.feature.search.result

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.cachedIn
import androidx.paging.map
import com.naver.series.core.architecture.usecase.DataResult
import com.naver.series.core.architecture.usecase.exceptionOrNull
import com.naver.series.data.model.common.ListOptions.SortTypeUiState
import com.naver.series.domain.member.GetUserTermsAgreementCacheUseCase
import com.naver.series.domain.model.common.ServiceType
import com.naver.series.domain.model.search.SearchSortType
import com.naver.series.domain.search.GetSearchGenreTagUseCase
import com.naver.series.domain.search.ListenSearchContentsUseCase
import com.naver.series.feature.search.SearchGenreTagResult
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

@HiltViewModel
class SearchResultTabViewModel @Inject constructor(
    private val listenSearchContentsUseCase: ListenSearchContentsUseCase,
    private val getSearchGenreTagUseCase: GetSearchGenreTagUseCase,
    getUserTermsAgreementCacheUseCase: GetUserTermsAgreementCacheUseCase,
    private val savedStateHandle: SavedStateHandle
) : ViewModel() {
    /**
     * Fixed for the ViewModel's lifetime. ALL is filtered out, so "ALL", an unknown name or a
     * missing key all give null, and null is passed on to both use cases as is.
     */
    private val serviceType = savedStateHandle.get<String>("serviceType")?.let { type ->
        ServiceType.entries.filterNot { it == ServiceType.ALL }.firstOrNull { it.name == type }
    }

    private val query = savedStateHandle.getStateFlow("query", "")

    /**
     * A plain Flow, not a StateFlow. A missing or unknown stored name maps to null, which keeps
     * uiState at Idle.
     */
    val sortOptionFlow = savedStateHandle.getStateFlow("sortOption", null as String?).map { type ->
        SortTypeUiState.values().firstOrNull { it.name == type }
    }
    /**
     * Storing the name makes sortOptionFlow emit again, which restarts the load with the new sort.
     */
    fun saveSortOption(sortOption: SortTypeUiState) {
        savedStateHandle["sortOption"] = sortOption.name
    }

    /**
     * Filled once from the cache at construction. This class never writes it again and exposes it
     * read-only as termsAgreementState.
     */
    private val termsAgreement = MutableStateFlow(getUserTermsAgreementCacheUseCase(Unit).agreeAdultAppointed)
    val termsAgreementState: StateFlow<Boolean> = termsAgreement

    /**
     * Read once, when the ViewModel is created, and set back to 0 by updateQuery. Later writes from
     * saveInitialLoadPosition reach this value only after the ViewModel is rebuilt from saved state.
     */
    private var initialLoadPosition = savedStateHandle.get<Int>("initialLoadPosition") ?: 0

    /**
     * flatMapLatest cancels a running load when either input changes, so a slower, older result
     * cannot replace a newer one. Because of Eagerly, collection starts at construction with Idle
     * as the first value.
     */
    val uiState: StateFlow<SearchResultTabUiState> = combine(query, sortOptionFlow) { query, sortOption -> query to sortOption }
        .flatMapLatest { (query, sortType) ->
            flow {
                // An empty query or an unset sort sends no request at all.
                if (query.isEmpty() || sortType == null) {
                    emit(SearchResultTabUiState.Idle)
                    return@flow
                }

                emit(SearchResultTabUiState.Loading)

                // The contents flow is built only after the genre tags succeed. Any result other
                // than Success goes to the else branch.
                val genreTagLoadResult = getSearchGenreTagUseCase.executeSafely(
                    GetSearchGenreTagUseCase.Parameters(query, serviceType)
                )

                when (genreTagLoadResult) {
                    is DataResult.Success -> {
                        // The paging flow is created here but not collected; pagingData collects
                        // it. initialLoadPosition is read at this moment.
                        emit(
                            SearchResultTabUiState.Success(
                                genreTagResult = SearchGenreTagResult(
                                    query = query,
                                    genreTag = genreTagLoadResult.data
                                ),
                                contentsList = listenSearchContentsUseCase.invoke(
                                    ListenSearchContentsUseCase.Parameters(
                                        query = query,
                                        serviceType = serviceType,
                                        sortType = when (sortType) {
                                            // RELEVANCE and any other value fall through to
                                            // RELEVANCE_DESC.
                                            SortTypeUiState.SERVICE_DATE -> SearchSortType.DATE_DESC
                                            SortTypeUiState.POPULARITY -> SearchSortType.SELL_DESC
                                            else -> SearchSortType.RELEVANCE_DESC
                                        },
                                        initialLoadPosition = initialLoadPosition
                                    )
                                ).map { data -> data.map { SearchResultContentsUiState(contents = it, query = query) } }
                            )
                        )
                    }
                    else -> {
                        emit(SearchResultTabUiState.Error(genreTagLoadResult.exceptionOrNull))
                    }
                }
            }
        }.stateIn(
            viewModelScope,
            SharingStarted.Eagerly,
            SearchResultTabUiState.Idle
        )
    /**
     * Skips every non-Success state and switches to the newest contents flow. cachedIn keeps the
     * loaded pages in viewModelScope, so a new collector does not reload them.
     */
    val pagingData = uiState
        .filter { it is SearchResultTabUiState.Success }
        .flatMapLatest { (it as SearchResultTabUiState.Success).contentsList }
        .cachedIn(viewModelScope)
    /**
     * Despite its name, this emits the genre and tag result of each Success state, not the
     * contents.
     */
    val contentsList = uiState
        .filter { it is SearchResultTabUiState.Success }
        .map { (it as SearchResultTabUiState.Success).genreTagResult }

    private val contentsListEmptyState = MutableStateFlow(false)
    /**
     * Because contentsListEmptyState is a StateFlow, reporting the same value twice changes
     * nothing downstream.
     */
    fun setContentsListEmpty(isEmpty: Boolean) {
        viewModelScope.launch {
            contentsListEmptyState.emit(isEmpty)
        }
    }
    /**
     * Error always shows the empty view. Success shows it only when genres, tags and contents are
     * all empty; for example, zero genres, one tag and an empty list give false.
     */
    val showEmptyView = combine(uiState, contentsListEmptyState) { uiState, contentsListEmptyState ->
        when (uiState) {
            SearchResultTabUiState.Idle, SearchResultTabUiState.Loading -> false
            is SearchResultTabUiState.Success -> {
                uiState.genreTagResult.genreTag.genreList.isEmpty() &&
                    uiState.genreTagResult.genreTag.tagList.isEmpty() &&
                    contentsListEmptyState
            }
            is SearchResultTabUiState.Error -> true
        }
    }

    /**
     * Returns true only for a query that differs from the saved one. A repeated query returns
     * false and keeps the current sort and position. Any run started by the sort write alone is
     * cancelled by flatMapLatest once the query write arrives.
     */
    fun updateQuery(query: String): Boolean {
        return if (savedStateHandle.get<String>("query") != query) {
            initialLoadPosition = 0
            savedStateHandle["sortOption"] = defaultSortOption.name
            savedStateHandle["initialLoadPosition"] = 0
            savedStateHandle["query"] = query
            true
        } else {
            false
        }
    }

    fun saveInitialLoadPosition(position: Int) {
        savedStateHandle["initialLoadPosition"] = position
    }

    companion object {
        private val defaultSortOption = SortTypeUiState.RELEVANCE
    }
}
