/*
 * Backs the recently-read list screen: the chosen service type selects a merged paged list from
 * the repository, and `modelList` and `networkState` follow that result's LiveData. Each update
 * signal from the listener use case runs a sync. The sync invalidates the current data source and
 * fires `refreshEvent`, which reloads whether the sync guide is shown.
 */
package com.naver.series.locker.recentread.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import androidx.paging.PagedList
import com.naver.series.architecture.data
import com.naver.series.auth.SLoginManager
import com.naver.series.common.livedata.SingleLiveEvent
import com.naver.series.domain.model.badge.ServiceType
import com.naver.series.domain.model.recentread.RecentRead
import com.naver.series.domain.recentread.ListenRecentReadIsUpdatedUseCase
import com.naver.series.domain.usecase.SyncRecentReadListUseCase
import com.naver.series.locker.recentread.RecentReadRepository
import com.naver.series.locker.recentread.usecase.GetShowingLockerRecentReadSyncGuideUseCase
import com.naver.series.locker.recentread.usecase.SetShowingLockerRecentReadSyncGuideUseCase
import com.naver.series.recommend.getUserIdOrEmpty
import com.naver.series.repository.remote.PagedListResult
import com.naver.series.repository.remote.model.NetworkState
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

@HiltViewModel
class RecentOpenViewModel @Inject constructor(
    private val repository: RecentReadRepository,
    internal val sLoginManager: SLoginManager,
    internal val getShowingRecentReadSyncGuideUseCase: GetShowingLockerRecentReadSyncGuideUseCase,
    private val setShowingRecentReadSyncGuideUseCase: SetShowingLockerRecentReadSyncGuideUseCase,
    private val syncRecentReadListUseCase: SyncRecentReadListUseCase,
    listenRecentReadIsUpdatedUseCase: ListenRecentReadIsUpdatedUseCase,
) : ViewModel() {

    init {
        // Each emission triggers a full sync, and collection lasts as long as `viewModelScope`.
        listenRecentReadIsUpdatedUseCase.invoke(Unit).onEach {
            syncRecentRead()
        }.launchIn(viewModelScope)
    }

    /**
     * Starting at ALL lets the first observer load the unfiltered list; each later value builds a
     * new paged list.
     */
    val sortOption: MutableLiveData<ServiceType> = MutableLiveData<ServiceType>().apply {
        value = ServiceType.ALL
    }

    /**
     * Each sort change queries with the current user id, or an empty id when there is none.
     */
    private val pagedListResult: LiveData<PagedListResult<RecentRead>> = sortOption.map {
        repository.getMergedPagedList(sLoginManager.getUserIdOrEmpty(), it)
    }

    /**
     * `switchMap` stops following the previous sort's paged list once a new result arrives.
     */
    val modelList = pagedListResult.switchMap { it.pagedList }

    val networkState = pagedListResult.switchMap { it.networkState }

    fun hideRecentOpenContentsSyncGuide() {
        viewModelScope.launch {
            val userId = sLoginManager.getUserIdOrEmpty()
            val parameters = SetShowingLockerRecentReadSyncGuideUseCase.Params(userId, false)
            setShowingRecentReadSyncGuideUseCase.invoke(parameters)
            // Firing the event makes `recentListGuideVisibility` query the stored flag again, so
            // the guide disappears.
            refreshEvent.call()
        }
    }

    fun syncRecentRead() {
        viewModelScope.launch {
            // With no logged-in user, nothing is synced, invalidated or refreshed.
            val userId = sLoginManager.getUserId() ?: return@launch
            val parameters = SyncRecentReadListUseCase.Parameters(userID = userId)
            syncRecentReadListUseCase.invoke(parameters)
            // Invalidating reloads the current list with the synced data; a null anywhere in the
            // chain skips the reload.
            pagedListResult.value?.pagedList?.value?.dataSource?.invalidate()
            refreshEvent.call()
        }
    }

    /**
     * The `call()` at creation makes the guide visibility load on its first observation.
     */
    private val refreshEvent = SingleLiveEvent<Any>().apply { call() }

    val recentListGuideVisibility = refreshEvent.switchMap {
        liveData {
            val userId = sLoginManager.getUserIdOrEmpty()
            val parameter = GetShowingLockerRecentReadSyncGuideUseCase.Params(userId)
            val getShowingSyncGuideResult = getShowingRecentReadSyncGuideUseCase.invoke(parameter)
            // Missing data counts as false, so the guide stays hidden.
            emit(getShowingSyncGuideResult.data ?: false)
        }
    }
}
