/*
 * Supplies the logged-in user's saved notifications as a paged list, plus a boolean LiveData and
 * the user id. One result is built when first observed, pairing a paged DAO query with a
 * MutableLiveData handed to the boundary callback. pagedList and newFlag both switchMap from that
 * single result, so they share one query. setLastSavedNotificationCount records the visit time on
 * its own.
 */
package com.naver.series.feature.savednotification

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import androidx.paging.LivePagedListBuilder

import com.naver.series.core.database.notification.SavedNotificationDataDao
import com.naver.series.core.device.clock.ServiceClock
import com.naver.series.core.network.paging.EmptyCheckBoundaryCallback
import com.naver.series.domain.member.ListenLoginStateUseCase
import com.naver.series.domain.my.SetLastSavedNotificationVisitTimeUseCase
import com.naver.series.login.SeriesLoginManager

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

@HiltViewModel
class SavedNotificationViewModel @Inject constructor(
    listenLoginStateUseCase: ListenLoginStateUseCase,
    private val setLastSavedNotificationVisitTimeUseCase: SetLastSavedNotificationVisitTimeUseCase,
    private val serviceClock: ServiceClock,
    private val seriesLoginManager: SeriesLoginManager,
    private val savedNotificationDataDao: SavedNotificationDataDao
) : ViewModel() {

    /**
     * The builder block runs once the LiveData becomes active, so the query is created on first
     * observation, not in the constructor.
     */
    private val pagedListResult = liveData {
        emit(createSavedNotificationResult())
    }

    val pagedList = pagedListResult.switchMap {
        it.pagedList
    }

    /**
     * Mirrors the result's isEmpty LiveData, which starts as false.
     */
    val newFlag: LiveData<Boolean> = pagedListResult.switchMap {
        it.isEmpty
    }

    /**
     * Started eagerly in viewModelScope, so it collects login state from construction on and holds
     * null until the first state arrives.
     */
    val userIdFlow: StateFlow<String?> = listenLoginStateUseCase.invoke(Unit)
        .map { it.userId }
        .stateIn(viewModelScope, SharingStarted.Eagerly, null)

    private fun createSavedNotificationResult(): SavedNotificationResult {
        val isEmpty = MutableLiveData(false)

        // The user id and current time are read once here, and pages of 20 items are loaded from
        // the DAO.
        val pagedList = LivePagedListBuilder(
            savedNotificationDataDao.getDataPaged(
                seriesLoginManager.getUserId() ?: "",
                serviceClock.getCurrentTimeMillis()
            ),
            20
        )
            .setBoundaryCallback(EmptyCheckBoundaryCallback(isEmpty))
            .build()

        return SavedNotificationResult(pagedList, isEmpty)
    }

    fun setLastSavedNotificationCount() {
        viewModelScope.launch {
            setLastSavedNotificationVisitTimeUseCase.executeSafely(Unit)
        }
    }
}
