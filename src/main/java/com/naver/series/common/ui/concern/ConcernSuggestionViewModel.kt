/*
 * Holds a pass count and a concerned state for a suggestion popup, and runs two use cases with
 * that count inside viewModelScope. Callers should call setPassCount before
 * setConcernSuggestionExposed or switchFavorite, because both read the count when their coroutine
 * runs and fall back to 0 if it was never set. The concerned state starts as NONE, is replaced
 * through setConcernedState and is exposed read-only as LiveData, with a StateFlow copy kept in
 * step.
 */
package com.naver.series.common.ui.concern

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope
import com.naver.series.core.architecture.usecase.errorOrNull
import com.naver.series.core.architecture.usecase.isSuccess
import com.naver.series.core.architecture.usecase.requireData
import com.naver.series.domain.concern.SetConcernSuggestionPopupExposedUseCase
import com.naver.series.domain.concern.UpdateConcernUseCase
import com.naver.series.domain.model.concern.ConcernedState
import com.naver.series.domain.model.concern.ConcernedStatus
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import timber.log.Timber
import javax.inject.Inject

@HiltViewModel
class ConcernSuggestionViewModel @Inject constructor(
    private val setConcernSuggestionPopupExposedUseCase: SetConcernSuggestionPopupExposedUseCase,
    private val updateConcernUseCase: UpdateConcernUseCase,
) : ViewModel() {
    /**
     * Stays unset until setPassCount is called, and getPassCount reads an unset value as 0.
     */
    private val passCountLiveData = MutableLiveData<Int>()

    /**
     * Seeded with NONE so that observers get a value before any setConcernedState call.
     */
    private val mutableConcernedStateLiveData =
        MutableLiveData<ConcernedState>().apply { value = ConcernedState(status = ConcernedStatus.NONE) }

    private val concernedStateLiveData: LiveData<ConcernedState> = mutableConcernedStateLiveData

    /**
     * Eagerly starts collecting in viewModelScope as soon as the ViewModel is built, and its
     * initial NONE matches the LiveData's seed.
     */
    private val concernedStateFlow: StateFlow<ConcernedState> =
        concernedStateLiveData
            .asFlow()
            .stateIn(viewModelScope, SharingStarted.Eagerly, ConcernedState(status = ConcernedStatus.NONE))

    fun getConcernedStateLiveData(): LiveData<ConcernedState> = concernedStateLiveData

    fun getPassCount(): Int = passCountLiveData.value ?: 0

    fun setConcernSuggestionExposed() {
        viewModelScope.launch {
            // A failure is only logged, and the caller gets no result either way.
            setConcernSuggestionPopupExposedUseCase(
                parameters = getPassCount(),
            ).errorOrNull()?.let { Timber.e(it) }
        }
    }

    fun setConcernedState(state: ConcernedState) {
        // Assigning value on MutableLiveData must happen on the main thread.
        mutableConcernedStateLiveData.value = state
    }

    fun setPassCount(count: Int) {
        passCountLiveData.value = count
    }

    fun switchFavorite(
        isRegister: Boolean,
        callback: (Boolean, String) -> Unit,
        errorCallback: (Exception) -> Unit,
    ) {
        viewModelScope.launch {
            val result =
                updateConcernUseCase(
                    if (isRegister) {
                        // Enable takes one count, while Disable takes a list, here holding just
                        // the current count.
                        UpdateConcernUseCase.Parameters.Enable(getPassCount())
                    } else {
                        UpdateConcernUseCase.Parameters.Disable(listOf(getPassCount()))
                    },
                )
            if (result.isSuccess()) {
                // On success, isRegister is passed back together with the String data the use case
                // returned.
                callback(isRegister, result.requireData())
            } else {
                // If the result is neither a success nor carries an error, neither callback is
                // called.
                result.errorOrNull()?.let { errorCallback(it) }
            }
        }
    }
}
