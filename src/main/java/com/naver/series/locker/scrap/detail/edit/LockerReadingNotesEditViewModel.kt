/*
 * Lets the user pick saved reading-note scraps and delete them. It builds on the detail screen's
 * view model and passes its shared dependencies up to it. Each select or deselect call replaces
 * the selected-id set, and `selectedCount` updates from that set. `deleteSelected` then sends the
 * whole set to the delete use case. Its progress is reported through `state` as Loading followed
 * by either Completed or Failed.
 */
package com.naver.series.locker.scrap.detail.edit

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import com.naver.series.locker.scrap.detail.LockerReadingNotesDetailViewModel
import com.naver.series.domain.repository.locker.LockerReadingNotesRepository
import com.naver.series.common.livedata.Event
import com.naver.series.common.livedata.setEvent
import javax.inject.Inject
import kotlinx.coroutines.launch
import com.naver.series.logging.Logger
import com.naver.series.domain.member.ListenLoginStateUseCase
import memo.MemoScrap.MemoScrapId
import com.naver.series.domain.inducerating.GetInduceRatingPropertiesUseCase
import com.naver.series.domain.inducerating.UpdateLastInduceRatingTimeUseCase
import viewer.DeleteViewerScrapUseCase

class LockerReadingNotesEditViewModel @Inject constructor(
    repository: LockerReadingNotesRepository,
    private val viewerScrapDeleteUseCase: DeleteViewerScrapUseCase,
    getInduceRatingPropertiesUseCase: GetInduceRatingPropertiesUseCase,
    updateLastInduceRatingTimeUseCase: UpdateLastInduceRatingTimeUseCase,
    listenLoginStateUseCase: ListenLoginStateUseCase
) : LockerReadingNotesDetailViewModel(
    repository, getInduceRatingPropertiesUseCase, updateLastInduceRatingTimeUseCase,
    listenLoginStateUseCase
) {

    /**
     * Begins as Idle so an observer has a value before any delete is requested.
     */
    private val mutableState = MutableLiveData<Event<DeleteState>>(Event(DeleteState.Idle))
    val state: LiveData<Event<DeleteState>> = mutableState

    /**
     * Holds no value until the first `selectKey` or `deselectKey` call, so `selectedCount` emits
     * nothing before then.
     */
    private val selectedKeys = MutableLiveData<Set<MemoScrapId>>()
    val selectedCount: LiveData<Int> = selectedKeys.map { selection -> selection.size }

    fun selectKey(key: MemoScrapId) {
        // The set is copied and reassigned rather than changed in place, so the assignment
        // notifies observers and `selectedCount` is recomputed. For example, selecting A and then
        // B yields counts 1 and 2. Selecting A twice emits 1 again.
        val keys = selectedKeys.value.orEmpty().toMutableSet()
        keys.add(key)
        selectedKeys.value = keys
    }

    fun isSelected(key: MemoScrapId): Boolean {
        // Returns false while nothing has been selected yet.
        return selectedKeys.value?.contains(key) ?: false
    }

    fun deselectKey(key: MemoScrapId) {
        // After everything is deselected, the value is an empty set, not null. `deleteSelected`
        // then calls delete with an empty list instead of taking the early-completion path.
        val keys = selectedKeys.value.orEmpty().toMutableSet()
        keys.remove(key)
        selectedKeys.value = keys
    }

    fun deleteSelected() {
        viewModelScope.launch {
            // Loading is published before the selection is read, so even the no-selection path
            // shows Loading before Completed.
            mutableState.setEvent(DeleteState.Loading)

            try {
                // If no selection was ever made, Completed is sent and the coroutine ends here
                // without calling delete.
                val keys = selectedKeys.value ?: run {
                    mutableState.setEvent(DeleteState.Completed)
                    return@launch
                }
                Logger.d("delete ${keys.size}")
                // Any exception from the delete use case jumps to the catch below, and Completed
                // is skipped.
                viewerScrapDeleteUseCase.delete(keys.toList())
                mutableState.setEvent(DeleteState.Completed)
            } catch (e: Exception) {
                mutableState.setEvent(DeleteState.Failed(e))
                Logger.e(e)
            }
        }
    }

    // Progress of deleting the selected notes, delivered as one-shot events
    sealed class DeleteState {
        object Idle : DeleteState()
        object Loading : DeleteState()
        object Completed : DeleteState()
        /**
         * A class rather than an object, so each failure carries its own exception for the
         * observer.
         */
        class Failed(val error: Exception) : DeleteState()
    }
}
