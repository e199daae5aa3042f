/*
 * Builds the left-menu UI state for a home screen from a service type and a menu selection. Menus
 * come from the listen use case, keyed by the current service type. Each menu list is paired with
 * the latest initial selection to build a loaded state, and the first default-flagged menu is
 * derived from that state. User selections are passed through a separate event stream.
 */
package com.naver.series.home.common.lnb.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.naver.series.domain.model.badge.ServiceType
import com.naver.series.domain.model.home.HomeMenu
import com.naver.series.home.common.lnb.uistate.LNBMenuSelection
import com.naver.series.home.common.lnb.uistate.LNBMenuUiState
import com.naver.series.home.common.lnb.uistate.fromHomeMenu
import com.naver.series.home.common.lnb.usecase.ListenLNBMenuUseCase
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

class LNBViewModel @AssistedInject constructor(
    @Assisted initialServiceType: ServiceType,
    getLnbMenuUseCase: ListenLNBMenuUseCase
) : ViewModel() {

    private val serviceType = initialServiceType
    private val listenLnbMenuUseCase: ListenLNBMenuUseCase = getLnbMenuUseCase

    /**
     * A StateFlow drops a value equal to its current one, so calling fetch with the current
     * service type does not restart the menu listener.
     */
    private val serviceTypeFlow = MutableStateFlow(initialServiceType)
    /**
     * Has no replay, so a value emitted before anything collects it would be lost; the eager
     * stateIn below starts collecting at construction.
     */
    private val initialMenuSelectionFlow = MutableSharedFlow<LNBMenuSelection>()

    /**
     * combine waits until both sources have emitted, so the state stays Loading until
     * setInitialMenuSelection runs. flatMapLatest cancels the old menu listener when the service
     * type changes. catch emits one Failure in place of the stream and ends it.
     */
    val lnbMenuUiState: Flow<LNBMenuUiState> = combine<List<HomeMenu>, LNBMenuSelection, LNBMenuUiState>(
        serviceTypeFlow.flatMapLatest { listenLnbMenuUseCase(it) },
        initialMenuSelectionFlow,
    ) { menuList, menuSelection -> LNBMenuUiState.LoadedMenuList.uiStateOf(menuList, menuSelection) }
        .catch { emit(LNBMenuUiState.Failure(it)) }
        .stateIn(viewModelScope, SharingStarted.Eagerly, LNBMenuUiState.Loading)

    // Selection derived from the first menu flagged as default, or none
    val defaultMenu: StateFlow<LNBMenuSelection> = lnbMenuUiState
        .filterIsInstance<LNBMenuUiState.LoadedMenuList>()
        .map {
            // For menus A (not default), B (default) and C (default), B is converted with
            // fromHomeMenu; if no menu is default, NoneSelection is used.
            it.menuList.firstOrNull { menu -> menu.defaultMenu }?.let(::fromHomeMenu)
                ?: LNBMenuSelection.NoneSelection
        }
        .stateIn(viewModelScope, SharingStarted.Eagerly, LNBMenuSelection.NoneSelection)

    /**
     * Has no replay or buffer, so emit waits for current collectors and the value is dropped when
     * there are none.
     */
    private val menuSelectionEventFlow = MutableSharedFlow<LNBMenuSelection>()

    val menuSelection: SharedFlow<LNBMenuSelection> = menuSelectionEventFlow.asSharedFlow()

    fun fetch(newServiceType: ServiceType) {
        viewModelScope.launch {
            serviceTypeFlow.emit(newServiceType)
        }
    }

    fun setInitialMenuSelection(menuSelection: LNBMenuSelection) {
        viewModelScope.launch {
            initialMenuSelectionFlow.emit(menuSelection)
        }
    }

    /**
     * Emission runs in viewModelScope, so the caller never suspends.
     */
    fun setMenuSelectionEvent(menuSelection: LNBMenuSelection) {
        viewModelScope.launch {
            menuSelectionEventFlow.emit(menuSelection)
        }
    }

    companion object {
        fun provideFactory(
            assistedFactory: LNBViewModelFactory,
            initialServiceType: ServiceType
            // Calling the assisted factory with the [initialServiceType] argument
        ): ViewModelProvider.Factory = object : ViewModelProvider.Factory {
            // modelClass is ignored; the result is always the assisted-built LNBViewModel, cast to
            // T.
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                return assistedFactory.createLNBViewModel(
                    initialServiceType = initialServiceType
                ) as T
            }
        }
    }

}
