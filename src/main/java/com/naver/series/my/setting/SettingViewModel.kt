/*
 * Holds the state for a settings screen and turns its user actions into preference writes,
 * use-case calls and one-shot events. Login state is collected from init into a nullable uiState:
 * the first value creates the state, and a later change of user id clears caches and switches
 * accounts. The TTS file info and the logout flag are only merged into a state that already
 * exists. The open bottom sheet is kept in SavedStateHandle as an enum name and read back as a
 * StateFlow. Snack bars and withdraw auth keys go out through shared flows with no replay.
 */
package com.naver.series.my.setting

import androidx.appcompat.app.AppCompatDelegate
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.naver.series.common.preferences.SeriesPreference
import com.naver.series.core.architecture.usecase.errorOrNull
import com.naver.series.core.architecture.usecase.isSuccess
import com.naver.series.core.architecture.usecase.requireData
import com.naver.series.domain.common.usecase.GetAppAuthKeyUseCase
import com.naver.series.domain.locker.ClearLockerAllFilterUseCase
import com.naver.series.domain.locker.rental.ClearRightContentsCacheUseCase
import com.naver.series.domain.member.ListenLoginStateUseCase
import com.naver.series.domain.member.LoginOtherIdUseCase
import com.naver.series.domain.member.LogoutUseCase
import com.naver.series.domain.model.setting.ScreenStyle
import com.naver.series.domain.model.setting.VideoAutoPlaySetting
import com.naver.series.domain.setting.GetWebtoonTTSFileInfoUseCase
import com.naver.series.domain.setting.ListenIsViewerStatusBarVisibleUseCase
import com.naver.series.domain.setting.ListenVideoAutoPlaySettingUseCase
import com.naver.series.domain.setting.UpdateVideoAutoPlaySettingUseCase
import com.naver.series.domain.setting.UpdateViewerStatusBarVisibleUseCase
import com.naver.series.domain.usecase.GetStorageNameUseCase
import com.naver.series.domain.viewer.usecase.novel.tts.DeleteTTSFileUseCase
import com.naver.series.extension.android.livedata.Event
import com.naver.series.my.setting.withdraw.WithdrawPageAuthKey
import dagger.hilt.android.lifecycle.HiltViewModel
import java.util.concurrent.CancellationException
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import timber.log.Timber

@HiltViewModel
class SettingViewModel @Inject constructor(
    private val savedStateHandle: SavedStateHandle,
    private val appPreferences: SeriesPreference,
    private val getStorageNameUseCase: GetStorageNameUseCase,
    private val loginOtherIdUseCase: LoginOtherIdUseCase,
    private val logoutUseCase: LogoutUseCase,
    private val getAppAuthKeyUseCase: GetAppAuthKeyUseCase,
    listenLoginStateUseCase: ListenLoginStateUseCase,
    private val clearLockerAllFilterUseCase: ClearLockerAllFilterUseCase,
    private val clearRightContentsCacheUseCase: ClearRightContentsCacheUseCase,
    listenIsViewerStatusBarVisibleUseCase: ListenIsViewerStatusBarVisibleUseCase,
    private val updateViewerStatusBarVisibleUseCase: UpdateViewerStatusBarVisibleUseCase,
    listenVideoAutoPlaySettingUseCase: ListenVideoAutoPlaySettingUseCase,
    private val updateVideoAutoPlaySettingUseCase: UpdateVideoAutoPlaySettingUseCase,
    private val deleteTTSFileUseCase: DeleteTTSFileUseCase,
    private val getWebtoonTTSFileInfoUseCase: GetWebtoonTTSFileInfoUseCase,
) : ViewModel() {

    val screenStyleLiveData = appPreferences.getAutoDownloadAfterPurchaseLiveData()
    val appSettingLiveData = appPreferences.getDeleteExpiredContentsLiveData()

    /**
     * The stored string must match a ScreenStyle constant name exactly, or valueOf throws inside
     * the collector; setScreenStyle writes the name for this reason.
     */
    val screenStyleFlow = appPreferences.getScreenStyleFlow().map {
        ScreenStyle.valueOf(it)
    }
    /**
     * Stays null until the first login state is handled in init, so every copy-based update made
     * before then has no effect.
     */
    private val mutableUiState = MutableStateFlow<SettingUiState?>(null)
    val uiState: StateFlow<SettingUiState?> = mutableUiState
    /**
     * Has no replay or buffer, so an event emitted while nothing is collecting is lost rather than
     * delivered to a later collector.
     */
    private val mutableSnackBarEvents = MutableSharedFlow<SettingEvent>()
    val snackBarEvents: SharedFlow<SettingEvent> = mutableSnackBarEvents
    private val mutableWithdrawAuthKeyEvents = MutableSharedFlow<WithdrawPageAuthKey>()
    val withdrawAuthKeyEvents = mutableWithdrawAuthKeyEvents

    val viewerStatusBarVisible = listenIsViewerStatusBarVisibleUseCase(Unit)

    /**
     * Eager sharing starts collecting when the ViewModel is created, so the value is null only
     * until the first setting arrives.
     */
    val videoAutoPlaySetting = listenVideoAutoPlaySettingUseCase(Unit)
        .map { it }
        .stateIn(viewModelScope, SharingStarted.Eagerly, null)

    /**
     * Kept in SavedStateHandle as a plain name string so the open sheet survives process
     * recreation.
     */
    private val activeBottomSheetFlow =
        savedStateHandle.getStateFlow<String?>(ACTIVE_BOTTOM_SHEET_STATE_KEY, null)
    /**
     * A name that no longer matches a SettingBottomSheet constant is mapped to null instead of
     * throwing.
     */
    val activeBottomSheet = activeBottomSheetFlow.map { value ->
        value?.let {
            try {
                SettingBottomSheet.valueOf(it)
            } catch (e: Exception) {
                null
            }
        }
    }.stateIn(
        viewModelScope,
        SharingStarted.Eagerly,
        activeBottomSheetFlow.value?.let {
            // The initial value is parsed from the current saved entry, so a restored sheet is
            // visible at once rather than after the first emission.
            try {
                SettingBottomSheet.valueOf(it)
            } catch (e: Exception) {
                null
            }
        }
    )

    init {
        // mapLatest cancels the handling of a previous login state when a newer one arrives.
        listenLoginStateUseCase(Unit)
            .mapLatest { loginState ->
                val currentState = mutableUiState.value
                val newUserId = loginState.userId
                // First emission: no event. Same user id: the pending event is kept. Other id:
                // caches are cleared and a new event is made. Example: a state with userId "a"
                // receiving "b" runs the three calls below and stores Event(Unit).
                val userIdChangeEvent = when {
                    currentState == null -> null
                    currentState.userId == newUserId -> currentState.userIdChangeEvent
                    else -> {
                        // 캐시 클리어 & 다른 아이디로 전환
                        Timber.w("아이디 변경 시도 : -> $newUserId").also {
                            // These calls run inside also, so they happen no matter what the log
                            // call does. Their order is filters, then the rights cache, then the
                            // account switch, and their results are ignored.
                            clearLockerAllFilterUseCase(Unit)
                            clearRightContentsCacheUseCase.executeSafely(Unit)
                            loginOtherIdUseCase.executeSafely(Unit)
                        }
                        Event(Unit)
                    }
                }

                mutableUiState.emit(
                    currentState?.copy(
                        userId = newUserId,
                        userIdChangeEvent = userIdChangeEvent,
                        webtoonTTSFilesInfo = currentState.webtoonTTSFilesInfo
                    ) ?: run {
                        // Only the first state is built here, so webtoonTTSFilesInfo keeps its
                        // default until updateWebtoonTTSFilesInfo finds a non-null state.
                        SettingUiState(
                            userId = newUserId,
                            userIdChangeEvent = null
                        )
                    }
                )
            }.launchIn(viewModelScope)
        // This is launched after the login collector is started, but nothing waits for the first
        // login state to arrive.
        updateWebtoonTTSFilesInfo()
    }

    private fun applyScreenStyle(
        screenStyle: ScreenStyle
    ) {
        // The default night mode is process-wide, so the change reaches every activity and not
        // only this screen.
        AppCompatDelegate.setDefaultNightMode(
            when (screenStyle) {
                ScreenStyle.LIGHT -> AppCompatDelegate.MODE_NIGHT_NO
                ScreenStyle.DARK -> AppCompatDelegate.MODE_NIGHT_YES
                ScreenStyle.DEFAULT -> AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM
            }
        )
    }

    private fun updateWebtoonTTSFilesInfo() {
        viewModelScope.launch {
            // Because of old?.copy, the use case is called only when a state exists. With a null
            // state, nothing is fetched and the state stays null.
            mutableUiState.update { old ->
                old?.copy(
                    webtoonTTSFilesInfo = getWebtoonTTSFileInfoUseCase(Unit)
                )
            }
        }
    }

    fun deleteWebtoonTTSFile() {
        viewModelScope.launch {
            val result = deleteTTSFileUseCase.executeSafely(DeleteTTSFileUseCase.Params(false))
            // On failure the state is left unchanged and no snack bar is shown.
            if (result.isSuccess) {
                // The info is fetched again so the screen shows the state after the deletion.
                updateWebtoonTTSFilesInfo()
                mutableSnackBarEvents.emit(SettingEvent.ShowWebtoonTTSFileDeleteSnackBar)
            }
        }
    }

    fun clearActiveBottomSheet() {
        // Setting null makes activeBottomSheet emit null through the saved-state flow.
        savedStateHandle[ACTIVE_BOTTOM_SHEET_STATE_KEY] = null
    }

    fun getStorageName(): String? = getStorageNameUseCase.getStorageName()

    fun getWithdrawAuthKey() {
        viewModelScope.launch {
            val result = getAppAuthKeyUseCase.executeSafely(
                "https://account.example/mobile_web/withdrawal/3rd_term/form?serviceCode=COMIC&redirect_url=https://account.example/html/mobile_terms.html"
            ).run {
                // A failed result must carry an error; checkNotNull throws if errorOrNull is null.
                when {
                    isSuccess -> WithdrawPageAuthKey.Success(requireData)
                    else -> WithdrawPageAuthKey.Error(checkNotNull(errorOrNull))
                }
            }
            // Emitted on a flow with no replay, so the screen must be collecting to receive the
            // key.
            mutableWithdrawAuthKeyEvents.emit(result)
        }
    }

    fun logout() {
        viewModelScope.launch {
            try {
                val result = logoutUseCase.executeSafely(Unit)
                // Set only when the logout call succeeds.
                if (result.isSuccess) {
                    // If uiState is still null, the copy yields null and the finish flag is not
                    // recorded.
                    mutableUiState.value = mutableUiState.value?.copy(
                        logoutFinish = true
                    )
                }
            } catch (e: CancellationException) {
                // cancellation is not logged
            } catch (e: Exception) {
                // Any other failure is only logged; the state is left unchanged.
                Timber.e(e)
            }
        }
    }

    fun setScreenStyle(screenStyle: ScreenStyle) {
        // The name is persisted first and then applied, and screenStyleFlow parses it back with
        // valueOf.
        appPreferences.screenStyle = screenStyle.name
        applyScreenStyle(screenStyle)
    }

    fun setVideoAutoPlaySetting(setting: VideoAutoPlaySetting) {
        // The use case is invoked directly on the caller's thread, not inside a coroutine.
        updateVideoAutoPlaySettingUseCase(setting)
    }

    fun setViewerStatusBarVisible(show: Boolean) {
        updateViewerStatusBarVisibleUseCase(show)
    }

    fun setActiveBottomSheet(bottomSheet: SettingBottomSheet) {
        // The constant's name is stored, which activeBottomSheet parses back into the same
        // constant.
        savedStateHandle[ACTIVE_BOTTOM_SHEET_STATE_KEY] = bottomSheet.name
    }

    companion object {
        /**
         * The same key is shared by the saved-state reader and both writers, so all three must use
         * this constant.
         */
        private const val ACTIVE_BOTTOM_SHEET_STATE_KEY = "active_bottom_sheet"
    }
}
