/*
 * Turns a query into a list of autocomplete items. It runs the blocking repository call inside a
 * coroutine and publishes the result through dataList, which the fragment observes.
 */
package com.naver.series.search.autocomplete

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.naver.series.extension.withSafetyIOContext
import com.naver.series.search.model.SearchAutoItem
import kotlinx.coroutines.launch

class SearchAutoCompleteViewModel: ViewModel() {
    internal val repository = SearchAutoCompleteRepository()
    var dataList: MutableLiveData<List<SearchAutoItem>> = MutableLiveData()

    fun setQuery(searchQuery: String) {
        viewModelScope.launch {
            withSafetyIOContext {
                // postValue works from any thread. If several results are posted before the main
                // thread runs, only the latest one is delivered.
                dataList.postValue(repository.getSearchResult(searchQuery).items)
            }
        }
    }
}
