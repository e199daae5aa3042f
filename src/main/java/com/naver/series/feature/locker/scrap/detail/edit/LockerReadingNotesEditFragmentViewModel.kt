/*
 * Adds multi-select deletion to the reading-notes detail view model. Selected scrap keys live in a
 * StateFlow set, whose size is exposed as a count flow. executeDelete removes every selected key
 * through ViewerScrapDeleteUseCase and reports the outcome as a DeleteEvent on deleteFlow. Callers
 * change the selection with addSelectedKey and removeSelectedKey and query it synchronously with
 * isSelected and getSelectedCount.
 */
package com.naver.series.feature.locker.scrap.detail.edit

import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import com.naver.series.domain.inducerating.GetInduceRatingPropertiesUseCase
import com.naver.series.domain.inducerating.UpdateLastInduceRatingTimeUseCase
import com.naver.series.domain.locker.ListenReadingNotesDetailPagingUseCase
import com.naver.series.domain.model.scrap.ViewerScrap
import com.naver.series.domain.viewer.usecase.ViewerScrapDeleteUseCase
import com.naver.series.feature.locker.scrap.detail.LockerReadingNotesDetailFragmentViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import timber.log.Timber
import javax.inject.Inject

@StabilityInferred(parameters = 0)
@HiltViewModel
class LockerReadingNotesEditFragmentViewModel @Inject constructor(
    private val viewerScrapDeleteUseCase: ViewerScrapDeleteUseCase,
    getInduceRatingPropertiesUseCase: GetInduceRatingPropertiesUseCase,
    updateLastInduceRatingTimeUseCase: UpdateLastInduceRatingTimeUseCase,
    listenReadingNotesDetailPagingUseCase: ListenReadingNotesDetailPagingUseCase
) : LockerReadingNotesDetailFragmentViewModel(
    getInduceRatingPropertiesUseCase,
    updateLastInduceRatingTimeUseCase,
    listenReadingNotesDetailPagingUseCase
) {

    sealed class DeleteEvent {
        data object Success : DeleteEvent()
        class Failure(val e: Exception) : DeleteEvent()
    }

    /**
     * With no replay or buffer, an event emitted while nothing collects deleteFlow is dropped, so
     * the screen must be collecting before executeDelete finishes.
     */
    private val _deleteEvents = MutableSharedFlow<DeleteEvent>()
    private val deleteEvents: SharedFlow<DeleteEvent> = _deleteEvents

    /**
     * Each change assigns a new set, so collectors of the count see it. Adding a key already
     * present gives an equal set, and StateFlow then emits nothing. Example: add A, add A, add B
     * gives {A, B} and a count of 2.
     */
    private val selectedScrapKeys = MutableStateFlow<Set<ViewerScrap.PrimaryKey>>(emptySet())

    private val selectedCount: Flow<Int> = selectedScrapKeys.map { it.size }
    private val selectedCountLiveData: LiveData<Int> = selectedCount.asLiveData()

    fun addSelectedKey(key: ViewerScrap.PrimaryKey) {
        selectedScrapKeys.value = selectedScrapKeys.value + key
    }

    fun isSelected(key: ViewerScrap.PrimaryKey): Boolean {
        return selectedScrapKeys.value.contains(key)
    }

    fun removeSelectedKey(key: ViewerScrap.PrimaryKey) {
        selectedScrapKeys.value = selectedScrapKeys.value - key
    }

    fun getSelectedCount(): Int {
        return selectedScrapKeys.value.size
    }

    fun executeDelete() {
        viewModelScope.launch {
            // The selection is read once when the coroutine starts. An empty set returns without
            // emitting any event.
            val scrapKeys = selectedScrapKeys.value

            if (scrapKeys.isEmpty()) {
                return@launch
            }

            try {
                Timber.d("delete " + scrapKeys.size)

                viewerScrapDeleteUseCase.executeByPrimaryKeys(scrapKeys.toList())

                _deleteEvents.emit(DeleteEvent.Success)
            } catch (e: Exception) {
                _deleteEvents.emit(DeleteEvent.Failure(e))

                Timber.e(e)
            }
        }
    }

    fun getSelectedCountFlow() = selectedCount

    val deleteFlow get() = deleteEvents
}
