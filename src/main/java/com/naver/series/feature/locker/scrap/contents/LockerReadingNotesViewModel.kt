/*
 * Drives the reading-notes list from a sort type kept in SavedStateHandle, which feeds both the
 * paging stream and the UI state. setSortType changes that stored value, which restarts paging and
 * emits a refresh event. uiState combines sync completion, emptiness and sort type, and stays
 * Loading until setSyncComplete(true) is called.
 */
package com.naver.series.feature.locker.scrap.contents

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.cachedIn
import com.naver.series.data.model.common.ListOptions
import com.naver.series.domain.locker.ListenReadingNotesPagingUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

@HiltViewModel
class LockerReadingNotesViewModel @Inject constructor(
    private val savedStateHandle: SavedStateHandle,
    private val listenReadingNotesPagingUseCase: ListenReadingNotesPagingUseCase
) : ViewModel() {
    private val isEmptyState = MutableStateFlow(false)

    /**
     * Reading the sort through SavedStateHandle keeps it across process recreation. It starts at
     * defaultSort when nothing is saved.
     */
    private val sortTypeFlow = savedStateHandle.getStateFlow(
        SAVED_SORT_TYPE_KEY,
        ListOptions.ScrapContentsSort.defaultSort
    )

    /**
     * Has no replay or buffer, so an emit while nobody collects is dropped rather than delivered
     * later.
     */
    private val refreshEvents = MutableSharedFlow<Unit>()
    val refreshEventsFlow = refreshEvents as SharedFlow<Unit>

    init {
        // Every sort type change signals a refresh.
        sortTypeFlow.onEach {
            refreshEvents.emit(Unit)
        }.launchIn(viewModelScope)
    }

    /**
     * flatMapLatest cancels the previous sort's paging stream. cachedIn shares the loaded pages
     * with later collectors in this scope.
     */
    val pagingData = sortTypeFlow.flatMapLatest {
        listenReadingNotesPagingUseCase(it.toSortType())
    }.cachedIn(viewModelScope)

    private val syncCompleteState = MutableStateFlow(false)
    val uiState: StateFlow<LockerReadingNotesUiState> = combine(
        syncCompleteState,
        isEmptyState,
        sortTypeFlow,
        ::Triple
    ).map { state ->
        val (syncComplete, isEmpty, sortType) = state
        // Until sync completes, Loading is shown regardless of the empty flag.
        if (!syncComplete) {
            LockerReadingNotesUiState.Loading
        } else {
            LockerReadingNotesUiState.Loaded(
                isEmpty = isEmpty,
                sortButtonTextResId = sortType.labelResId
            )
        }
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(), LockerReadingNotesUiState.Loading)

    fun setIsEmpty(isEmpty: Boolean) {
        viewModelScope.launch {
            isEmptyState.emit(isEmpty)
        }
    }

    fun setSortType(sortType: ListOptions.SortTypeUiState) {
        savedStateHandle[SAVED_SORT_TYPE_KEY] = sortType
    }

    fun setSyncComplete(syncComplete: Boolean) {
        viewModelScope.launch {
            syncCompleteState.emit(syncComplete)
        }
    }

    companion object {
        private const val SAVED_SORT_TYPE_KEY = "sortType"
    }
}
