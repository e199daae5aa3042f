/*
 * Drives a locker list of rental contents by merging several sources into one UI state flow: the
 * sort type from saved state, the background sync worker's status, the last sync time, the locker
 * filter, the adult-certification flag and the list of all content numbers. Paging starts only
 * once the screen reports a non-negative scroll index. After that it restarts whenever sort,
 * query, filter or last sync time change while isIdleAfterSync holds. Delete and hide actions call
 * their use case and then enqueue a sync worker, whose id is tracked so a failed run can be shown.
 * When the ViewModel is cleared, updated contents are saved outside its scope.
 */
package com.naver.series.feature.locker.rental

import android.content.Context
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import androidx.work.WorkInfo
import com.naver.series.core.architecture.usecase.dataOrNull
import com.naver.series.core.ui.MemoryCachedStateFlowWrapper
import com.naver.series.data.model.common.ListOptions
import com.naver.series.domain.download.GetLocalDownloadUseCase
import com.naver.series.domain.locker.DeleteRightContentsUseCase
import com.naver.series.domain.locker.ListenLockerFilterUseCase
import com.naver.series.domain.locker.rental.ListenAllRightContentsNoListUseCase
import com.naver.series.domain.locker.rental.ListenRightContentsLastSyncTimeUseCase
import com.naver.series.domain.locker.rental.ListenRightContentsPagingDataUseCase
import com.naver.series.domain.locker.rental.SaveUpdatedContentsUseCase
import com.naver.series.domain.locker.rental.UpdateRightContentsHideStateUseCase
import com.naver.series.domain.member.ListenAdultCertUseCase
import com.naver.series.domain.model.download.Download
import com.naver.series.domain.model.locker.LockerTabFilterType
import com.naver.series.domain.setting.UpdateMobileDataAlertSettingUseCase
import com.naver.series.extension.kotlin.toOnOffString
import com.naver.series.domain.model.locker.RightContents
import com.naver.series.feature.locker.rental.work.RightContentsDataSyncWorker
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import java.util.UUID
import java.util.concurrent.CancellationException
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import timber.log.Timber

@HiltViewModel
class RightContentsListViewModel @Inject constructor(
    @ApplicationContext private val context: Context,
    listenAdultCertUseCase: ListenAdultCertUseCase,
    listenAllRightContentsNoListUseCase: ListenAllRightContentsNoListUseCase,
    listenLockerFilterUseCase: ListenLockerFilterUseCase,
    listenRightContentsLastSyncTimeUseCase: ListenRightContentsLastSyncTimeUseCase,
    private val deleteRightContentsUseCase: DeleteRightContentsUseCase,
    private val getLocalDownloadUseCase: GetLocalDownloadUseCase,
    private val listenRightContentsPagingDataUseCase: ListenRightContentsPagingDataUseCase,
    private val saveUpdatedContentsUseCase: SaveUpdatedContentsUseCase,
    private val savedStateHandle: SavedStateHandle,
    private val updateMobileDataAlertSettingUseCase: UpdateMobileDataAlertSettingUseCase,
    private val updateRightContentsHideStateUseCase: UpdateRightContentsHideStateUseCase,
    state: SavedStateHandle,
) : ViewModel() {

    /**
     * requireNotNull throws if the screen was opened without EXTRA_KEY_LOCKER_TAB, so the tab
     * extra is a precondition for building this ViewModel.
     */
    private val lockerTab = requireNotNull(state.get<LockerTabFilterType>("EXTRA_KEY_LOCKER_TAB"))
        .toString()

    /**
     * Every collector in init writes into this holder through updateState, and uiState exposes it
     * read-only.
     */
    private val uiStateWrapper = MemoryCachedStateFlowWrapper(
        key = "RightContentsListViewModel_uiState",
        initialValue = RightContentsListUiState(),
    )
    val uiState: StateFlow<RightContentsListUiState> = uiStateWrapper.state

    /**
     * Holds the id of the most recently enqueued sync work. It stays null until sync() first runs,
     * and filterNotNull below skips that null.
     */
    private val syncIdFlow = MutableStateFlow<UUID?>(null)

    private val scrollStateWrapper = MemoryCachedStateFlowWrapper(
        key = "RightContentsListViewModel_scrollUiState",
        initialValue = RightContentsScrollUiState(),
    )
    private val scrollState: StateFlow<RightContentsScrollUiState> = scrollStateWrapper.state

    /**
     * take(1) latches the first index that is 0 or more, so later scrolling never restarts paging;
     * only uiState emissions do. The distinct key joins sort, query, filter and lastSyncAt, so
     * changes to fields such as syncState or allContentsNo alone do not reload. flatMapLatest
     * drops the previous pager, and initialLoadPosition reads the current scroll index at restart
     * time rather than the latched one.
     */
    private val pagingData = scrollState
        .map { it.firstVisibleItemIndex }
        .filter { it >= 0 }
        .take(1) // only the first valid scroll index is needed to start paging
        .combine(
            uiState
                .filter { it.isIdleAfterSync }
                .distinctUntilChangedBy {
                    "${it.sortType}${it.query}${it.lockerFilterState}${it.lastSyncAt}"
                },
        ) { index, latestUiState -> index to latestUiState }
        .flatMapLatest { (_, latestUiState) ->
            listenRightContentsPagingDataUseCase.invoke(
                ListenRightContentsPagingDataUseCase.Params(
                    filterState = latestUiState.lockerFilterState,
                    initialLoadPosition = scrollState.value.firstVisibleItemIndex,
                    query = latestUiState.query,
                    sortType = latestUiState.sortType.toSortType(),
                ),
            )
        }.cachedIn(viewModelScope)

    init {
        // Keeps the sort type in SavedStateHandle, defaulting to LATEST_PAYMENT. saveSortType
        // writes the same key, and this collector copies each value into uiState.
        savedStateHandle.getStateFlow<ListOptions.SortTypeUiState>(KEY_SORT_TYPE, ListOptions.SortTypeUiState.LATEST_PAYMENT)
            .onEach { uiStateWrapper.updateState { state -> state.copy(sortType = it) } }
            .launchIn(viewModelScope)

        RightContentsDataSyncWorker.listenWorkInfo(context)
            .onEach {
                // A null WorkInfo falls through to the else branch and resets syncState to Idle.
                when (it?.state) {
                    WorkInfo.State.ENQUEUED, WorkInfo.State.RUNNING -> {
                        // The INITIAL_SYNC tag lets the UI tell a first sync from a later one
                        // while the work is queued or running.
                        val isInitialSync = it?.tags?.contains("INITIAL_SYNC") ?: false
                        uiStateWrapper.updateState { state -> state.copy(syncState = SyncUiState.Loading(isInitialSync)) }
                    }

                    // FAILED is left alone here, so the Failed state set by the completion
                    // listener below is not overwritten with Idle.
                    WorkInfo.State.FAILED -> Unit

                    else -> uiStateWrapper.updateState { state -> state.copy(syncState = SyncUiState.Idle) }
                }
            }
            .launchIn(viewModelScope)

        // flatMapLatest switches to the newest enqueued work, so only the latest sync's failure
        // reaches the UI.
        syncIdFlow
            .filterNotNull()
            .flatMapLatest { uuid ->
                RightContentsDataSyncWorker.listenCompletionWork(context, uuid)
                    .onEach {
                        if (it.state == WorkInfo.State.FAILED) {
                            uiStateWrapper.updateState { state -> state.copy(syncState = SyncUiState.Failed()) }
                        }
                    }
            }
            .launchIn(viewModelScope)

        listenRightContentsLastSyncTimeUseCase.invoke(Unit)
            .onEach { uiStateWrapper.updateState { state -> state.copy(lastSyncAt = it) } }
            .launchIn(viewModelScope)

        // Recomputes the content numbers on every uiState change with the current filter and
        // query, cancelling the previous lookup each time.
        uiState
            .flatMapLatest {
                listenAllRightContentsNoListUseCase.invoke(
                    ListenAllRightContentsNoListUseCase.Parameters(
                        lockerFilterState = it.lockerFilterState,
                        searchQuery = it.query,
                    ),
                )
            }
            .onEach { uiStateWrapper.updateState { state -> state.copy(allContentsNo = it) } }
            .launchIn(viewModelScope)

        listenLockerFilterUseCase.invoke(ListenLockerFilterUseCase.Params(lockerTab.toString()))
            .onEach { uiStateWrapper.updateState { state -> state.copy(lockerFilterState = it) } }
            .launchIn(viewModelScope)

        listenAdultCertUseCase.invoke(Unit)
            .onEach { uiStateWrapper.updateState { state -> state.copy(isAdultCert = it) } }
            .launchIn(viewModelScope)
    }

    /**
     * Cold flow that runs the lookup on each collection and emits exactly one value, which is null
     * when the use case yields no data.
     */
    fun getDownload(contentsNo: Int, volumeNo: Int): Flow<Download?> = flow {
        emit(
            getLocalDownloadUseCase
                .executeSafely(GetLocalDownloadUseCase.Parameters(contentsNo, volumeNo))
                .dataOrNull(),
        )
    }

    fun getPagingData(): Flow<PagingData<RightContents>> {
        return pagingData
    }

    fun getScrollState(): StateFlow<RightContentsScrollUiState> {
        return scrollState
    }

    /**
     * Only the typed text changes here; query, which paging depends on, changes only in
     * trimSearchText.
     */
    fun updateSearchText(searchText: String) {
        uiStateWrapper.updateState { it.copy(searchText = searchText) }
    }

    /**
     * Resets syncState to Idle after the UI has shown the failure.
     */
    fun consumeSyncErrorMessage() {
        viewModelScope.launch { uiStateWrapper.updateState { it.copy(syncState = SyncUiState.Idle) } }
    }

    /**
     * Waits for the first emission of the delete, then enqueues a sync so the list reloads. Errors
     * are logged, and cancellation is caught without logging.
     */
    fun remove(removeItems: List<Int>) {
        viewModelScope.launch {
            try {
                deleteRightContentsUseCase.invoke(removeItems).first()
                sync()
                Timber.d("remove success.")
            } catch (e: CancellationException) {
            } catch (e: Exception) {
                Timber.e(e)
            }
        }
    }

    /**
     * Publishes the trimmed text as query, so "  abc " becomes "abc". A query change reaches the
     * paging key and reloads the list.
     */
    fun trimSearchText() {
        uiStateWrapper.updateState { it.copy(query = it.searchText.trim()) }
    }

    fun setMobileDataAlert(notifyUsingDataNetwork: Boolean) {
        updateMobileDataAlertSettingUseCase.invoke(notifyUsingDataNetwork)
    }

    fun saveSortType(sortType: ListOptions.SortTypeUiState) {
        savedStateHandle[KEY_SORT_TYPE] = sortType
    }

    /**
     * The work is enqueued right away, and the returned id is published so the completion listener
     * follows this run.
     */
    fun sync(initialSync: Boolean = false) {
        val uuid = RightContentsDataSyncWorker.enqueue(context, initialSync)
        viewModelScope.launch {
            syncIdFlow.value = uuid
        }
    }

    /**
     * Applies the hide or show change through executeSafely, then enqueues a sync so the list
     * reflects it.
     */
    fun updateHideState(items: List<Int>, hide: Boolean) {
        viewModelScope.launch {
            try {
                updateRightContentsHideStateUseCase
                    .executeSafely(UpdateRightContentsHideStateUseCase.Params(items, hide))
                sync()
                Timber.d("hide ${hide.toOnOffString()} success.")
            } catch (e: CancellationException) {
                // ignore cancellation
            } catch (e: Exception) {
                Timber.e(e)
            }
        }
    }

    /**
     * Null arguments keep the current value, so updateScroll(index = 5) changes only the index.
     * The first non-negative index also starts paging.
     */
    fun updateScroll(
        index: Int? = null,
        scrollOffset: Int? = null,
        searchbarOffsetHeightPx: Float? = null,
    ) {
        scrollStateWrapper.updateState {
            it.copy(
                firstVisibleItemIndex = index ?: it.firstVisibleItemIndex,
                firstVisibleItemScrollOffset = scrollOffset ?: it.firstVisibleItemScrollOffset,
                searchbarOffsetHeightPx = searchbarOffsetHeightPx ?: it.searchbarOffsetHeightPx,
            )
        }
    }

    @OptIn(DelicateCoroutinesApi::class)
    override fun onCleared() {
        super.onCleared()
        // GlobalScope is used because viewModelScope is cancelled on clear, and the save must
        // still run after that.
        GlobalScope.launch {
            saveUpdatedContentsUseCase.executeSafely(Unit)
        }
    }

    companion object {
        /**
         * Shared by the init collector and saveSortType, so both read and write the same saved
         * entry.
         */
        private const val KEY_SORT_TYPE = "sortType"
    }
}
