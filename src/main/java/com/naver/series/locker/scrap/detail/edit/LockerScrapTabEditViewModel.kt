/*
 * Keeps the set of scrap keys checked on an edit screen and deletes them in one batch. addCheck
 * and removeCheck replace the set with a new copy, and checkedCount follows its size.
 * executeDelete posts Running and then either Success or Failure through state.
 */
package com.naver.series.locker.scrap.detail.edit

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import com.naver.series.common.livedata.Event
import com.naver.series.common.livedata.setEvent
import com.naver.series.domain.model.scrap.ViewerScrap
import com.naver.series.extension.TAG
import com.naver.series.locker.scrap.detail.LockerScrapRepository
import com.naver.series.locker.scrap.detail.LockerScrapTabViewModel
import com.naver.series.viewer.usecase.ViewerScrapDeleteUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import timber.log.Timber

@HiltViewModel
class LockerScrapTabEditViewModel @Inject constructor(
    repository: LockerScrapRepository,
    private val scrapDeleteUseCase: ViewerScrapDeleteUseCase,
) : LockerScrapTabViewModel(repository) {
    /**
     * Starts out holding Wait wrapped in an Event, and later states are posted through setEvent.
     */
    private val _state = MutableLiveData<Event<DeleteState>>(Event(DeleteState.Wait))
    val state: LiveData<Event<DeleteState>> = _state

    /**
     * Has no value until the first addCheck or removeCheck, so checkedCount emits nothing before
     * then. Because the keys are held in a Set, checking the same key twice has no effect.
     */
    private val _checkedList = MutableLiveData<Set<ViewerScrap.PrimaryKey>>()
    val checkedList: LiveData<Set<ViewerScrap.PrimaryKey>> = _checkedList

    val checkedCount: LiveData<Int> = checkedList.map { it.size }
    fun addCheck(key: ViewerScrap.PrimaryKey) {
        // Copies the set into a new one instead of changing the held value, so each post hands
        // observers a new object.
        val list = _checkedList.value.orEmpty().toMutableSet()
        list.add(key)
        _checkedList.value = list
    }

    fun removeCheck(key: ViewerScrap.PrimaryKey) {
        val list = _checkedList.value.orEmpty().toMutableSet()
        list.remove(key)
        _checkedList.value = list
    }

    /**
     * Reads the current value directly and returns false while nothing has been set yet.
     */
    fun containsCheck(key: ViewerScrap.PrimaryKey): Boolean {
        return _checkedList.value?.contains(key) ?: false
    }

    fun executeDelete() {
        viewModelScope.launch {
            _state.setEvent(DeleteState.Running)
            try {
                val list = _checkedList.value ?: return@launch
                Timber.tag(TAG).d("delete ${list.size}")
                // Any exception thrown by the delete becomes a Failure event below. After a
                // success, the checked set is left as it was.
                scrapDeleteUseCase.executeByPrimaryKeys(list.toList())
                _state.setEvent(DeleteState.Success)
            } catch (e: Exception) {
                _state.setEvent(DeleteState.Failure(e))
                Timber.tag(TAG).e(e)
            }
        }
    }

    sealed class DeleteState {
        object Wait : DeleteState()
        object Running : DeleteState()
        object Success : DeleteState()
        class Failure(val e: Exception) : DeleteState()
    }
}
