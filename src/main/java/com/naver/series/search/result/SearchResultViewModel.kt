/*
 * Runs a search for a query and sort option stored in SavedStateHandle and exposes the outcome as
 * flows for the screen. Each change of query or sort restarts the work: it first loads genre tags,
 * then wraps a paged contents stream in a Success state, or reports Empty or Error. pagedContents,
 * searchResult and showLoading are all derived from that one state flow. updateQuery resets the
 * sort and load position before writing the new query, so a new search starts from its defaults.
 */
package com.naver.series.search.result

import com.naver.series.domain.member.GetUserTermsAgreementCacheUseCase
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.cachedIn
import androidx.paging.map
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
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
import searchcontents.SearchContents
import searchitem.SearchItemSort
import com.naver.series.search.model.SearchResult
import com.naver.series.feature.search.result.SearchResultUiState
import searchsort.SearchSort
import com.naver.series.domain.search.GetSearchGenreTagUseCase
import com.naver.series.domain.search.ListenSearchContentsUseCase
import servicetype.ServiceType
import usecase.UseCaseErrors
import usecase.UseCaseResult

@HiltViewModel
class SearchResultViewModel @Inject constructor(
    private val listenSearchContentsUseCase: ListenSearchContentsUseCase,
    private val getSearchGenreTagUseCase: GetSearchGenreTagUseCase,
    getUserTermsAgreementCacheUseCase: GetUserTermsAgreementCacheUseCase,
    private val savedStateHandle: SavedStateHandle
) : ViewModel() {
    /**
     * Matched against enum names; a missing or unknown saved string gives null, which is passed on
     * to both use cases unchanged.
     */
    private val serviceType: ServiceType? =
        savedStateHandle.get<String>("serviceType")?.run {
            ServiceType.values().firstOrNull { it.name == this }
        }

    private val query: StateFlow<String> = savedStateHandle.getStateFlow("query", "")
    /**
     * Stays null until a sort is written, and an unknown saved name also maps to null, which keeps
     * the UI state at Empty.
     */
    val sortOption: Flow<SearchSort.SortOption?> = savedStateHandle.getStateFlow<String?>("sortOption", null)
        .map { o -> SearchSort.SortOption.values().firstOrNull { it.name == o } }
    /**
     * Read once at construction; nothing shown here updates it later.
     */
    private val termsAgreed =
        MutableStateFlow(getUserTermsAgreementCacheUseCase.execute(Unit).isSuccess)

    val termsAgreedFlow: StateFlow<Boolean> = termsAgreed

    /**
     * Read once at construction and reset to 0 by updateQuery, so setInitialLoadPosition only
     * affects a ViewModel later restored from this saved state.
     */
    private var _initialLoadPosition: Int = savedStateHandle.get<Int>("initialLoadPosition") ?: 0

    /**
     * flatMapLatest cancels the previous pipeline whenever query or sort changes, so a slow tag
     * request for an old query never emits. Eagerly starts collection at once, beginning with
     * Empty.
     */
    val searchUiState: StateFlow<SearchResultUiState> =
        combine(query, sortOption) { query, sortOption ->
            flow {
                // Short-circuits before any use case call, e.g. on first launch where the query
                // defaults to "".
                if (query.isEmpty() || sortOption == null) {
                    emit(SearchResultUiState.Empty)
                    return@flow
                }

                emit(SearchResultUiState.Loading)

                val genreTagsResult = getSearchGenreTagUseCase.execute(
                    GetSearchGenreTagUseCase.Params(query, serviceType)
                )

                // Any non-Success result becomes an Error state, and the contents use case is
                // never called.
                if (genreTagsResult !is UseCaseResult.Success) {
                    val error = UseCaseErrors.toException(genreTagsResult)
                    emit(SearchResultUiState.Error(error))
                    return@flow
                }

                val searchResult =
                    SearchResult(
                        searchQuery = query,
                        tags = genreTagsResult.value
                    )

                // The contents flow is only built here, not collected. _initialLoadPosition is
                // read when this block runs, so a value reset by updateQuery takes effect for the
                // next search.
                emit(
                    SearchResultUiState.Success(
                        searchResultCount = searchResult,
                        contents = listenSearchContentsUseCase(
                            ListenSearchContentsUseCase.Params(
                                searchQuery = query,
                                sort = when (sortOption) {
                                    SearchSort.SortOption.RELEVANCE -> SearchItemSort.RELEVANCE_DESC
                                    SearchSort.SortOption.SERVICE_DATE -> SearchItemSort.DATE_DESC
                                    SearchSort.SortOption.POPULARITY -> SearchItemSort.SELL_DESC
                                    else -> SearchItemSort.RELEVANCE_DESC
                                },
                                serviceType = serviceType,
                                initialLoadPosition = _initialLoadPosition
                            )
                        ).map { pagingData ->
                            pagingData.map { item -> SearchContents(item, query) }
                        },

                        )
                )
            }
        }.flatMapLatest { it }
            .stateIn(viewModelScope, SharingStarted.Eagerly, SearchResultUiState.Empty)

    /**
     * Skips every non-Success state and switches to each new contents stream. cachedIn keeps
     * loaded pages across re-collection for as long as the ViewModel lives.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    val pagedContents = searchUiState
        .filter { it is SearchResultUiState.Success }
        .flatMapLatest { (it as SearchResultUiState.Success).contents }
        .cachedIn(viewModelScope)

    val searchResult = searchUiState
        .filter { it is SearchResultUiState.Success }
        .map { (it as SearchResultUiState.Success).searchResult }

    private val loadingState = MutableStateFlow(false)

    // Loading is shown for errors, or for a successful search without any contents or tags while loading is requested.
    val showLoading = combine(searchUiState, loadingState) { searchResultUiState, loading ->
        when (searchResultUiState) {
            is SearchResultUiState.Success -> {
                // Reduces to "both lists empty and loading requested", e.g. with tags present and
                // loading true it gives false.
                !((searchResultUiState.searchResult.tags.contents.isEmpty() &&
                        searchResultUiState.searchResult.tags.tags.isEmpty()).not() ||
                        loading.not())
            }
            SearchResultUiState.Loading -> false
            SearchResultUiState.Empty -> false
            is SearchResultUiState.Error -> true
        }
    }

    fun setLoading(loading: Boolean) {
        // Setting an equal value again does not re-emit, so showLoading only recomputes on a real
        // change.
        viewModelScope.launch { loadingState.emit(loading) }
    }

    /**
     * Not seen by the running search, which keeps the position read at construction or reset by
     * updateQuery.
     */
    fun setInitialLoadPosition(loadPosition: Int) {
        savedStateHandle["initialLoadPosition"] = loadPosition
    }

    fun setSortOption(sortOption: SearchSort.SortOption) {
        // Storing the name updates sortOption, which restarts the search through searchUiState.
        savedStateHandle["sortOption"] = sortOption.name
    }

    fun updateQuery(newQuery: String): Boolean {
        // The saved query may be null before any write, so even "" counts as a change the first
        // time.
        return if (savedStateHandle.get<String>("query") != newQuery) {
            // These resets come before the query write, so the search started by the new query
            // uses the default sort and position 0. An intermediate run with the old query is
            // cancelled by flatMapLatest.
            savedStateHandle["sortOption"] = DEFAULT_SORT_OPTION.name
            savedStateHandle["initialLoadPosition"] = 0
            _initialLoadPosition = 0
            savedStateHandle["query"] = newQuery
            true
        } else {
            // The same query keeps the current sort and position untouched.
            false
        }
    }

    companion object {
        /**
         * Applied whenever updateQuery receives a different query.
         */
        private val DEFAULT_SORT_OPTION = SearchSort.SortOption.RELEVANCE
    }
}
