/*
 * Holds the login state and the current event id list, and decides once whether a paging coach
 * should be shown. Setting the id list feeds a mediator that reads and updates a stored preference
 * flag and publishes the outcome as result.
 */
package com.naver.series.home.content.event.detail.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.naver.series.core.preference.CurrentVerPreferencesImpl
import com.naver.series.domain.member.ListenLoginStateUseCase

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.stateIn

@HiltViewModel
class EventDetailListViewModel @Inject constructor(
    listenLoginStateUseCase: ListenLoginStateUseCase,
    private val appVerSharedPreferences: CurrentVerPreferencesImpl
) : ViewModel() {
    /**
     * Collection starts eagerly at construction, and the value stays null until the use case first
     * emits.
     */
    val loginState = listenLoginStateUseCase(Unit).stateIn(viewModelScope, SharingStarted.Eagerly, null)

    private val _eventIdList = MutableLiveData<List<Long>>()
    val eventIdList: LiveData<List<Long>> get() = _eventIdList

    private val _result = MediatorLiveData<Boolean>()
    val result: LiveData<Boolean> get() = _result

    init {
        _result.addSource(eventIdList) {
            if (it.size > 1) {
                // The flag is read before it is set. With the flag false, the first list of two
                // ids yields true, and each later list with more than one id yields false. Lists
                // of zero or one id change nothing.
                _result.value = !appVerSharedPreferences.isShownEventPagingCoach
                appVerSharedPreferences.isShownEventPagingCoach = true
            }
        }
    }

    fun clearResult() {
        _result.value = false
    }

    fun setEventIdList(eventIdList: List<Long>) {
        _eventIdList.value = eventIdList
    }
}
