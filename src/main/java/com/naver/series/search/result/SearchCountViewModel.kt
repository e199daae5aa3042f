/*
 * Holds two search-count states for a screen: the repository's count result in countResult, and a
 * single nullable count in a StateFlow. fetchCounts and emitCount each launch work in
 * viewModelScope, so that work is cancelled when the ViewModel is cleared.
 */
package com.naver.series.search.result

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.naver.series.search.model.SearchResultCount
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import com.naver.series.domain.repository.search.SearchRepository
import com.naver.series.search.model.SearchType

class SearchCountViewModel @Inject constructor(
    private val repository: SearchRepository,
) : ViewModel() {

    val countResult = MutableLiveData<SearchResultCount>()

    /**
     * The flow starts as null until emitCount supplies a value. Emitting a value equal to the
     * current one does not notify collectors.
     */
    private val mutableCount = MutableStateFlow<Int?>(null)
    val count: StateFlow<Int?> = mutableCount

    fun fetchCounts(query: String) {
        viewModelScope.launch {
            try {
                // The search type is fixed here, whatever the query.
                countResult.p(repository.fetchSearchCount(query, SearchType.TITLE_AUTHOR_PUBLISHER_SEARCH))
            } catch (error: Exception) {
                y70.a_2.a.d(error)
                // On any exception, a SearchResultCount with all four counts set to zero is passed
                // to countResult instead of the repository result.
                countResult.p(SearchResultCount(0, 0, 0, 0))
            }
        }
    }

    fun emitCount(count: Int?) {
        viewModelScope.launch {
            mutableCount.emit(count)
        }
    }

    companion object
}
