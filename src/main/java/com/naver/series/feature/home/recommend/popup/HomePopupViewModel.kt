package com.naver.series.feature.home.recommend.popup

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.naver.series.core.architecture.usecase.exceptionOrNull
import com.naver.series.core.architecture.usecase.isSuccess
import com.naver.series.core.architecture.usecase.requireData
import com.naver.series.core.device.clock.ServiceClock
import com.naver.series.domain.model.push.PushInfo
import com.naver.series.domain.recommend.ListenHomePopupUseCase
import com.naver.series.domain.recommend.UpdateDoNotShowPopupDateUseCase
import com.naver.series.domain.recommend.UpdateEventPushSettingUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Runs a home popup sequence that shows one popup at a time. The current popup and a completion
 * flag are kept in SavedStateHandle, so they survive recreation. Each step is chosen from the
 * latest loaded promotion state.
 */
@HiltViewModel
class HomePopupViewModel @Inject constructor(
    listenHomePromotionUseCase: ListenHomePopupUseCase,
    private val updateEventPushSettingUseCase: UpdateEventPushSettingUseCase,
    private val updateDoNotShowPopupDateUseCase: UpdateDoNotShowPopupDateUseCase,
    private val savedStateHandle: SavedStateHandle,
    private val serviceClock: ServiceClock
) : ViewModel() {
    /**
     * Keys in savedStateHandle for the completion flag and the popup shown now.
     */
    companion object {
        private const val POPUP_SEQUENCE_COMPLETE = "popup_sequence_complete"
        private const val POPUP_CURRENT = "popup_current"
    }
    /**
     * Starts false until the screen calls setOSNotificationSetting. Each distinct value re-queries
     * the listen use case.
     */
    private val osNotificationSettingState = MutableStateFlow(false)

    /**
     * flatMapLatest cancels the listen flow for the old setting when a new value arrives, so only
     * the newest setting feeds the UI state.
     */
    private val eventPushFlow = osNotificationSettingState.flatMapLatest {
        listenHomePromotionUseCase.invoke(ListenHomePopupUseCase.Parameters(osNotificationSetting = it))
    }

    private val homePopupSequenceCompleteState =
        savedStateHandle.getStateFlow(POPUP_SEQUENCE_COMPLETE, false)
    private val currentPopupState = savedStateHandle.getStateFlow<HomePopupType?>(POPUP_CURRENT, null)
    /**
     * Once the sequence is complete this emits null, even if POPUP_CURRENT still holds a popup.
     */
    val currentPopupType: Flow<HomePopupType?> = combine(
        homePopupSequenceCompleteState,
        currentPopupState
    ) { isComplete, currentPopup ->
        // 팝업 노출이 완료되거나 팝업이 없으면 null 반환
        if (isComplete || currentPopup == null) null
        else currentPopup
    }

    /**
     * The upstream runs only while something collects. New collectors see Loading until the first
     * result is mapped.
     */
    val homePopupUiState = eventPushFlow
        .map {
            HomePopupUiState.Loaded(
                frontBannerList = it.frontBannerList,
                eventPushSettings = it.eventPushSetting,
                osNotificationSetting = it.osNotificationSetting,
                doNotShowEventPushPopupUntil = it.doNotShowEventPushPopupUntil
            )
        }
        .catch<HomePopupUiState> {
            // An upstream failure is logged and becomes a single Error value instead of reaching
            // collectors as an exception.
            Timber.e(it)
            emit(HomePopupUiState.Error(it))
        }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(), HomePopupUiState.Loading)

    /**
     * There is no replay, so a result emitted while nothing collects is dropped.
     */
    private val _eventPushSettingResult = MutableSharedFlow<PushInfo>()
    val eventPushSettingResult: Flow<PushInfo> = _eventPushSettingResult

    /**
     * Checks popups in priority order: event push, OS notification, front banner, and finally
     * ML_CRM, so the first popup is never null. For example, with eventPushSettings false, the
     * do-not-show time at 1000 and now at 2000, it returns EVENT_PUSH. If the do-not-show time
     * were 3000, it would fall through to the next check.
     */
    private fun resolveFirstPopup(state: HomePopupUiState.Loaded): HomePopupType {
        val shouldShowEventPushPopup =
            state.eventPushSettings == false &&
                state.doNotShowEventPushPopupUntil <= serviceClock.getCurrentTimeMillis()
        return when {
            shouldShowEventPushPopup -> HomePopupType.EVENT_PUSH
            else -> resolveOsNotificationPopup(state)
        } ?: HomePopupType.ML_CRM
    }

    /**
     * Uses the same doNotShowEventPushPopupUntil timestamp as the event push check.
     */
    private fun resolveOsNotificationPopup(state: HomePopupUiState.Loaded): HomePopupType? {
        val shouldShowOsNotificationPopup =
            state.osNotificationSetting == false &&
                state.doNotShowEventPushPopupUntil <= serviceClock.getCurrentTimeMillis()
        return when {
            shouldShowOsNotificationPopup -> HomePopupType.OS_NOTIFICATION
            else -> resolveFrontBannerPopup(state)
        }
    }

    private fun resolveFrontBannerPopup(state: HomePopupUiState.Loaded): HomePopupType? {
        // A null list and an empty list both mean there is no banner popup.
        val shouldShowFrontBannerPopup = state.frontBannerList.isNullOrEmpty().not()
        return when {
            shouldShowFrontBannerPopup -> HomePopupType.FRONT_BANNER
            else -> null
        }
    }

    /**
     * If a current popup was restored from saved state, this call moves past it instead of showing
     * it again.
     */
    init {
        moveToNextPopup()
    }

    fun setEventPushAtNight(allowEventPushAtNight: Boolean) {
        updateEventPushSetting(UpdateEventPushSettingUseCase.Parameters.Allow(allowEventPushAtNight))
    }

    fun disallowEventPush() {
        updateEventPushSetting(UpdateEventPushSettingUseCase.Parameters.Disallow)
    }

    /**
     * A successful result is sent to eventPushSettingResult. A failure is only logged.
     */
    private fun updateEventPushSetting(param: UpdateEventPushSettingUseCase.Parameters) {
        viewModelScope.launch {
            val result = updateEventPushSettingUseCase.executeSafely(param)
            if (result.isSuccess) {
                _eventPushSettingResult.emit(result.requireData())
            } else {
                Timber.e(result.exceptionOrNull())
            }
        }
    }

    /**
     * Each call moves one step through the sequence. Collectors see the change through
     * currentPopupType.
     */
    fun moveToNextPopup() {
        viewModelScope.launch {
            // Suspends until the state is no longer Loading; first() also subscribes, which starts
            // the WhileSubscribed upstream. An Error ends the sequence.
            val state = homePopupUiState.first { it !is HomePopupUiState.Loading } as? HomePopupUiState.Loaded
                ?: return@launch savedStateHandle.set(POPUP_SEQUENCE_COMPLETE, true)

            // No current popup means the sequence has not started yet, so the first popup is
            // stored and the call ends.
            val currentPopupType = currentPopupState.first() ?: return@launch savedStateHandle.set(
                POPUP_CURRENT,
                resolveFirstPopup(state)
            )

            // Each popup resumes the chain after itself. For example, from EVENT_PUSH with OS
            // notifications allowed and no banners, the next popup is null, which ends the
            // sequence.
            val nextPopupType = when (currentPopupType) {
                HomePopupType.EVENT_PUSH -> resolveOsNotificationPopup(state)
                HomePopupType.OS_NOTIFICATION -> resolveFrontBannerPopup(state)
                HomePopupType.FRONT_BANNER -> HomePopupType.ML_CRM
                HomePopupType.ML_CRM -> null
            }
            // The completion flag is set before POPUP_CURRENT is cleared.
            nextPopupType ?: run { savedStateHandle.set(POPUP_SEQUENCE_COMPLETE, true) }
            savedStateHandle.set(POPUP_CURRENT, nextPopupType)
        }
    }

    fun setOSNotificationSetting(isAllowed: Boolean) {
        viewModelScope.launch {
            // MutableStateFlow ignores a value equal to the current one, so repeating the same
            // setting does not reload anything.
            osNotificationSettingState.emit(isAllowed)
        }
    }

    /**
     * Stores the current service clock time, the same clock that the resolve checks compare
     * against.
     */
    fun updateDoNotShowPopupDate() {
        updateDoNotShowPopupDateUseCase.invoke(
            UpdateDoNotShowPopupDateUseCase.Parameters(
                doNotShowPopupDate = serviceClock.getCurrentTimeMillis()
            )
        )
    }
}
