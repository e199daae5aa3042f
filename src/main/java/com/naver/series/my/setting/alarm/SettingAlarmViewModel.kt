/*
 * Backs the alarm settings screen by mirroring push preferences from DefaultSharedPreference into
 * one SettingAlarmUiState and sending toggle changes to the server through
 * UpdatePushSettingUseCase. Every update method is a suspend call that returns true on success.
 * Each one goes through getPushSettingResult, which publishes failures on errorFlow. Only the
 * event and night-event updates write the server's answer back into uiState and emit it on
 * pushInfoFlow or nightPushFlow. The other toggles change in uiState only when their preference
 * flow emits.
 */
package com.naver.series.my.setting.alarm

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.naver.series.core.architecture.usecase.DataResult
import com.naver.series.core.architecture.usecase.dataOrNull
import com.naver.series.core.architecture.usecase.errorOrNull
import com.naver.series.core.architecture.usecase.isSuccess
import com.naver.series.core.preference.DefaultSharedPreference
import com.naver.series.domain.alarm.GetUserPushInfoUseCase
import com.naver.series.domain.alarm.UpdatePushSettingUseCase
import com.naver.series.domain.model.notification.PushSettings
import com.naver.series.domain.model.push.PushInfo
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

@HiltViewModel
class SettingAlarmViewModel @Inject constructor(
    private val getUserPushInfoUseCase: GetUserPushInfoUseCase,
    private val updatePushSettingUseCase: UpdatePushSettingUseCase,
    private val defaultSharedPreference: DefaultSharedPreference,
) : ViewModel() {

    /**
     * Each writer uses update with copy on its own fields, so collectors and update callbacks
     * running at the same time do not overwrite each other's fields.
     */
    private val mutableUiState = MutableStateFlow(SettingAlarmUiState())
    val uiState = mutableUiState.asStateFlow()

    /**
     * These use the default MutableSharedFlow settings, with no replay and no buffer. A value
     * emitted while nothing collects is dropped, and emit suspends until every current collector
     * has taken the value. The screen must already be collecting to see results.
     */
    private val mutablePushInfoFlow = MutableSharedFlow<PushInfo>()
    val pushInfoFlow: SharedFlow<PushInfo> = mutablePushInfoFlow

    private val mutableNightPushFlow = MutableSharedFlow<Boolean>()
    val nightPushFlow: SharedFlow<Boolean> = mutableNightPushFlow

    /**
     * Gets errors from failed updates, except InterruptedException, which getPushSettingResult
     * filters out.
     */
    private val mutableErrorFlow = MutableSharedFlow<Exception>()
    val errorFlow: SharedFlow<Exception> = mutableErrorFlow

    /**
     * Preference collectors start before the fetch, so the screen receives stored values whether
     * or not a token exists.
     */
    init {
        observePreferences()
        fetchPushInfoIfTokenPresent()
    }

    /**
     * Runs in viewModelScope, so it is cancelled when the ViewModel is cleared. The DataResult is
     * not read here, so a failure on this path never reaches errorFlow.
     */
    private fun fetchPushInfo(token: String) {
        viewModelScope.launch {
            getUserPushInfoUseCase.executeSafely(Unit)
        }
    }

    /**
     * For updates that only report success: with no onSuccess step, the result is just the
     * Boolean.
     */
    private suspend fun handleDataResultNoSuccess(
        onUpdate: suspend () -> DataResult<PushInfo?>,
    ) = getPushSettingResult(onUpdate, null)

    // Runs the update; on failure logs and publishes the error (except interruptions) and returns false.
    private suspend fun getPushSettingResult(
        onUpdate: suspend () -> DataResult<PushInfo?>,
        onSuccess: (suspend (PushInfo?) -> Unit)?,
    ): Boolean {
        // The lambda runs in the caller's coroutine, so the network call finishes before this
        // method decides the outcome.
        val result = onUpdate()
        if (!result.isSuccess) {
            // A failure whose error is null also passes this check. It is logged, but nothing
            // reaches errorFlow because of the null-safe run.
            if (result.errorOrNull !is InterruptedException) {
                Timber.e(result.errorOrNull)
                result.errorOrNull?.run { mutableErrorFlow.emit(this) }
            }
            // An InterruptedException failure returns false silently, with no log and no emission.
            return false
        } else {
            // onSuccess may suspend on a SharedFlow emit, and the caller gets true only after it
            // finishes.
            onSuccess?.invoke(result.dataOrNull)
        }
        return true
    }

    private fun fetchPushInfoIfTokenPresent() {
        // With no stored token the fetch is skipped, while the preference flows started in init
        // keep running.
        val token = defaultSharedPreference.pushToken ?: return
        fetchPushInfo(token)
    }

    private fun observePreferences() {
        // Example: with night enabled in state, an event emission of false sets night to false. A
        // later emission of true keeps night false until the night preference flow emits again.
        defaultSharedPreference.listenEventPush()
            .onEach { isOn ->
                mutableUiState.update { state ->
                    // Turning event push off also turns the night event push off.
                    state.copy(
                        eventPushEnabled = isOn,
                        eventAtNightPushEnabled = if (isOn) state.eventAtNightPushEnabled else false
                    )
                }
            }.launchIn(viewModelScope)
        // Sets the night flag without checking eventPushEnabled. If a night value of true arrives
        // after event was turned off, night shows true.
        defaultSharedPreference.listenEventPushAtNight()
            .onEach { isOn ->
                mutableUiState.update { state ->
                    state.copy(
                        eventAtNightPushEnabled = isOn
                    )
                }
            }.launchIn(viewModelScope)
        // The agree dates are copied as the preference provides them, with no formatting here.
        defaultSharedPreference.listenEventPushAgreeDate()
            .onEach {
                mutableUiState.update { state ->
                    state.copy(
                        eventPushAgreeDate = it
                    )
                }
            }
            .launchIn(viewModelScope)
        defaultSharedPreference.getEventPushAtNightAgreeDate()
            .onEach {
                mutableUiState.update { state ->
                    state.copy(eventPushAtNightAgreeDate = it)
                }
            }
            .launchIn(viewModelScope)
        // The remaining collectors follow one pattern: one preference flow per toggle, each
        // writing only its own field.
        defaultSharedPreference.listenAutoPassPush()
            .onEach { isOn ->
                mutableUiState.update { state ->
                    state.copy(
                        autoPassPushEnabled = isOn
                    )
                }
            }.launchIn(viewModelScope)
        defaultSharedPreference.listenConcernPush()
            .onEach { isOn ->
                mutableUiState.update { state ->
                    state.copy(
                        concernPushEnabled = isOn
                    )
                }
            }.launchIn(viewModelScope)
        defaultSharedPreference.listenConcernEventPush()
            .onEach { isOn ->
                mutableUiState.update { state ->
                    state.copy(
                        concernEventPushEnabled = isOn
                    )
                }
            }.launchIn(viewModelScope)
        defaultSharedPreference.listenDailyFreePush(false)
            .onEach { isOn ->
                mutableUiState.update { state ->
                    state.copy(
                        dailyFreePushEnabled = isOn
                    )
                }
            }.launchIn(viewModelScope)
        defaultSharedPreference.listenHourlyFreePush()
            .onEach { isOn ->
                mutableUiState.update { state ->
                    state.copy(
                        hourlyFreePushEnabled = isOn
                    )
                }
            }.launchIn(viewModelScope)
        defaultSharedPreference.listenRewardCookiePieceMissionPush()
            .onEach { isOn ->
                mutableUiState.update { state ->
                    state.copy(
                        rewardMissionPushEnabled = isOn
                    )
                }
            }.launchIn(viewModelScope)
        defaultSharedPreference.listenRewardCookiePieceBalancePush()
            .onEach { isOn ->
                mutableUiState.update { state ->
                    state.copy(
                        rewardBalancePushEnabled = isOn
                    )
                }
            }.launchIn(viewModelScope)
        defaultSharedPreference.listenRewardCookiePieceStreakPush()
            .onEach { isOn ->
                mutableUiState.update { state ->
                    state.copy(
                        rewardStreakPushEnabled = isOn
                    )
                }
            }.launchIn(viewModelScope)
        defaultSharedPreference.listenExtinctionFreeCookiesPush()
            .onEach { isOn ->
                mutableUiState.update { state ->
                    state.copy(
                        extinctionPushEnabled = isOn
                    )
                }
            }.launchIn(viewModelScope)
    }

    /**
     * Changes only local state, with no preference write and no server call.
     */
    fun setPushEnabled(enabled: Boolean) {
        mutableUiState.update {
            it.copy(deviceAlarmEnabled = enabled)
        }
    }

    /**
     * Sends both flags so the server keeps the same rule observePreferences applies. Turning on
     * with night true sends (true, true); turning off sends (false, false) whatever the current
     * night value is.
     */
    suspend fun updateEventPush(enabled: Boolean): Boolean = getPushSettingResult({
        val isNightEventEnabled = if (enabled)
            uiState.value.eventAtNightPushEnabled
        else
            false
        updatePushSettingUseCase.executeSafely(
            PushSettings(
                eventPush = enabled,
                nightEventPush = isNightEventEnabled
            )
        )
    }) { info ->
        info?.run {
            // Uses the server's returned night flag, which can differ from the value that was
            // sent.
            mutableUiState.update {
                it.copy(
                    eventAtNightPushEnabled = isEventPushAtNight
                )
            }
            // Suspends until all pushInfoFlow collectors receive the info, so the Boolean result
            // waits for them.
            mutablePushInfoFlow.emit(this)
        }
    }

    /**
     * Only nightEventPush is set here. The event push state is not sent.
     */
    suspend fun updateEventAtNightPush(enabled: Boolean): Boolean = getPushSettingResult({
        updatePushSettingUseCase.executeSafely(
            PushSettings(nightEventPush = enabled)
        )
    }) { info ->
        info?.run {
            mutableUiState.update { state ->
                state.copy(
                    eventAtNightPushEnabled = isEventPushAtNight
                )
            }
            // Emits the server's night value, not the requested one, so collectors see what the
            // server actually stored.
            mutableNightPushFlow.emit(isEventPushAtNight)
        }
    }

    /**
     * Like the setters below, this reports only success or failure. The matching uiState field
     * follows its preference flow, not this result.
     */
    suspend fun updateEventExtinctionFreeCookies(enabled: Boolean): Boolean =
        handleDataResultNoSuccess {
            updatePushSettingUseCase.executeSafely(
                PushSettings(extinctionFreeCookiePush = enabled)
            )
        }

    /**
     * A false result means the failure has already been logged and published on errorFlow, unless
     * it was an interruption.
     */
    suspend fun setAutoPassAlarm(enabled: Boolean): Boolean =
        handleDataResultNoSuccess {
            updatePushSettingUseCase.executeSafely(
                PushSettings(autoPassPush = enabled)
            )
        }

    suspend fun setDailyFreeAlarm(enabled: Boolean): Boolean =
        handleDataResultNoSuccess {
            updatePushSettingUseCase.executeSafely(
                PushSettings(dailyFreePush = enabled)
            )
        }

    suspend fun setHourlyFreeAlarm(enabled: Boolean): Boolean =
        handleDataResultNoSuccess {
            updatePushSettingUseCase.executeSafely(
                PushSettings(hourlyFreePush = enabled)
            )
        }

    /**
     * Unlike the other setters, this runs on Dispatchers.IO, and the caller resumes on its own
     * dispatcher afterwards.
     */
    suspend fun updateConcernEventPush(enabled: Boolean): Boolean = withContext(Dispatchers.IO) {
        handleDataResultNoSuccess {
            updatePushSettingUseCase.executeSafely(
                PushSettings(concernEventPush = enabled)
            )
        }
    }

    /**
     * Same IO switch as updateConcernEventPush, with the same Boolean contract.
     */
    suspend fun updateConcernPush(enabled: Boolean): Boolean = withContext(Dispatchers.IO) {
        handleDataResultNoSuccess {
            updatePushSettingUseCase.executeSafely(
                PushSettings(concernPush = enabled)
            )
        }
    }

    /**
     * Sends only the balance flag. The other reward flags are handled by their own setters.
     */
    suspend fun setRewardCookiePieceBalancePush(enabled: Boolean): Boolean =
        handleDataResultNoSuccess {
            updatePushSettingUseCase.executeSafely(
                PushSettings(rewardCookiePieceBalancePush = enabled)
            )
        }

    suspend fun setRewardCookiePieceStreakPush(enabled: Boolean): Boolean =
        handleDataResultNoSuccess {
            updatePushSettingUseCase.executeSafely(
                PushSettings(rewardCookiePieceStreakPush = enabled)
            )
        }

    /**
     * Mission flag counterpart, following the same pattern as the balance and streak setters.
     */
    suspend fun setRewardCookiePieceMissionPush(enabled: Boolean): Boolean =
        handleDataResultNoSuccess {
            updatePushSettingUseCase.executeSafely(
                PushSettings(rewardCookiePieceMissionPush = enabled)
            )
        }
}
