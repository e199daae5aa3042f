/*
 * Holds the fetched hourly-free state and a once-a-second countdown of its remaining time as
 * LiveData for a lifecycle owner. On resume, updateState cancels any running countdown, fetches
 * the state in viewModelScope, records the fetch time and then runs startTimer in the same job.
 * The countdown subtracts the time elapsed since that fetch from the state's remainTime. When it
 * reaches zero it calls updateState again, which replaces the job. Pausing cancels the job, so
 * counting runs only between resume and pause.
 */
package com.naver.series.freebox.hourlyfree

import android.os.SystemClock

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope

import com.naver.series.core.architecture.usecase.dataOrNull
import com.naver.series.core.architecture.usecase.error
import com.naver.series.core.architecture.usecase.succeeded
import com.naver.series.extension.TAG
import com.naver.series.extension.toHourMinSec
import com.naver.series.extension.toSingleLiveEvent
import com.naver.series.freebox.hourlyfree.model.RemainTime

import dagger.hilt.android.lifecycle.HiltViewModel

import java.util.concurrent.TimeUnit

import javax.inject.Inject

import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.cancellable
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

import timber.log.Timber

@HiltViewModel
class HourlyFreeStateViewModel @Inject constructor(
    private val stateFetchingUseCase: HourlyFreeStateFetchingUseCase,
    private val pushSettingUseCase: HourlyFreePushSettingUseCase
) : ViewModel(), LifecycleObserver {

    private val mutableHourlyFreeState: MutableLiveData<HourlyFreeState> = MutableLiveData()
    val hourlyFreeState: LiveData<HourlyFreeState> = mutableHourlyFreeState

    private var timerJob: Job? = null
    private val mutableRemainTime = MutableLiveData(RemainTime())
    val remainTime: LiveData<RemainTime> = mutableRemainTime

    // elapsedRealtime() at the moment the current state was fetched
    private var lastUpdateTime: Long = 0L

    // Emits the remaining milliseconds once a second
    private val countDownFlow = flow {
        while (true) {
            mutableHourlyFreeState.value?.let {
                // With 90,000 ms remaining at fetch and 30,000 ms elapsed since, this emits
                // 60,000. Until a state is fetched nothing is emitted, but the loop keeps waiting.
                emit(it.remainTime - (SystemClock.elapsedRealtime() - lastUpdateTime))
            }
            delay(TimeUnit.SECONDS.toMillis(1L))
        }
    }

    val pushPopupMessage: LiveData<HourlyFreePushPopupMessage?> = hourlyFreeState
        .map { it.grandPopup }
        .toSingleLiveEvent()

    private suspend fun startTimer() {
        countDownFlow
            .cancellable()
            .onEach {
                // updateState cancels the job that runs this very collection and launches a fresh
                // fetch, so this countdown ends and a new one starts from the refreshed state.
                if (it <= 0) {
                    updateState()
                }
            }
            .map { remainTime ->
                if (remainTime <= 0L) {
                    // Any non-positive remainder is shown as a default RemainTime instead of being
                    // split into negative parts.
                    RemainTime()
                } else {
                    with(TimeUnit.MILLISECONDS.toHourMinSec(remainTime)) {
                        RemainTime(
                            hour = first.toInt(),
                            minute = second.toInt(),
                            second = third.toInt()
                        ).also {
                            Timber.tag(this@HourlyFreeStateViewModel.TAG).v("remain time : $it")
                        }
                    }
                }
            }
            .collect {
                mutableRemainTime.value = it
            }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun pauseTimer() {
        // Only the countdown stops and the state is kept. The next resume fetches again instead of
        // continuing.
        timerJob?.cancel()
    }

    suspend fun updateHourlyFreePushSetting(value: Boolean): Boolean {
        val result = pushSettingUseCase(value)
        // Failures are only logged, and callers see just the success flag.
        result.error()?.let { Timber.e(it) }
        return result.succeeded()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    @Deprecated("lifecycle-2.4.0이 릴리즈되면 OnLifecycleEvent를 repeatOnLifecycle로 대체해야함")
    fun updateState() {
        timerJob?.cancel()
        timerJob = viewModelScope.launch {
            // A failed fetch leaves the previous state and lastUpdateTime untouched, yet the timer
            // still starts, so an already expired state triggers another fetch on the first tick.
            stateFetchingUseCase(Unit)
                .takeIf { it.succeeded() }
                ?.dataOrNull
                ?.let { state ->
                    lastUpdateTime = SystemClock.elapsedRealtime()
                    mutableHourlyFreeState.value = state
                }
            // This never returns on its own because the countdown loop is endless, so the job ends
            // only when it is cancelled.
            startTimer()
        }
    }
}
