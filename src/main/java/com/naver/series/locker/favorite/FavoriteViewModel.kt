/*
 * Turns two filter LiveData into a paged favorites list and its network state, and updates push
 * alarms on the server. Each trigger emission runs one repository query, and switchMap splits the
 * resulting PagedListResult into the two exposed LiveData. The suspend functions make their
 * blocking calls on the IO dispatcher and return a Boolean outcome.
 */
package com.naver.series.locker.favorite

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.switchMap
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import androidx.paging.PagedList

import com.naver.series.common.livedata.PreparedDataTrigger
import com.naver.series.core.network.exception.SeriesApiException
import com.naver.series.data.repository.alarm.PushSettingRepository
import com.naver.series.domain.model.badge.ServiceType
import com.naver.series.domain.model.notification.PushSettings
import com.naver.series.home.common.ListOptions
import com.naver.series.home.model.FavoriteItem
import com.naver.series.repository.remote.LegacySeriesApiService
import com.naver.series.repository.remote.PagedListResult
import com.naver.series.repository.remote.model.NetworkState

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import timber.log.Timber

@HiltViewModel
class FavoriteViewModel @Inject constructor(
    private val favoriteContentsRepo: FavoriteContentsRepository,
    private val pushSettingRepo: PushSettingRepository,
    private val apiService: LegacySeriesApiService
) : ViewModel(), LifecycleObserver {

    val serviceTypeFilter: MutableLiveData<ListOptions.SortTypeUiState> = MutableLiveData<ListOptions.SortTypeUiState>()
    val sortOrderType: MutableLiveData<ListOptions.SortTypeUiState> = MutableLiveData<ListOptions.SortTypeUiState>()

    private val preparedDataTrigger: PreparedDataTrigger =
        PreparedDataTrigger.sources(serviceTypeFilter, sortOrderType)

    /**
     * Reads both filters' current values when the trigger fires, so sortOrderType must already
     * hold a value or the !! throws. Both switchMaps below share this one instance.
     */
    private val favoriteResult: LiveData<PagedListResult<FavoriteItem>> =
        preparedDataTrigger.map {
            val type = ServiceType.getType(serviceTypeFilter.value?.name)
            favoriteContentsRepo.favoriteContentsList(type, sortOrderType.value!!)
        }

    /**
     * switchMap drops the previous result's list, so observers only see pages of the latest query.
     */
    val favoriteListLiveData: LiveData<PagedList<FavoriteItem>> =
        favoriteResult.switchMap(::selectPagedList)

    val networkState: LiveData<NetworkState> = favoriteResult.switchMap(::selectNetworkState)

    private fun selectPagedList(result: PagedListResult<FavoriteItem>): LiveData<PagedList<FavoriteItem>> {
        return result.pagedList
    }

    private fun selectNetworkState(result: PagedListResult<FavoriteItem>): LiveData<NetworkState> {
        return result.networkState
    }

    /**
     * Returns true when the repository returns a non-null result for the enabled settings.
     */
    suspend fun enableConcernPushSetting() = withContext(Dispatchers.IO) {
        pushSettingRepo.updatePushSettings(PushSettings(true)) != null
    }

    /**
     * Runs on ON_START of any lifecycle this is added to as an observer, and does nothing while no
     * list is loaded.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun invalidate() {
        favoriteListLiveData.value?.dataSource?.invalidate()
    }

    /**
     * Acts on the trigger feeding favoriteResult, rather than on the current page source as
     * invalidate does.
     */
    fun reload() {
        preparedDataTrigger.force()
    }

    suspend fun updateFavoriteAlarm(
        contentsNo: Int,
        alarmOnOff: Boolean
    ): Boolean = withContext(Dispatchers.IO) {
        // Stays false unless the call completes with a successful HTTP response, and exceptions
        // are logged and swallowed. For example, (42, true) calls setFavoritePushOn(42).
        var result = false
        try {
            val response = when (alarmOnOff) {
                true -> apiService.setFavoritePushOn(contentsNo)
                false -> apiService.setFavoritePushOff(contentsNo)
            }
            result = with(response.execute()) {
                if (isSuccessful) {
                    true
                } else {
                    Timber.e(SeriesApiException(this))
                    false
                }
            }
        } catch (e: Exception) {
            Timber.e(e)
        }
        return@withContext result
    }
}
