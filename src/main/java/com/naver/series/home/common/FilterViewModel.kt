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

    init {
        mediatorData.addSource(booleanLiveData) {
            mediatorData.value = it
        }

        mediatorData.addSource(sortTypeLiveData) {
            mediatorData.value = it
        }
    }
}
