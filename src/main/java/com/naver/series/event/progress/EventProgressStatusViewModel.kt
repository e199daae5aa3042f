/*
 * Loads an event's participation progress once, when the view model is created, and exposes the
 * outcome as a state flow that starts at Loading. The event number comes from saved state and goes
 * to the use case, and the mapper turns a successful result into screen state. A missing number or
 * a failed call ends in Error instead.
 */
package com.naver.series.event.progress

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.naver.series.core.architecture.usecase.errorOrNull
import com.naver.series.core.architecture.usecase.requireData
import com.naver.series.domain.event.usecase.GetEventParticipationProgressUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class EventProgressStatusViewModel @Inject constructor(
    private val getEventParticipationProgressUseCase: GetEventParticipationProgressUseCase,
    private val eventProgressStatsUiStateMapper: EventProgressStatsUiStateMapper,
    savedStateHandle: SavedStateHandle,
) : ViewModel() {

    /**
     * Null when the key is absent, and the load then stops with an error.
     */
    val eventNo: Long? = savedStateHandle["extraKeyEventNo"]

    private val mutableUiState: MutableStateFlow<EventProgressStatusUiState> =
        MutableStateFlow(EventProgressStatusUiState.Loading)
    val uiState: StateFlow<EventProgressStatusUiState> = mutableUiState

    init {
        updateEventProgressStatus()
    }

    private fun updateEventProgressStatus() {
        viewModelScope.launch {
            if (eventNo == null) {
                mutableUiState.emit(EventProgressStatusUiState.Error(IllegalArgumentException("eventNo is not exist")))
                return@launch
            }
            val result = getEventParticipationProgressUseCase.executeSafely(eventNo)
            val error = result.errorOrNull()
            // The error is checked first so that requireData below runs only on a successful
            // result.
            if (error != null) {
                mutableUiState.emit(EventProgressStatusUiState.Error(error))
                return@launch
            }
            val uiState = eventProgressStatsUiStateMapper.map(result.requireData())
            mutableUiState.emit(uiState)
        }
    }
}
