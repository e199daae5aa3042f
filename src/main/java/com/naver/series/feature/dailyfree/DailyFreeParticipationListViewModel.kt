/*
 * Loads the participation list once and splits the paged result into paged-list, network-state and
 * emptiness streams for the screen. Failures are reported as one-shot error events. The daily-free
 * push preference is mirrored as a StateFlow.
 */
package com.naver.series.feature.dailyfree

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import com.naver.series.core.architecture.usecase.dataOrNull
import com.naver.series.core.architecture.usecase.exceptionOrNull
import com.naver.series.core.architecture.usecase.isSuccess
import com.naver.series.core.preference.DefaultSharedPreference
import com.naver.series.data.model.common.PagedListResult
import com.naver.series.data.model.network.my.DailyFreeParticipationItemResponse
import com.naver.series.extension.android.livedata.Event
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn

@HiltViewModel
class DailyFreeParticipationListViewModel @Inject constructor(
    private val useCase: DailyFreeParticipationListUseCase,
    private val seriesPreferences: DefaultSharedPreference
) : ViewModel() {

    private val mutableErrorEvents = MutableLiveData<Event<Exception>>()
    val errorEvents: LiveData<Event<Exception>> = mutableErrorEvents

    /**
     * The block runs once the stream is first observed. On success it emits the data, which may be
     * null. On failure it posts the exception as an event and emits nothing, so the derived
     * streams get no value.
     */
    private val pagedListResult = liveData<PagedListResult<DailyFreeParticipationItemResponse>?> {
        useCase(Unit).apply {
            if (isSuccess) {
                emit(dataOrNull)
            } else {
                exceptionOrNull?.let { mutableErrorEvents.value = Event(it) }
            }
        }
    }

    /**
     * A null result maps to no source, so these streams stay without a value.
     */
    val pagedList = pagedListResult.switchMap { it?.pagedList }
    val networkState = pagedListResult.switchMap { it?.networkState }
    val isEmptyState = pagedListResult.switchMap { it?.isEmpty }

    /**
     * Invalidating the current data source makes paging build a fresh list. Before any list has
     * arrived, this does nothing.
     */
    fun invalidatePagedList() {
        pagedList.value?.dataSource?.invalidate()
    }

    /**
     * Collected eagerly in viewModelScope and starting from false, so the value is kept current
     * even before the screen observes it.
     */
    val pushEnabledState: StateFlow<Boolean> = seriesPreferences.listenDailyFreePush(
        false
    ).stateIn(
        scope = viewModelScope,
        started = SharingStarted.Eagerly,
        initialValue = false
    )
}
