/*
 * Holds one locker tab's filter settings, keyed by a tab string read from saved state. Reads go
 * through filterState, which collects the tab's filter stream from creation. Writes send display
 * filter, service type or genre changes, or a reset, to the update use case with the same tab key.
 */
package com.naver.series.feature.locker.common

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.naver.series.domain.locker.ListenLockerFilterUseCase
import com.naver.series.domain.locker.UpdateLockerFilterUseCase
import com.naver.series.domain.model.locker.LockerFilterState
import com.naver.series.domain.model.locker.LockerTabFilterType

import dagger.hilt.android.lifecycle.HiltViewModel

import jakarta.inject.Inject

import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn

@HiltViewModel
class LockerFilterViewModel @Inject constructor(
    listenLockerFilterUseCase: ListenLockerFilterUseCase,
    private val updateFilterUseCase: UpdateLockerFilterUseCase,
    state: SavedStateHandle,
) : ViewModel() {

    /**
     * Creating the view model without this argument throws; the enum's string form is the key for
     * all use case calls.
     */
    private val tab =
        requireNotNull(state.get<LockerTabFilterType>("EXTRA_KEY_LOCKER_TAB")).toString()

    /**
     * Shared eagerly, so a default LockerFilterState shows until the first emission.
     */
    internal val filterState: StateFlow<LockerFilterState> = listenLockerFilterUseCase.invoke(
        ListenLockerFilterUseCase.Params(tab)
    ).stateIn(
        scope = viewModelScope,
        started = SharingStarted.Eagerly,
        initialValue = LockerFilterState(),
    )

    fun updateDisplayFilter(type: ContentsDisplayFilter) {
        // Sends the enum constant's name, not its label.
        updateFilterUseCase.invoke(
            UpdateLockerFilterUseCase.Parameters.UpdateDisplayFilterType(tab, type.name)
        )
    }

    fun updateLockerFilter(lockerFilter: LockerFilterState) {
        updateFilterUseCase.invoke(
            UpdateLockerFilterUseCase.Parameters.UpdateServiceTypeOrGenre(tab, lockerFilter)
        )
    }

    fun getFilterState() = filterState

    fun reset() {
        updateFilterUseCase.invoke(UpdateLockerFilterUseCase.Parameters.Reset(tab))
    }
}
