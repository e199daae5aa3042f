/*
 * Keeps the latest hourly free state and turns it into a ticket with a remaining time that counts
 * down once per second. A successful fetch saves the SystemClock.elapsedRealtime() of the sync in
 * the SavedStateHandle and then publishes the new state. Each new state restarts the countdown
 * through flatMapLatest. When the countdown goes below zero it fetches again, and the new state
 * starts a fresh timer. Nothing is emitted until reloadState or a refetch succeeds.
 */
package com.naver.series.feature.freebox.hourlyfree

import android.os.SystemClock
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.naver.series.core.architecture.usecase.dataOrNull
import com.naver.series.domain.freebox.hourlyfree.GetHourlyFreeStateUseCase
import com.naver.series.domain.model.freebox.hourlyfree.HourlyFreeState
import com.naver.series.extension.kotlin.toHoursMinutesSeconds
import com.naver.series.feature.freebox.hourlyfree.model.HourlyFreeRemainTime
import com.naver.series.feature.freebox.uistate.FreeBoxTabUserState
import dagger.hilt.android.lifecycle.HiltViewModel
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

@HiltViewModel
class HourlyFreeStateViewModel @Inject constructor(
    private val savedState: SavedStateHandle,
    private val hourlyFreeStateUseCase: GetHourlyFreeStateUseCase
) : ViewModel() {

    companion object {
        private const val KEY_SYNC_TIMESTAMP = "sync_timestamp"
    }

    /**
     * Null until the first successful fetch, so both public flows stay silent until then.
     */
    private val stateFlow = MutableStateFlow<HourlyFreeState?>(null)
    /**
     * Sync time in elapsedRealtime milliseconds, held in saved state; it defaults to 0 before any
     * fetch.
     */
    private val syncTimestamp = savedState.getStateFlow(KEY_SYNC_TIMESTAMP, 0L)

    val hourlyFreeStateFlow: Flow<HourlyFreeState> = stateFlow.filterNotNull()

    val hourlyFreeTicketFlow: Flow<FreeBoxTabUserState.HourlyFreeTicket> = stateFlow
        .filterNotNull()
        .flatMapLatest { hourlyFreeStateTimer(it) }
        .map {
            val state = stateFlow.first()
            // A zero countdown gives a default, empty remaining time.
            if (it <= 0L) {
                FreeBoxTabUserState.HourlyFreeTicket(
                    state,
                    HourlyFreeRemainTime()
                )
            } else {
                TimeUnit.MILLISECONDS.toHoursMinutesSeconds(it).let { (hour, minute, second) ->
                    FreeBoxTabUserState.HourlyFreeTicket(
                        state,
                        HourlyFreeRemainTime(hour.toInt(), minute.toInt(), second.toInt())
                    )
                }
            }
        }

    /**
     * Emits remainTime minus the time since the last sync, once per second; the flow ends after it
     * triggers a refetch.
     */
    private fun hourlyFreeStateTimer(state: HourlyFreeState) = flow {
        var remain = state.remainTime
        var elapsed = getElapsedTimeInternal()

        /*
         * 무한 타이머로 HourlyFree에서 사용할 initial ticket state를 emit할 수 있다.
         * ticket을 새로 발급받을 수 있는 경우에 다시 API를 호출하여 먼저 발급된 티켓을 발급받도록 한다.
         **/
        while (true) {
            val differ = remain - elapsed
            // With remain 60000 and elapsed 59500, 500 is emitted; one second later elapsed is
            // 60500, differ is -500, and the state is refetched.
            if (differ < 0L) {
                // If the fetch fails, stateFlow is unchanged and no timer runs until reloadState.
                fetchAndUpdateStateInternal()
                return@flow
            }

            emit(differ)
            delay(TimeUnit.SECONDS.toMillis(1))
            remain = state.remainTime
            elapsed = getElapsedTimeInternal()
        }
    }

    private suspend fun fetchAndUpdateStateInternal() {
        hourlyFreeStateUseCase(Unit)
            .dataOrNull()
            ?.let {
                // The timestamp is set before the state so the timer started by the new state
                // reads the new sync time.
                savedState[KEY_SYNC_TIMESTAMP] = SystemClock.elapsedRealtime()
                stateFlow.value = it
            }
    }

    private suspend fun getElapsedTimeInternal(): Long {
        return SystemClock.elapsedRealtime() - syncTimestamp.first()
    }


    fun reloadState() {
        viewModelScope.launch {
            fetchAndUpdateStateInternal()
        }
    }
}
