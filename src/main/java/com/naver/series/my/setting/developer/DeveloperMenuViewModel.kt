/*
 * Backs a developer settings screen. Developer settings, login state and the home popup's
 * do-not-show-until value are exposed as StateFlows that start collecting as soon as the view
 * model is created. Environment info and the device ID are exposed as one-time values. Each action
 * method launches a coroutine in viewModelScope that calls one or two use cases, and the caller
 * does not wait for it to finish. Only the two mock-population actions toggle loadingState and log
 * failures; every other action ignores its result.
 */
package com.naver.series.my.setting.developer

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope

import com.naver.series.common.preferences.SeriesPreference
import com.naver.series.core.architecture.usecase.errorOrNull
import com.naver.series.core.architecture.usecase.isSuccess
import com.naver.series.core.device.id.DeviceIdProvider
import com.naver.series.domain.developersetting.ListenDeveloperSettingsUseCase
import com.naver.series.domain.developersetting.ResetOneTimePreferenceUseCase
import com.naver.series.domain.developersetting.UpdateDeveloperSettingsUseCase
import com.naver.series.domain.developersetting.model.UpdateDeveloperSettings
import com.naver.series.domain.member.ListenLoginStateUseCase
import com.naver.series.domain.model.developer.EnvironmentInfo
import com.naver.series.domain.recentread.DeleteRecentReadAllUseCase
import com.naver.series.domain.recommend.ListenHomePopupUseCase
import com.naver.series.domain.recommend.RemoveDoNotShowEventPushPopupDateUseCase
import com.naver.series.domain.scrap.DeleteAllViewerScrapUseCase
import com.naver.series.domain.usecase.PopulateLegacyRecentReadContentsDBFromFullMockUseCase
import com.naver.series.domain.usecase.PopulateLegacyRecentReadContentsDBFromGeneralMockUseCase
import com.naver.series.my.setting.developer.usecase.DeleteAllOldRecentReadContentsUseCase
import com.naver.series.my.setting.developer.usecase.GetEnvironmentInfoUseCase
import com.naver.series.my.setting.developer.usecase.ResetRecentReadContentsCloudUseCase
import com.naver.series.my.setting.developer.usecase.ResetRecentReadContentsSyncUserMetaUseCase

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

import timber.log.Timber

/**
 * Hilt supplies every dependency; the last four constructor parameters are only used while the
 * properties below are initialized and are not kept as fields.
 */
@HiltViewModel
class DeveloperMenuViewModel @Inject constructor(
    private val getEnvironmentInfoUseCase: GetEnvironmentInfoUseCase,
    private val deleteAllViewerScrapUseCase: DeleteAllViewerScrapUseCase,
    private val deleteRecentAllUseCase: DeleteRecentReadAllUseCase,
    private val populateLegacyRecentReadContentsDBFromFullMockUseCase: PopulateLegacyRecentReadContentsDBFromFullMockUseCase,
    private val populateLegacyRecentReadContentsDBFromGeneralMockUseCase: PopulateLegacyRecentReadContentsDBFromGeneralMockUseCase,
    private val resetRecentReadContentsSyncUserMetaUseCase: ResetRecentReadContentsSyncUserMetaUseCase,
    private val resetRecentReadContentsCloudUseCase: ResetRecentReadContentsCloudUseCase,
    private val deleteAllOldRecentReadContentsUseCase: DeleteAllOldRecentReadContentsUseCase,
    private val resetOneTimePreferenceUseCase: ResetOneTimePreferenceUseCase,
    private val updateDeveloperSettingsUseCase: UpdateDeveloperSettingsUseCase,
    private val removeDoNotShowEventPushPopupDateUseCase: RemoveDoNotShowEventPushPopupDateUseCase,
    listenHomePopupUseCase: ListenHomePopupUseCase,
    listenLoginStateUseCase: ListenLoginStateUseCase,
    listenDeveloperSettingsUseCase: ListenDeveloperSettingsUseCase,
    deviceIDProvider: DeviceIdProvider
) : ViewModel() {

    /**
     * With SharingStarted.Eagerly, collection begins at construction and lasts until
     * viewModelScope is cancelled; the value stays null until the first settings emission arrives.
     */
    val developerSettings =
        listenDeveloperSettingsUseCase(Unit).stateIn(
            scope = viewModelScope,
            started = SharingStarted.Eagerly,
            initialValue = null
        )

    /**
     * The liveData builder starts this block only when the LiveData becomes active, so the
     * environment info is loaded on demand rather than during construction.
     */
    private val _environmentInfo = liveData {
        emit(getEnvironmentInfoUseCase.getEnvironmentInfo())
    }

    val environmentInfo: LiveData<EnvironmentInfo>
        get() = _environmentInfo

    /**
     * Mutable backing for loadingState, starting at false; assigning value directly works because
     * viewModelScope coroutines run on the main thread.
     */
    private val loadingLiveData = MutableLiveData(false)

    val loadingState: LiveData<Boolean> = loadingLiveData

    /**
     * Read once at construction, so later changes to the device ID are not reflected here.
     */
    val deviceId: String? = deviceIDProvider.getDeviceID()

    val loginState = listenLoginStateUseCase(Unit).stateIn(
        scope = viewModelScope,
        started = SharingStarted.Eagerly,
        initialValue = null
    )

    /**
     * The home popup is requested with osNotificationSetting fixed to false, and each emission is
     * reduced to its doNotShowEventPushPopupUntil value.
     */
    val homePopupIdFlow = listenHomePopupUseCase(
        parameters = ListenHomePopupUseCase.Parameters(osNotificationSetting = false)
    )
        .map {
            it.doNotShowEventPushPopupUntil
        }.stateIn(
            scope = viewModelScope,
            started = SharingStarted.Eagerly,
            initialValue = null
        )

    /**
     * Loading is set to true before the use case runs and back to false after it returns, whether
     * or not the result is a success.
     */
    fun populateLegacyRecentReadContentsDBFromFullMock() {
        viewModelScope.launch {
            loadingLiveData.value = true
            val result = populateLegacyRecentReadContentsDBFromFullMockUseCase.executeSafely(Unit)
            // A failure is only logged through Timber and is never shown to the UI.
            if (!result.isSuccess) {
                Timber.e(result.errorOrNull())
            }
            loadingLiveData.value = false
        }
    }

    /**
     * Follows the same loading and logging steps as the full-mock variant, but with the general
     * mock use case.
     */
    fun populateLegacyRecentReadContentsDBFromGeneralMock() {
        viewModelScope.launch {
            loadingLiveData.value = true
            val result = populateLegacyRecentReadContentsDBFromGeneralMockUseCase.executeSafely(Unit)
            if (!result.isSuccess) {
                Timber.e(result.errorOrNull())
            }
            loadingLiveData.value = false
        }
    }

    fun removeEventPushPopupDate() {
        viewModelScope.launch {
            removeDoNotShowEventPushPopupDateUseCase(Unit)
        }
    }

    fun resetOneTimePreference() {
        viewModelScope.launch {
            resetOneTimePreferenceUseCase(Unit)
        }
    }

    /**
     * Both deletions run one after the other in a single coroutine; the second starts only after
     * the first returns, and neither result is checked.
     */
    fun resetRecentReadContents(deletionTime: Long) {
        viewModelScope.launch {
            deleteRecentAllUseCase.executeSafely(DeleteRecentReadAllUseCase.Params(deletionTime))
            deleteAllOldRecentReadContentsUseCase.executeSafely(Unit)
        }
    }

    /**
     * The result is discarded, so a failed cloud reset gives no feedback here.
     */
    fun resetRecentReadContentsCloudDB(userID: String) {
        viewModelScope.launch {
            resetRecentReadContentsCloudUseCase.executeSafely(userID)
        }
    }

    fun resetRecentReadContentsSyncMeta(userID: String) {
        viewModelScope.launch {
            resetRecentReadContentsSyncUserMetaUseCase.executeSafely(userID)
        }
    }

    /**
     * Removes the user's viewer scraps first, then clears the stored sync page parameters for the
     * same user id.
     */
    fun resetViewerScrap(userId: String) {
        viewModelScope.launch {
            deleteAllViewerScrapUseCase.deleteAll(userId = userId)
            SeriesPreference.clearViewerScrapSyncPageParams(userId)
        }
    }

    /**
     * A null package value is passed unchanged into the settings update.
     */
    fun updateInstallerPackageForDebugging(packageForDebugging: String?) {
        viewModelScope.launch {
            updateDeveloperSettingsUseCase.executeSafely(
                UpdateDeveloperSettings.InstallerPackageForDebugging(packageForDebugging)
            )
        }
    }

    /**
     * The URL is wrapped in its matching UpdateDeveloperSettings case, and the update result is
     * ignored.
     */
    fun updateNovelViewerExternalUrl(url: String) {
        viewModelScope.launch {
            updateDeveloperSettingsUseCase.executeSafely(
                UpdateDeveloperSettings.NovelViewerExternalUrl(url)
            )
        }
    }

    /**
     * The visibility flag is wrapped in its matching UpdateDeveloperSettings case, and the update
     * result is ignored.
     */
    fun updateVisibilityOfGuidelineInImageExtract(visibility: Boolean) {
        viewModelScope.launch {
            updateDeveloperSettingsUseCase.executeSafely(
                UpdateDeveloperSettings.VisibilityOfGuidelineInImageExtract(visibility)
            )
        }
    }

}
