/*
 * Builds the state for a locker tab listing recently read contents: a paged list whose query is
 * rebuilt whenever the tab's filter changes, a news banner list paired with the adult
 * certification flag, and one-shot signals for refresh, scroll-to-top and list updates. Paging
 * output is mapped to UI items using the current certification state and cached in the ViewModel
 * scope. The saved-state key "locker_item_position" links the position setters to the paging
 * query, which reads it as its initial load position. Sync, delete and scroll calls each run in a
 * coroutine launched from viewModelScope.
 */
package com.naver.series.feature.locker.recentread

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.cachedIn
import androidx.paging.map
import com.naver.series.common.ui.common.RefreshSignal
import com.naver.series.core.architecture.usecase.errorOrNull
import com.naver.series.domain.common.usecase.LoadNewsContentsBannerListUseCase
import com.naver.series.domain.locker.ListenLockerFilterUseCase
import com.naver.series.domain.member.ListenAdultCertUseCase
import com.naver.series.domain.model.locker.ContentsDisplayFilterType
import com.naver.series.domain.model.locker.LockerFilterState
import com.naver.series.domain.model.locker.LockerTabFilterType
import com.naver.series.domain.model.locker.SelectedContents
import com.naver.series.domain.readrecord.ListenExistPendingReadRecordUseCase
import com.naver.series.domain.recentread.DeleteRecentReadUseCase
import com.naver.series.domain.recentread.ListenNewsContentsBannerListUseCase
import com.naver.series.domain.recentread.ListenRecentReadIsUpdatedUseCase
import com.naver.series.domain.recentread.ListenRecentReadPagingUseCase
import com.naver.series.domain.recentread.SyncRecentReadListUseCase
import com.naver.series.feature.locker.recentread.uistate.NewsBannerList
import com.naver.series.feature.locker.recentread.uistate.RecentReadUiStateMapper
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import timber.log.Timber

@HiltViewModel
class RecentReadViewModel @Inject constructor(
    private val savedStateHandle: SavedStateHandle,
    private val recentReadUiStateMapper: RecentReadUiStateMapper,
    private val listenRecentReadPagingUseCase: ListenRecentReadPagingUseCase,
    private val syncRecentReadListUseCase: SyncRecentReadListUseCase,
    private val loadNewsContentsBannerListUseCase: LoadNewsContentsBannerListUseCase,
    private val deleteRecentReadUseCase: DeleteRecentReadUseCase,
    listenAdultCertUseCase: ListenAdultCertUseCase,
    listenNewsContentsBannerListUseCase: ListenNewsContentsBannerListUseCase,
    listenExistPendingReadRecordUseCase: ListenExistPendingReadRecordUseCase,
    listenLockerFilterUseCase: ListenLockerFilterUseCase,
    listenRecentReadIsUpdatedUseCase: ListenRecentReadIsUpdatedUseCase
) : ViewModel() {

    /**
     * Held only in memory until saveLockerItemPosition copies it into saved state; stays null if
     * never set.
     */
    private var lockerItemPosition: Int? = null

    /**
     * With no replay or buffer, emit suspends until every current collector takes the signal, and
     * a signal sent with no collector is dropped.
     */
    private val refreshSignalFlow = MutableSharedFlow<RefreshSignal>()
    val refreshSignals: SharedFlow<RefreshSignal> = refreshSignalFlow.asSharedFlow()

    /**
     * Without replay, an emission made while nothing collects is lost; the one extra slot lets
     * emit return without waiting for a collector that is still busy with the previous item.
     */
    private val recentReadUpdatedFlow = MutableSharedFlow<Unit>(
        extraBufferCapacity = 1
    )
    val recentReadUpdated: SharedFlow<Unit> = recentReadUpdatedFlow.asSharedFlow()

    // 탭 타입 enum값을 String으로 변환해 필터 조회에 사용
    private val lockerTabType = requireNotNull(savedStateHandle.get<LockerTabFilterType>("EXTRA_KEY_LOCKER_TAB"))
        .toString()

    /**
     * Starts eagerly so that .value holds a real reading when pagingData maps its pages; it reads
     * false until the first emission.
     */
    private val adultCertState = listenAdultCertUseCase.invoke(Unit)
        .stateIn(
            scope = viewModelScope,
            started = SharingStarted.Eagerly,
            initialValue = false
        )

    /**
     * Stays null until both the banner flow and adultCertState have emitted; after that, a change
     * in either one produces a new NewsBannerList.
     */
    val newsContentsBannerList: StateFlow<NewsBannerList?> = listenNewsContentsBannerListUseCase
        .invoke(Unit)
        .combine(adultCertState) { bannerList, isAdultCertified ->
            NewsBannerList(bannerList, isAdultCertified)
        }
        .stateIn(
            scope = viewModelScope,
            started = SharingStarted.Eagerly,
            initialValue = null
        )

    /**
     * flatMapLatest cancels the running paging flow on every filter emission and starts a new
     * query, and the saved item position is read again at that moment.
     */
    val pagingData = listenLockerFilterUseCase
        .invoke(ListenLockerFilterUseCase.Params(tabType = lockerTabType))
        .flatMapLatest { filterState ->
            listenRecentReadPagingUseCase.invoke(
                ListenRecentReadPagingUseCase.Parameters(
                    pageSize = PAGE_SIZE,
                    serviceTypeFilter = filterState.serviceType,
                    nonserialOnly = filterState.contentsDisplayFilter.contains(ContentsDisplayFilterType.NONSERIAL),
                    genreFilter = filterState.genreFilter.flatMap { it.genreNoSet },
                    containUnreadVolume = true,
                    initLoadPosition = savedStateHandle.get<Int>("locker_item_position")
                )
            )
        }
        .map { pagingData ->
            val isAdultCertified = adultCertState.value
            // Certification is read once per PagingData, so a change in certification reaches
            // items only when a later filter emission produces a new PagingData.
            pagingData.map { data ->
                recentReadUiStateMapper.map(data, isAdultCertified)
            }
        }
        .cachedIn(viewModelScope)

    private val scrollToTopSignalFlow = MutableSharedFlow<Unit>()
    val scrollToTopEvents = scrollToTopSignalFlow.asSharedFlow()

    /**
     * If the source fails, the error is logged and the flow completes, so the state keeps the last
     * value it held, or false if nothing was emitted.
     */
    val existPendingReadRecord = listenExistPendingReadRecordUseCase.invoke(Unit)
        .catch { e -> Timber.e(e) }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(), false)

    init {
        // Each update notice is forwarded as a Unit on recentReadUpdated.
        listenRecentReadIsUpdatedUseCase.invoke(ListenRecentReadIsUpdatedUseCase.Parameters())
            .onEach { recentReadUpdatedFlow.emit(Unit) }
            .launchIn(viewModelScope)
    }

    /**
     * The two loads run one after the other: the sync result is not inspected, and a banner load
     * error is only logged.
     */
    fun syncRecentRead(force: Boolean = false) {
        viewModelScope.launch {
            syncRecentReadListUseCase.executeSafely(SyncRecentReadListUseCase.Parameters())

            loadNewsContentsBannerListUseCase.executeSafely(Unit).errorOrNull()?.let { error ->
                Timber.e(error)
            }

            // Only a forced sync emits, tagging the signal with the current time and true.
            if (force) refreshSignalFlow.emit(RefreshSignal(System.currentTimeMillis(), true))
        }
    }

    fun setLockerItemPosition(position: Int) {
        lockerItemPosition = position
    }

    fun saveLockerItemPosition() {
        // Writes null when setLockerItemPosition was never called; the paging query reads this key
        // at its next filter emission.
        savedStateHandle["locker_item_position"] = lockerItemPosition
    }

    /**
     * The arguments are passed unchanged to the delete use case.
     */
    fun deleteRecentRead(
        deletionTime: Long,
        filterState: LockerFilterState,
        totalItemCount: Int,
        selectedContents: SelectedContents
    ) {
        viewModelScope.launch {
            deleteRecentReadUseCase.executeSafely(
                DeleteRecentReadUseCase.Parameters(
                    deletionTime = deletionTime,
                    filterState = filterState,
                    totalItemCount = totalItemCount,
                    selectedContents = selectedContents
                )
            )
            // Runs once executeSafely returns, so list observers are told of an update even if the
            // deletion failed.
            recentReadUpdatedFlow.emit(Unit)
        }
    }

    fun scrollToTop() {
        viewModelScope.launch {
            // Dropped if no collector is subscribed at the time of emission.
            scrollToTopSignalFlow.emit(Unit)
        }
    }

    companion object {
        /**
         * Number of items requested per page by the paging query.
         */
        private const val PAGE_SIZE = 30
    }
}
