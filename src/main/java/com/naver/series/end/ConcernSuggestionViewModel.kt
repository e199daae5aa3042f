/*
 * Holds a popup state and a stored integer that is read as the current value for two use-case
 * calls. Both calls launch in viewModelScope: one records that the suggestion popup was shown, the
 * other enables or disables a concern and reports back through callbacks. Call setConcernCount
 * first, or 0 is sent.
 */
package com.naver.series.end

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.naver.series.core.architecture.usecase.dataOrNull
import com.naver.series.core.architecture.usecase.exceptionOrNull
import com.naver.series.core.architecture.usecase.isSuccess
import javax.inject.Inject
import kotlinx.coroutines.launch
import com.naver.series.domain.concern.SetConcernSuggestionPopupExposedUseCase
import com.naver.series.domain.concern.UpdateConcernUseCase
import com.naver.series.logging.Logger

class ConcernSuggestionViewModel @Inject constructor(
    private val setConcernSuggestionPopupExposedUseCase: SetConcernSuggestionPopupExposedUseCase,
    private val updateConcernUseCase: UpdateConcernUseCase
) : ViewModel() {

    /**
     * Stays unset until setConcernCount runs; reads go through getConcernCount, which falls back
     * to 0.
     */
    private val concernCount = MutableLiveData<Int>()

    private val mutableState = MutableLiveData<ConcernedState>().apply {
        // Starts at NONE so observers get a value right away.
        value = ConcernedState(status = ConcernedStatus.NONE)
    }
    /**
     * A read-only view; only setState changes the value.
     */
    val state = mutableState as LiveData<ConcernedState>

    // Failures are only logged.
    fun reportPopupExposed() {
        viewModelScope.launch {
            setConcernSuggestionPopupExposedUseCase(getConcernCount())
                .exceptionOrNull()?.let { error ->
                    Logger.d(error)
                }
        }
    }

    fun setState(state: ConcernedState) {
        mutableState.value = state
    }

    fun setConcernCount(getConcernCount: Int) {
        concernCount.value = getConcernCount
    }

    fun getConcernCount() = concernCount.value ?: 0

    // Removes the concern when not registering, otherwise adds it.
    fun updateConcern(
        isRegister: Boolean,
        callback: (isRegister: Boolean, toastMessage: String?) -> Unit,
        errorCallback: (exception: Exception) -> Unit
    ) {
        // The work is cancelled if the ViewModel is cleared, and then neither callback runs.
        viewModelScope.launch {
            // Disable takes a one-element list, while Enable takes the single value.
            val result = if (isRegister.not()) {
                updateConcernUseCase(
                    UpdateConcernUseCase.Parameters.Disable(
                        contentsNo = listOf(getConcernCount())
                    )
                )
            } else {
                updateConcernUseCase(
                    UpdateConcernUseCase.Parameters.Enable(contentsNo = getConcernCount())
                )
            }
            if (result.isSuccess()) {
                callback.invoke(isRegister, result.dataOrNull())
            } else {
                // If the result is not a success and holds no exception, neither callback runs.
                result.exceptionOrNull()?.let { exception ->
                    errorCallback.invoke(exception)
                }
            }
        }
    }
}
