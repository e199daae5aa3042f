/*
 * Loads the event menu for a service type taken from navigation arguments and exposes it as a
 * cached StateFlow. refresh marks loading, fetches the menu and either publishes it, keeps an
 * earlier menu on failure, or switches to a network error state. New dot visibility is read and
 * hidden through use cases keyed by the same service type.
 */
package com.naver.series.event

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.naver.series.core.architecture.usecase.dataOrNull
import com.naver.series.core.architecture.usecase.exceptionOrNull
import com.naver.series.core.ui.MemoryCachedStateFlowWrapper
import com.naver.series.data.mapper.string.StringToServiceTypeMapper
import com.naver.series.domain.event.usecase.GetEventLNBMenuUseCase
import com.naver.series.domain.event.usecase.GetEventStoryHiddenNewDotsUseCase
import com.naver.series.domain.event.usecase.HideEventStoryNewDotUseCase
import com.naver.series.domain.member.GetUserCurrentServiceTypeUseCase
import com.naver.series.domain.model.common.ServiceType
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class EventLNBMenuViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    stringToServiceTypeMapper: StringToServiceTypeMapper,
    private val getEventLNBMenuUseCase: GetEventLNBMenuUseCase,
    private val getUserCurrentServiceTypeUseCase: GetUserCurrentServiceTypeUseCase,
    private val getEventStoryHiddenNewDotsUseCase: GetEventStoryHiddenNewDotsUseCase,
    private val hideEventStoryNewDotUseCase: HideEventStoryNewDotUseCase,
) : ViewModel() {

    /**
     * A missing "serviceType" argument makes requireNotNull throw, so the view model cannot be
     * built without it.
     */
    private val serviceType = requireNotNull(savedStateHandle.get<String>("serviceType"))
        .let { stringToServiceTypeMapper.map(it) }

    /**
     * The key embeds the service type, so states for different service types are cached under
     * different keys.
     */
    private val uiStateWrapper = MemoryCachedStateFlowWrapper(
        key = "EventLNBMenuViewModel_uiState_$serviceType",
        initialValue = EventLNBMenuUiState()
    )
    internal val uiState = uiStateWrapper.state

    fun getUiState(): StateFlow<EventLNBMenuUiState> {
        return uiState
    }

    fun getServiceType(): ServiceType {
        return serviceType
    }

    fun getHiddenNewDotIds(): Set<String> {
        return getEventStoryHiddenNewDotsUseCase(serviceType)
    }

    fun refresh() {
        viewModelScope.launch {
            try {
                // Only loading changes here; the previous menu and error flag stay visible while
                // fetching.
                uiStateWrapper.emitAndCache(uiState.value.copy(loading = true))

                val result = getEventLNBMenuUseCase.executeSafely(getServiceType())
                // on failure keep the already loaded menu, if any
                result.exceptionOrNull() ?.let {
                    // With nothing loaded yet, the error is rethrown into the catch block; with a
                    // menu already shown, loading just stops and the menu stays.
                    if (uiState.value.menuList.isEmpty()) {
                        throw it
                    } else {
                        uiStateWrapper.emitAndCache(uiState.value.copy(loading = false, networkError = false))
                        return@launch
                    }
                }

                // A result carrying neither data nor exception makes requireNotNull throw, which
                // also ends in the network error state.
                val menuList = requireNotNull(result.dataOrNull())

                uiStateWrapper.emitAndCache(uiState.value.copy(loading = false, networkError = false, menuList = menuList))
            } catch (e: Exception) {
                // A fresh state replaces everything, so any menu held before is dropped along with
                // loading.
                uiStateWrapper.emitAndCache(EventLNBMenuUiState(loading = false, networkError = true))
            }
        }
    }

    fun hideNewDot(id: String) {
        viewModelScope.launch {
            // This uses the screen's service type, the same one getHiddenNewDotIds reads. If the
            // user service type lookup fails, the dot stays visible.
            val userServiceType = getUserCurrentServiceTypeUseCase
                .executeSafely(Unit)
                .dataOrNull()
                ?: return@launch

            // The dot is hidden for the given id under the screen's service type.
            hideEventStoryNewDotUseCase(
                HideEventStoryNewDotUseCase.Params(
                    serviceType = serviceType,
                    id = id,
                )
            )
        }
    }
}
