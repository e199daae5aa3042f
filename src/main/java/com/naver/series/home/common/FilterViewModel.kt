package com.naver.series.home.common

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.naver.series.data.model.common.ListOptions

/**
 * Both sources feed one LiveData, so observers receive either a Boolean or a SortTypeUiState and
 * must check the type.
 */
open class FilterViewModel : ViewModel() {
    /**
     * Holds whichever source changed last.
     */
    val mediatorData = MediatorLiveData<Any?>()
    val booleanLiveData = MutableLiveData<Boolean>()
    val sortTypeLiveData = MutableLiveData<ListOptions.SortTypeUiState>()

    /**
     * The filter members the older list screens read (TimeDeal, Exclusive, comic sub-genre lists,
     * ListOptionEventHandler): sort type of home ListOptions, completion and termination flags.
     * options re-emits whenever one of them changes, carrying the changed value.
     */
    val sortType = MutableLiveData<com.naver.series.home.common.ListOptions.SortTypeUiState>()
    val completion = MutableLiveData<Boolean>()
    val termination = MutableLiveData<Boolean>()
    val options = MediatorLiveData<Any?>()

    init {
        options.addSource(sortType) { options.value = it }
        options.addSource(completion) { options.value = it }
        options.addSource(termination) { options.value = it }
        mediatorData.addSource(booleanLiveData) {
            mediatorData.value = it
        }

        mediatorData.addSource(sortTypeLiveData) {
            mediatorData.value = it
        }
    }
}
