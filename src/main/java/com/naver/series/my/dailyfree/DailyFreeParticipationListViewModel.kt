/*
 * Loads the daily-free participation list once through a liveData block and exposes its loading,
 * network state, paged list and empty flags by switching onto that result; failures go to errors
 * as one-shot Events.
 */
package com.naver.series.my.dailyfree

import com.naver.series.core.architecture.usecase.exceptionOrNull
import com.naver.series.core.architecture.usecase.isSuccess
import apiresult.resultValue
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import androidx.lifecycle.switchMap
import com.naver.series.common.livedata.Event
import javax.inject.Inject
import livedata.LiveDataFactory

class DailyFreeParticipationListViewModel @Inject constructor(
    private val useCase: GetDailyFreeParticipationListUseCase
) : ViewModel() {

    private val error = MutableLiveData<Event<Exception>>()
    val errors: LiveData<Event<Exception>> = error

    /**
     * The block starts only once a derived stream is observed.
     */
    private val pagedResult = liveData {
        val result = useCase.execute(Unit)
        if (result.isSuccess) {
            emit(result.resultValue())
        } else {
            // On failure nothing is emitted, so the four derived streams stay without a value.
            result.exceptionOrNull()?.let { error.value = Event(it) }
        }
    }

    val loading = pagedResult.switchMap { it?.loading }
    val networkState = pagedResult.switchMap { it?.networkState }
    val pagedList = pagedResult.switchMap { it?.pagedList }
    val empty = pagedResult.switchMap { it?.empty }

    fun refresh() {
        pagedList.value?.s()?.d()
    }
}
