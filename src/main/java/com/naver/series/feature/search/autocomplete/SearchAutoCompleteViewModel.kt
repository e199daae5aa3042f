package com.naver.series.feature.search.autocomplete

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.naver.series.core.architecture.usecase.isSuccess
import com.naver.series.core.architecture.usecase.requireData
import com.naver.series.domain.model.search.SearchAutoItem
import com.naver.series.domain.search.GetSearchAutoCompleteUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class SearchAutoCompleteViewModel @Inject constructor(
    private val searchAutoCompleteUseCase: GetSearchAutoCompleteUseCase,
) : ViewModel() {

    /**
     * Starts empty, so no suggestions show before the first successful lookup.
     */
    private val mutableAutoCompleteItems = MutableStateFlow<List<SearchAutoItem>>(listOf())
    val autoCompleteItems: StateFlow<List<SearchAutoItem>> get() = mutableAutoCompleteItems

    private var lookupJob: Job? = null

    /**
     * Each call cancels the previous lookup and starts its own, so a late result of an older query
     * never overwrites a newer one. A failed result emits nothing, so observers keep the last
     * successful list.
     */
    fun setQuery(searchQuery: String) {
        lookupJob?.cancel()
        lookupJob = viewModelScope.launch {
            val result = searchAutoCompleteUseCase.executeSafely(searchQuery)
            if (result.isSuccess()) {
                mutableAutoCompleteItems.emit(result.requireData().items)
            }
        }
    }
}
