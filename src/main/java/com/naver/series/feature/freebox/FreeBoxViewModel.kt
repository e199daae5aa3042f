/*
 * Holds the free box LNB menu state for one service type and reloads it on demand, and also
 * carries a stream of floating button events. The service type comes from the saved "serviceType"
 * argument, and the state's cache key includes that type, so each type caches separately.
 * refresh() marks the state as loading and runs the use case. On success it stores the new list,
 * on failure it keeps an earlier list, and with nothing to keep it sets networkError.
 */
package com.naver.series.feature.freebox

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.naver.series.core.architecture.usecase.exceptionOrNull
import com.naver.series.core.architecture.usecase.dataOrNull
import com.naver.series.core.ui.MemoryCachedStateFlowWrapper
import com.naver.series.data.mapper.string.StringToServiceTypeMapper
import com.naver.series.domain.freebox.GetFreeBoxLNBMenuUseCase
import com.naver.series.domain.model.common.ServiceType
import com.naver.series.feature.freebox.uistate.FreeBoxLNBMenuUiState

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

@HiltViewModel
class FreeBoxViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    stringToServiceTypeMapper: StringToServiceTypeMapper,
    private val useCase: GetFreeBoxLNBMenuUseCase
) : ViewModel() {
    /**
     * requireNotNull fails construction with IllegalArgumentException when the argument is
     * missing.
     */
    val serviceType: ServiceType = stringToServiceTypeMapper.map(
        requireNotNull(savedStateHandle.get<String>("serviceType"))
    )

    private val uiStateWrapper = MemoryCachedStateFlowWrapper("FreeBoxLNBMenuViewModel_uiState_$serviceType", FreeBoxLNBMenuUiState())
    val uiState: StateFlow<FreeBoxLNBMenuUiState> = uiStateWrapper.state

    /**
     * This flow has no replay, so a tap emitted while nothing collects is lost.
     */
    private val floatingButtonEvents = MutableSharedFlow<Unit>()
    val floatingButtonEventFlow: SharedFlow<Unit> = floatingButtonEvents.asSharedFlow()

    fun refresh() {
        viewModelScope.launch {
            try {
                // Copying keeps the current menuList on screen while loading.
                uiStateWrapper.emitAndCache(uiState.value.copy(loading = true))
                val baseStreamDomainModel = useCase.executeSafely(serviceType)
                val exception = baseStreamDomainModel.exceptionOrNull()
                // With an empty list the exception is thrown into the catch below, which then
                // reports a network error.
                if (exception != null) {
                    // loading & networkError 중에서도 menuList 가 비어 있지 않은 경우는 이전에 데이터 가져온 적이 있을 때로 UI 표시
                    if (uiState.value.menuList.isEmpty()) throw exception
                    else {
                        // Stale menus stay visible, and the error is dropped without setting
                        // networkError.
                        uiStateWrapper.emitAndCache(uiState.value.copy(loading = false, networkError = false))
                        return@launch
                    }
                }
                // If the result holds neither an exception nor data, this throws and also ends in
                // the catch.
                val getFreeBoxLNBMenuResult = requireNotNull(baseStreamDomainModel.dataOrNull())
                uiStateWrapper.emitAndCache(
                    FreeBoxLNBMenuUiState(
                        loading = false,
                        networkError = false,
                        menuList = getFreeBoxLNBMenuResult.freeBoxLNBMenu
                    )
                )
            } catch (e: Exception) {
                // A fresh state drops any menuList, so the page shows only the error.
                uiStateWrapper.emitAndCache(FreeBoxLNBMenuUiState(loading = false, networkError = true))
            }
        }
    }

    /**
     * Each call launches its own coroutine, so three quick taps give three emissions.
     */
    fun triggerFloatingButtonEvent() {
        viewModelScope.launch {
            floatingButtonEvents.emit(Unit)
        }
    }
}
