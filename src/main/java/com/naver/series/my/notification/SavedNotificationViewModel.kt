/*
 * Exposes a paged list of saved notifications read from the database, a badge-visibility flag and
 * the current user id. One NotificationState is built when state first becomes active. Both
 * notifications and badgeVisible switch onto that state's own LiveData, so they share a single
 * paging source and a single badge holder. refresh records the visit time in viewModelScope.
 */
package com.naver.series.my.notification

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import com.naver.series.domain.repository.concern.ConcernRepository
import com.naver.series.repository.database.SeriesDatabase
import com.naver.series.repository.model.SavedNotificationData
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import com.naver.series.domain.member.ListenLoginStateUseCase
import androidx.paging.LivePagedListBuilder
import androidx.paging.PagedList
import source.Balance
import visit.SetVisitTimeUseCase
import javax.inject.Inject

class SavedNotificationViewModel @Inject constructor(
    listenLoginStateUseCase: ListenLoginStateUseCase,
    private val setLastSavedNotificationVisitTimeUseCase: SetVisitTimeUseCase
) : ViewModel() {
    /**
     * Runs once the first observer arrives, and both public streams read from this one emitted
     * state.
     */
    private val state: LiveData<NotificationState> = liveData {
        emit(stateOf())
    }

    val notifications: LiveData<PagedList<SavedNotificationData>> =
        state.switchMap { it.notifications }

    val badgeVisible: LiveData<Boolean> =
        state.switchMap { it.badgeVisible }

    /**
     * Starts collecting at once and stays hot for the ViewModel's lifetime; the value is null
     * until the login stream emits.
     */
    val userIdFlow = listenLoginStateUseCase.execute(Unit).map { it.userId() }
        .stateIn(viewModelScope, SharingStarted.Eagerly, null)

    private fun stateOf(): NotificationState {
        // Starts hidden, and the same instance goes to the boundary callback and into the returned
        // state, so changes the callback makes reach observers of badgeVisible.
        val badgeVisible = MutableLiveData(false)

        val databaseFactory =
            Balance.create(SeriesDatabase.getInstance().savedNotificationDao())

        // pages of 20 notifications
        val pagedList =
            LivePagedListBuilder(databaseFactory, 20)
                .setBoundaryCallback(ConcernRepository(badgeVisible))
                .build()
        return NotificationState(
            notifications = pagedList,
            badgeVisible = badgeVisible
        )
    }

    fun refresh() {
        viewModelScope.launch { setLastSavedNotificationVisitTimeUseCase.setLastVisitTime(Unit) }
    }
}
