/*
 * Drives a recent-reads screen: a paged list filtered by a service type kept in SavedStateHandle,
 * plus a screen state. Each update signal from the recent-read data starts a sync for the
 * logged-in user, wrapped in ShowLoading and HideLoading actions. stateFlow shows Loading while
 * ShowLoading is the latest action. Otherwise it shows the state mapped from the Paging load
 * states, which the UI passes in through onLoadStatesChanged.
 */
package com.naver.series.locker.recentread.ui

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.CombinedLoadStates
import androidx.paging.cachedIn
import androidx.paging.map
import com.naver.series.domain.model.badge.ServiceType
import ct.RecentReadItemModel
import hr.getSavedValue
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.launch
import nt.RecentReadState
import nt.RecentReadStateMapper
import com.naver.series.domain.recentread.ListenRecentReadIsUpdatedUseCase
import com.naver.series.domain.recentread.ListenRecentReadPagingUseCase
import pp.SyncRecentReadListUseCase
import com.naver.series.domain.member.ListenLoginStateUseCase

class RecentReadViewModel @Inject constructor(
    private val listenRecentReadPagingUseCase: ListenRecentReadPagingUseCase,
    private val syncRecentReadListUseCase: SyncRecentReadListUseCase,
    private val savedStateHandle: SavedStateHandle,
    listenRecentReadIsUpdatedUseCase: ListenRecentReadIsUpdatedUseCase,
    listenLoginStateUseCase: ListenLoginStateUseCase,
) : ViewModel() {

    /**
     * Collected for the whole ViewModel lifetime; each emission starts a fresh sync through
     * loadRecentReads.
     */
    init {
        listenRecentReadIsUpdatedUseCase(Unit)
            .onEach { loadRecentReads() }
            .launchIn(viewModelScope)
    }

    /**
     * Eager sharing keeps value current even with no collector; it is null until the first login
     * state arrives, and loadRecentReads does nothing while it is null.
     */
    private val loginState = listenLoginStateUseCase(Unit)
        .stateIn(viewModelScope, SharingStarted.Eagerly, null)

    /**
     * Backed by SavedStateHandle, so saveSortOption updates this flow and the choice is restored
     * after recreation; ALL when nothing is saved.
     */
    val sortOptionFlow: StateFlow<ServiceType> =
        savedStateHandle.getStateFlow(KEY_SORT_OPTION, ServiceType.ALL)

    val sortOption: ServiceType
        get() = savedStateHandle.get<ServiceType>(KEY_SORT_OPTION) ?: ServiceType.ALL

    fun saveSortOption(serviceType: ServiceType) {
        savedStateHandle[KEY_SORT_OPTION] = serviceType
    }

    fun saveItemPosition(position: Int) {
        savedStateHandle[KEY_ITEM_POSITION] = position
    }

    /**
     * transformLatest cancels the previous paging stream when the sort option changes, and the
     * saved item position is read again at each switch; cachedIn keeps loaded pages in
     * viewModelScope for later collectors.
     */
    val recentReadPages = sortOptionFlow
        .transformLatest { sortOption ->
            emitAll(
                listenRecentReadPagingUseCase(
                    ListenRecentReadPagingUseCase.Params(
                        pageSize = 30,
                        serviceType = sortOption,
                        usePlaceholder = true,
                        prevSavedItemPosition = savedStateHandle.getSavedValue<Int>(KEY_ITEM_POSITION),
                    ),
                ),
            )
        }
        .map { pagingData ->
            pagingData.map { recentRead -> RecentReadItemModel.Item(recentRead) }
        }
        .cachedIn(viewModelScope)

    private val loadStates = MutableStateFlow<RecentReadState>(RecentReadState.Status(false))

    /**
     * Starts as Refresh so stateFlow emits load states at once; as a StateFlow it skips an
     * emission equal to the current value.
     */
    private val actions = MutableStateFlow<RecentReadAction>(RecentReadAction.Refresh)
    val actionFlow: Flow<RecentReadAction> = actions

    /**
     * HideLoading or Refresh falls back to the last mapped load state.
     */
    val stateFlow = combine(actionFlow, loadStates) { action, loadStates ->
        val isLoading = action == RecentReadAction.ShowLoading
        if (isLoading) RecentReadState.Loading else loadStates
    }

    /**
     * Only emits Refresh on actionFlow; the sync use case is not called here.
     */
    fun requestSync() {
        viewModelScope.launch { actions.emit(RecentReadAction.Refresh) }
    }

    fun loadRecentReads() {
        // With no logged-in user id, nothing is synced and no loading action is emitted.
        val userId = loginState.value?.userId ?: return
        viewModelScope.launch {
            actions.emit(RecentReadAction.ShowLoading)
            syncRecentReadListUseCase(SyncRecentReadListUseCase.Params(userId))
            // Emitted only after the sync call returns, so Loading covers the whole sync.
            actions.emit(RecentReadAction.HideLoading)
        }
    }

    companion object {
        private const val KEY_SORT_OPTION = "sortOption"
        private const val KEY_ITEM_POSITION = "locker_item_position"
    }

    /**
     * The mapped result is what stateFlow shows whenever ShowLoading is not the latest action.
     */
    fun onLoadStatesChanged(loadStates: CombinedLoadStates) {
        viewModelScope.launch {
            this@RecentReadViewModel.loadStates.emit(
                RecentReadStateMapper.toState(loadStates),
            )
        }
    }
}
