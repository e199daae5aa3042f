package com.naver.series.feature.search

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.naver.series.domain.search.InsertRecentSearchQueryUseCase

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

@HiltViewModel
class SearchViewModel @Inject constructor(
    private val insertRecentSearchQueryUseCase: InsertRecentSearchQueryUseCase
) : ViewModel() {
    /**
     * 입력 중인 검색어.
     */
    private val _inputQuery = MutableStateFlow("")
    val inputQuery: StateFlow<String> = _inputQuery

    /**
     * 검색 이벤트.
     */
    private val _searchEvent = MutableSharedFlow<SearchEventParams>()
    /**
     * No replay or buffer: an event emitted while nothing collects is dropped and never
     * redelivered.
     */
    val searchEvents: SharedFlow<SearchEventParams> = _searchEvent.asSharedFlow()

    /**
     * 결과 탭 인덱스.
     */
    private val _resultTabIndex = MutableStateFlow<Int?>(null)
    val resultTabIndex: StateFlow<Int?> = _resultTabIndex

    /**
     * [inputQuery]를 최근 검색어로 저장한다.
     */
    fun insertRecentSearchQuery(inputQuery: String) {
        // Only the empty string is skipped; whitespace-only queries are still saved.
        if (inputQuery.isEmpty()) {
            return
        }

        viewModelScope.launch {
            insertRecentSearchQueryUseCase.executeSafely(inputQuery)
        }
    }

    /**
     * [params]를 검색 이벤트로 방출한다.
     */
    fun searchWithQuery(params: SearchEventParams) {
        viewModelScope.launch {
            _searchEvent.emit(params)
        }
    }

    fun setInputQuery(query: String) {
        // Set at once, not in a launched coroutine: one launched from a running coroutine (a
        // search event's collector) waits until that one suspends, after search reads the query.
        // StateFlow ignores a value equal to the current one, so repeating the same query
        // notifies no collector.
        _inputQuery.value = query
    }

    /**
     * 결과 탭 인덱스 업데이트.
     */
    fun setResultTabIndex(index: Int?) {
        viewModelScope.launch {
            _resultTabIndex.emit(index)
        }
    }
}
