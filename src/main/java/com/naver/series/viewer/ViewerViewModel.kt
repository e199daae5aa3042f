/*
 * Drives a single content viewer screen. A contents key (contents number, volume number, user id)
 * held in LiveData is the root: setting it, or re-setting it through refresh, restarts every
 * switchMap-derived stream (comment count, viewer UI state, banners, concern flag). That UI state
 * is also mirrored into a SharedFlow, which is combined with end-view visit state to decide when
 * an end-of-volume popup may show. Viewer setup reports through one-shot Event LiveData:
 * checkDownload sends download states and checkLicense sends license states. Read records depend
 * on call order: saveReadStartRecordIfNeed must record the current key before saveReadLocation
 * will save anything for it.
 */
package com.naver.series.viewer

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.liveData
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import com.naver.series.auth.SLoginManager
import com.naver.series.comment.usecase.CommentCountUseCase
import com.naver.series.common.livedata.Event
import com.naver.series.common.livedata.setEvent
import com.naver.series.common.network.SystemNetworkState
import com.naver.series.common.preferences.SeriesPreference
import com.naver.series.core.architecture.usecase.data
import com.naver.series.core.architecture.usecase.exception
import com.naver.series.core.architecture.usecase.succeeded
import com.naver.series.core.device.clock.ServiceClock
import com.naver.series.core.network.exception.SeriesApiException
import com.naver.series.core.network.state.ConnectionState
import com.naver.series.data.mapper.contents.AgeRestrictionTypeMapper
import com.naver.series.data.model.contents.ContentsVO
import com.naver.series.data.model.end.DailyFreeParticipateResponse
import com.naver.series.data.repository.alarm.PushSettingRepository
import com.naver.series.domain.developersetting.ListenDeveloperSettingsUseCase
import com.naver.series.domain.developersetting.model.DeveloperSettings
import com.naver.series.domain.logging.airs.FlushViewerImpressionAirsLogUseCase
import com.naver.series.domain.model.badge.ServiceType
import com.naver.series.domain.model.notification.PushSettings
import com.naver.series.domain.model.viewer.ReadRecord
import com.naver.series.domain.model.viewer.ViewPosition
import com.naver.series.domain.readrecord.GetExistPendingReadRecordUseCase
import com.naver.series.domain.usecase.SyncRecentReadListUseCase
import com.naver.series.download.LicenseRepository
import com.naver.series.download.model.isCompleted
import com.naver.series.end.model.DailyFreePromotionModel
import com.naver.series.exception.CertificationUpdateException
import com.naver.series.exception.LimitOfflineException
import com.naver.series.extension.getTAG
import com.naver.series.extension.withIOSuspend
import com.naver.series.extension.withSafetyIOContext
import com.naver.series.home.model.MetaVolumeItem
import com.naver.series.repository.remote.ObservableResult
import com.naver.series.repository.remote.model.NetworkState
import com.naver.series.repository.remote.model.Status
import com.naver.series.viewer.ViewerViewModel.ViewerSetupDownloadState.STATE_DOWNLOAD_COMPLETE
import com.naver.series.viewer.ViewerViewModel.ViewerSetupDownloadState.STATE_DOWNLOAD_FILE_DELETED
import com.naver.series.viewer.ViewerViewModel.ViewerSetupDownloadState.STATE_NEED_DOWNLOAD
import com.naver.series.viewer.ViewerViewModel.ViewerSetupDownloadState.STATE_NEED_PURCHASE
import com.naver.series.viewer.ViewerViewModel.ViewerSetupDownloadState.STATE_NETWORK_ERROR
import com.naver.series.viewer.ViewerViewModel.ViewerSetupDownloadState.STATE_NONE_RIGHT
import com.naver.series.viewer.ViewerViewModel.ViewerSetupLicenseState.STATE_API_ERROR
import com.naver.series.viewer.ViewerViewModel.ViewerSetupLicenseState.STATE_CERTIFICATION_UPDATE_ERROR
import com.naver.series.viewer.ViewerViewModel.ViewerSetupLicenseState.STATE_INVALID_LICENSE_FAIL
import com.naver.series.viewer.ViewerViewModel.ViewerSetupLicenseState.STATE_LICENSE_OK
import com.naver.series.viewer.ViewerViewModel.ViewerSetupLicenseState.STATE_LIMIT_OFFLINE
import com.naver.series.viewer.ViewerViewModel.ViewerSetupLicenseState.STATE_NONE_LICENSE
import com.naver.series.viewer.domain.usecase.PutStarScoreUseCase
import com.naver.series.viewer.model.ContentsPassEventResult
import com.naver.series.viewer.model.EndViewItem
import com.naver.series.viewer.model.ViewerEndPromotionBannerResponseData
import com.naver.series.data.model.network.viewer.end.ViewerEndRecommendBannerIssueResponse
import com.naver.series.viewer.model.ViewerEndRecommendBannerResponseData
import com.naver.series.viewer.model.ViewerSetupModel
import com.naver.series.viewer.ui.novel.extract.NovelViewerExtractData
import com.naver.series.viewer.ui.state.ContentsViewUiState
import com.naver.series.viewer.ui.state.EndViewState
import com.naver.series.viewer.ui.state.ViewerPopupUiState
import com.naver.series.viewer.usecase.GetViewerExtractEnabledUseCase
import com.naver.series.viewer.usecase.LegacySaveReadRecordUseCase
import com.naver.series.viewer.usecase.ProvideContentsViewerDataUseCase
import com.naver.series.viewer.usecase.SaveReadRecordUseCase
import com.naver.series.viewer.usecase.model.ViewerExtractResult
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import kotlin.time.Duration.Companion.milliseconds
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Dagger supplies every constructor dependency except serviceType, which comes from the assisted
 * factory when the ViewModel is created.
 */
class ViewerViewModel @AssistedInject constructor(
    private val loginManager: SLoginManager,
    private val repository: ViewerInfoRepository,
    private val pushSettingRepo: PushSettingRepository,
    private val appPreferences: SeriesPreference,
    internal val provideContentsViewerDataUseCase: ProvideContentsViewerDataUseCase,
    private val getCommentCountUseCase: CommentCountUseCase,
    private val putStarScoreUseCase: PutStarScoreUseCase,
    private val saveReadRecordUseCase: SaveReadRecordUseCase,
    private val legacySaveReadRecordUseCase: LegacySaveReadRecordUseCase,
    private val listenDeveloperSettingsUseCase: ListenDeveloperSettingsUseCase,
    private val flushViewerImpressionAirsLogUseCase: FlushViewerImpressionAirsLogUseCase,
    private val serviceClock: ServiceClock,
    private val getExistPendingReadRecordUseCase: GetExistPendingReadRecordUseCase,
    private val syncRecentReadListUseCase: SyncRecentReadListUseCase,
    private val getViewerExtractEnabledUseCase: GetViewerExtractEnabledUseCase,
    private val restrictionTypeMapper: AgeRestrictionTypeMapper,
    internal val licenseRepository: LicenseRepository,
    @Assisted val serviceType: ServiceType,
) : ViewModel() {

    /**
     * Dagger generates the implementation of this interface; create is the only way to pass
     * serviceType in.
     */
    @AssistedFactory
    interface ViewerViewModelFactory {
        fun create(serviceType: ServiceType): ViewerViewModel
    }

    companion object {
        /**
         * Sentinel returned by contentsNo and volumeNo while no key is set; the guards in
         * saveReadLocation, saveReadStartRecordIfNeed and setEndViewVisited compare against it.
         */
        const val INVALID_KEY = -1
        const val TAG = "ViewerViewModel"

        /**
         * Wraps the assisted factory for ViewModelProvider. modelClass is not consulted, so every
         * create call builds a ViewerViewModel for the captured serviceType and casts it to T.
         */
        fun provideFactory(
            assistedFactory: ViewerViewModelFactory,
            serviceType: ServiceType,
        ): ViewModelProvider.Factory = object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T =
                assistedFactory.create(serviceType) as T
        }
    }

    /**
     * Written only by saveReadStartRecordIfNeed. saveReadLocation refuses to save unless the
     * current key equals this one, so a location is stored only after a read start exists for the
     * same contents, volume and user.
     */
    private var lastContentsKey: ViewerContentsKey? = null
    /**
     * Root of the derived streams. Any assignment, including one equal to the current value, is
     * dispatched again and restarts every switchMap below.
     */
    private val contentsKeyLiveData = MutableLiveData<ViewerContentsKey>()
    val currentVolumeNo: LiveData<Int> = contentsKeyLiveData.map { it?.volumeNo ?: INVALID_KEY }

    /**
     * switchMap cancels the previous block for each new key, so only the count for the latest
     * contents number is emitted.
     */
    val commentCount: LiveData<Int> = contentsKeyLiveData.switchMap { key ->
        liveData {
            emit(getCommentCountUseCase(key.contentsNo))
        }
    }

    /* 뷰어 전용 UI 상태 */
    val contentsViewUiState: LiveData<ContentsViewUiState> = contentsKeyLiveData.switchMap { key ->
        liveData {
            // Each state is pushed to contentsViewUiStateFlow before the LiveData emit, so flow
            // consumers such as popupOnEndViewUiState see the same states. Collection only runs
            // while this LiveData has active observers, which follows from liveData builder
            // semantics.
            provideContentsViewerDataUseCase(key).collect { uiState ->
                contentsViewUiStateFlow.emit(uiState)
                emit(uiState)
            }
        }
    }

    /* 뷰어 전용 UI 상태 */
    internal val contentsViewUiStateFlow = MutableSharedFlow<ContentsViewUiState>()

    /* contentsViewUiState 에서 파생되어진 값들 */
    val dailyFreePromotion: LiveData<DailyFreePromotionModel?> =
        contentsViewUiState.map { it?.dailyPromotion }
    /**
     * These map from the latest UI state and stay null until the first state has been emitted.
     */
    val endPromotionBanner: LiveData<ViewerEndPromotionBannerResponseData?> =
        contentsViewUiState.map { it?.promotionBanner }
    val endRecommendBanner: LiveData<ViewerEndRecommendBannerResponseData?> =
        contentsViewUiState.map { it?.recommendBanner }
    val endViewList: LiveData<List<EndViewItem>?> = contentsViewUiState.map { it?.endViewList }

    /**
     * Collects errors and statuses from several places: direct sets and posts on failure, plus
     * sources added by issueRecommendBanner and requestDailyFreeParticipate.
     */
    val networkState = MediatorLiveData<NetworkState>()
    /**
     * Posted from setContentsKey with the contents pass mission fetched for that contents number.
     */
    val contentsPassMissionResult = MediatorLiveData<ContentsPassEventResult>()
    var firstInit: Boolean = true

    /**
     * Starts collecting eagerly at construction; holds null until the use case emits its first
     * settings.
     */
    val developerSettings: StateFlow<DeveloperSettings?> =
        listenDeveloperSettingsUseCase(Unit).stateIn(viewModelScope, SharingStarted.Eagerly, null)

    /**
     * Only the wheel and watergate feed concern types give true. Any other type, and a null state,
     * give false.
     */
    val isConcern: LiveData<Boolean> = contentsViewUiState.switchMap {
        when (it?.concernType) {
            is ViewerConcernUiModel.ConcernType.WheelConcernType,
            is ViewerConcernUiModel.ConcernType.WatergateFeedConcernType,
            -> liveData { emit(true) }
            else -> liveData { emit(false) }
        }
    }

    /**
     * Wrapping in Event lets each volume selection be handled once, even after the observer
     * resubscribes.
     */
    private val selectVolumeEvent = MutableLiveData<Event<MetaVolumeItem>>()
    val selectVolume: LiveData<Event<MetaVolumeItem>> = selectVolumeEvent

    /**
     * No replay is configured, so a result emitted while nobody collects is dropped.
     */
    private val extractionCheckedFlow = MutableSharedFlow<ViewerExtractResult>()
    val extractionCheckedResult: Flow<ViewerExtractResult> = extractionCheckedFlow
    /**
     * Keeps only ExtractData results and drops those whose data is null; error results reach only
     * extractionCheckedResult collectors.
     */
    val extractionData: Flow<NovelViewerExtractData> = extractionCheckedResult
        .filterIsInstance<ViewerExtractResult.ExtractData>()
        .mapNotNull { it.data }

    /**
     * The user id is read once at construction, so a later login change does not re-query. Any
     * error becomes false, and upstream runs only while subscribed.
     */
    val existPendingReadRecord: StateFlow<Boolean> =
        getExistPendingReadRecordUseCase(GetExistPendingReadRecordUseCase.Parameters(loginManager.getUserId()))
            .catch { emit(false) }
            .stateIn(viewModelScope, SharingStarted.WhileSubscribed(), false)

    /**
     * Starts at Initializing until setEndViewVisited first runs. As a StateFlow it does not
     * re-emit a value equal to the current one.
     */
    private val endViewStateFlow = MutableStateFlow<EndViewState>(EndViewState.Initializing)

    /**
     * UI states are deduplicated on contents, volume and both banners. End-view visits pass only
     * after 300 ms without a newer one, and only when showing is true and popupShown is false.
     * Example: setEndViewVisited(10, 3, true) with the latest UI state for 10/3 yields
     * PopupShowing after 300 ms. If the UI state is still for 10/2, it yields InvalidPopup.
     * Nothing is emitted until both inputs have produced a value.
     */
    @FlowPreview
    val popupOnEndViewUiState: StateFlow<ViewerPopupUiState> =
        contentsViewUiStateFlow
            .distinctUntilChanged { uiState1, uiState2 ->
                uiState1.contentsNo == uiState2.contentsNo &&
                    uiState1.volumeNo == uiState2.volumeNo &&
                    uiState1.promotionBanner == uiState2.promotionBanner &&
                    uiState1.recommendBanner == uiState2.recommendBanner
            }
            .combine(
                endViewStateFlow
                    .filterIsInstance<EndViewState.EndViewVisited>()
                    .debounce(300.milliseconds)
                    .filter { it.showing && !it.popupShown },
            ) { uiState, endViewState ->
                if (uiState.contentsNo == endViewState.contentsNo &&
                    uiState.volumeNo == endViewState.volumeNo
                ) {
                    // A null concernSuggestion counts as false; the popup is stamped with the
                    // server time at the moment of combination.
                    ViewerPopupUiState.PopupShowing(
                        uiState.contentsNo,
                        uiState.volumeNo,
                        uiState.promotionBanner,
                        uiState.recommendBanner,
                        uiState.concernSuggestion ?: false,
                        serviceClock.getServerTime(),
                    )
                } else {
                    // Emitted when the visit and the UI state belong to different contents or
                    // volumes, for example while the next volume's state is still loading.
                    ViewerPopupUiState.InvalidPopup
                }
            }
            .stateIn(
                viewModelScope,
                SharingStarted.Eagerly,
                ViewerPopupUiState.Initializing,
            )

    /**
     * Each of these getters reads the key at call time, so results change after setContentsKey;
     * INVALID_KEY is returned while no key is set.
     */
    val contentsNo: Int
        get() = contentsKeyLiveData.value?.contentsNo ?: INVALID_KEY
    val volumeNo: Int
        get() = contentsKeyLiveData.value?.volumeNo ?: INVALID_KEY
    /**
     * Empty string when no key is set.
     */
    val userId: String
        get() = contentsKeyLiveData.value?.userId.orEmpty()

    /**
     * Null until the first UI state has arrived.
     */
    fun getVolumeUnitName(): String? = contentsViewUiState.value?.volumeUnitName

    /**
     * Receives events from checkDownload, hasRight and downloadVolume; the observer sees the last
     * event set.
     */
    private val downloadStateEvent = MutableLiveData<Event<ViewerSetupDownloadStateData>>()
    val downloadState: LiveData<Event<ViewerSetupDownloadStateData>> = downloadStateEvent

    private val licenseStateEvent = MutableLiveData<Event<ViewerSetupLicenseState>>()
    val licenseState: LiveData<Event<ViewerSetupLicenseState>> = licenseStateEvent

    /**
     * Both numbers must have been set through setContentsKey.
     */
    private fun hasValidContentsKey(): Boolean {
        return contentsNo != INVALID_KEY && volumeNo != INVALID_KEY
    }

    /**
     * STATE_NEED_DOWNLOAD is sent only after yukino.downloadVolume has returned on the IO context.
     */
    private suspend fun downloadVolume(params: NovelViewerSetupPresenter.ViewerSetupParams) {
        withIOSuspend { yukino.downloadVolume(params.contentsNo, params.volumeNo) }
        downloadStateEvent.setEvent(ViewerSetupDownloadStateData(STATE_NEED_DOWNLOAD))
    }

    private suspend fun getFilePath(userId: String, contentsNo: Int, volumeNo: Int): String {
        return withIOSuspend { yukino.getFilePath(userId, contentsNo, volumeNo) }
    }

    /**
     * Returns true when checkRight returns without throwing. On false, it has already sent the
     * matching download event. Example: code 4005 with a purchaseParam gives STATE_NEED_PURCHASE.
     * Code 4005 without one gives STATE_NONE_RIGHT with a null message. Code 2002 gives
     * STATE_NONE_RIGHT carrying the server message.
     */
    private suspend fun hasRight(params: NovelViewerSetupPresenter.ViewerSetupParams): Boolean {
        return try {
            repository.checkRight(params.contentsNo, params.volumeNo)
            true
        } catch (e: SeriesApiException) {
            when {
                params.purchaseParam != null && e.apiError.code == 4005 -> {
                    downloadStateEvent.setEvent(ViewerSetupDownloadStateData(STATE_NEED_PURCHASE))
                    false
                }
                else -> {
                    // the server's message is shown only for error code 2002
                    downloadStateEvent.setEvent(
                        ViewerSetupDownloadStateData(
                            STATE_NONE_RIGHT,
                            e.apiError.message.takeIf { e.apiError.code == 2002 },
                        ),
                    )
                    false
                }
            }
        } catch (e: Exception) {
            // Any other failure, not only network ones, is reported as STATE_NETWORK_ERROR.
            Timber.tag(getTAG()).e(e)
            downloadStateEvent.setEvent(ViewerSetupDownloadStateData(STATE_NETWORK_ERROR))
            false
        }
    }

    private suspend fun isLimitOffline(contentsNo: Int, volumeNo: Int): Boolean {
        return withIOSuspend { yukino.checkLimitOffline(contentsNo, volumeNo) }
    }

    /**
     * Uses the user id from the current key, which is empty when no key is set.
     */
    private suspend fun syncRecentReadList() {
        syncRecentReadListUseCase(SyncRecentReadListUseCase.Parameters(userId))
    }

    /**
     * Failures are posted to networkState, so this can be called from any thread's context;
     * success produces no event.
     */
    fun checkContentsPassMissionPushReceived(targetKey: String) {
        viewModelScope.launch {
            try {
                repository.checkContentsPassMissionPushReceived(targetKey)
            } catch (e: Exception) {
                networkState.postValue(NetworkState.fromError(e))
                Timber.tag("REWARD").e(e)
            }
        }
    }

    /**
     * Decides the download state from the connection state, read once at the start, and the stored
     * download record, which can be null. Offline, only the local record matters. Online, the
     * right check runs before any download.
     */
    fun checkDownload(params: NovelViewerSetupPresenter.ViewerSetupParams) {
        viewModelScope.launch {
            val isDisconnected = SystemNetworkState.state.value == ConnectionState.DISCONNECTED
            val download = withIOSuspend { yukino.getDownload(params.contentsNo, params.volumeNo) }
            // Offline with a completed download allows reading without any right check.
            if (isDisconnected && download.isCompleted) {
                downloadStateEvent.setEvent(ViewerSetupDownloadStateData(STATE_DOWNLOAD_COMPLETE))
                return@launch
            }

            // Offline, the record says completed but the file is gone.
            if (isDisconnected && download?.isCompletedButNotExist == true) {
                downloadStateEvent.setEvent(ViewerSetupDownloadStateData(STATE_DOWNLOAD_FILE_DELETED))
                return@launch
            }

            // Offline with no usable download.
            if (isDisconnected) {
                downloadStateEvent.setEvent(ViewerSetupDownloadStateData(STATE_NETWORK_ERROR))
                return@launch
            }

            // Online with no completed download: download only if the right check passes, since
            // hasRight has already sent the failure event otherwise.
            if (!download.isCompleted) {
                if (hasRight(params)) {
                    downloadVolume(params)
                }
                return@launch
            }

            // Online with a completed download. Example: right check fails and purchaseParam is
            // set, so this stops after STATE_NEED_PURCHASE or STATE_NONE_RIGHT. If the check fails
            // with no purchaseParam, STATE_DOWNLOAD_COMPLETE still follows hasRight's own event.
            if (!hasRight(params) && params.purchaseParam != null) return@launch

            downloadStateEvent.setEvent(ViewerSetupDownloadStateData(STATE_DOWNLOAD_COMPLETE))
        }
    }

    /**
     * Sends exactly one license event per call. The user id comes from SLoginManager, not from the
     * contents key, and the file path is resolved before any check.
     */
    suspend fun checkLicense(contentsNo: Int, volumeNo: Int, requiredLicenseUpdate: Boolean = true) {
        Timber.tag(getTAG()).d("openContent")
        val userId = SLoginManager.getUserIdOrEmptyString()
        val path = getFilePath(userId, contentsNo, volumeNo)
        Timber.tag(getTAG()).d("path : $path")

        // The offline limit is checked locally only when there is no connection in time. When
        // connected, a LimitOfflineException thrown by the license check is still mapped below.
        if (!SystemNetworkState.isConnectedInTime() && isLimitOffline(contentsNo, volumeNo)) {
            licenseStateEvent.setEvent(STATE_LIMIT_OFFLINE)
            return
        }

        try {
            withIOSuspend {
                // requiredLicenseUpdate is passed through unchanged; callers that omit it get
                // true.
                licenseRepository.checkLicense(path, contentsNo, volumeNo, requiredLicenseUpdate)
            }
            licenseStateEvent.setEvent(STATE_LICENSE_OK)
        } catch (e: Exception) {
            Timber.tag(getTAG()).e(e)

            // The order matters. The four known exception types map directly. For any other
            // exception, a locally held license for the path still counts as OK. A result other
            // than true, including null, gives STATE_NONE_LICENSE.
            when {
                e is CertificationUpdateException -> licenseStateEvent.setEvent(STATE_CERTIFICATION_UPDATE_ERROR)
                e is LicenseRepository.InvalidLicenseFailException -> licenseStateEvent.setEvent(STATE_INVALID_LICENSE_FAIL)
                e is SeriesApiException -> licenseStateEvent.setEvent(STATE_API_ERROR)
                e is LimitOfflineException -> licenseStateEvent.setEvent(STATE_LIMIT_OFFLINE)
                withSafetyIOContext { licenseRepository.hasLicense(path) } == true -> licenseStateEvent.setEvent(STATE_LICENSE_OK)
                else -> licenseStateEvent.setEvent(STATE_NONE_LICENSE)
            }
        }
    }

    /**
     * Launched in a fresh MainScope rather than viewModelScope, so clearing this ViewModel does
     * not cancel the flush.
     */
    fun clearAirsLog() {
        MainScope().launch {
            flushViewerImpressionAirsLogUseCase(Unit)
        }
    }

    /**
     * Uses the current contentsNo and volumeNo, which are INVALID_KEY if no key is set. Exactly
     * one result is emitted per call: the data on success, or UndefinedError on failure or when
     * success carries no data.
     */
    fun extractText(
        viewPosition: ViewPosition,
        text: String,
    ) {
        viewModelScope.launch {
            val result = getViewerExtractEnabledUseCase(
                GetViewerExtractEnabledUseCase.Params(
                    serviceType,
                    contentsNo,
                    volumeNo,
                    viewPosition,
                    text,
                ),
            )
            val data = result.data
            if (result.succeeded() && data != null) {
                extractionCheckedFlow.emit(data)
            } else {
                extractionCheckedFlow.emit(ViewerExtractResult.UndefinedError)
            }
        }
    }

    /**
     * Null when there is no UI state or no next volume.
     */
    fun getNextVolumeNo(): Int? {
        return contentsViewUiState.value?.volumes?.nextVolume?.volumeNo
    }

    /**
     * The contents number comes from the current key while the volume number is the argument, so
     * the two can refer to different volumes.
     */
    suspend fun getMetaInfosSuspend(
        volumeNo: Int,
        contents: ContentsVO?,
    ): Pair<ViewerSetupModel, ContentsVO> {
        return repository.getMetaInfosSuspend(
            this.contentsNo,
            volumeNo,
            contents,
        )
    }

    /**
     * Does nothing without a promotion banner. Only the repository is told; contentsViewUiState is
     * not changed here, and failures are only logged.
     */
    fun hidePromotionBanner() {
        viewModelScope.launch {
            try {
                contentsViewUiState.value?.promotionBanner?.let {
                    repository.hidePromotionBanner(it.bannerNo)
                }
            } catch (e: Exception) {
                Timber.tag(getTAG()).e(e)
            }
        }
    }

    /**
     * Requires both the banner data and its nested recommend banner; otherwise it returns without
     * a call.
     */
    fun hideRecommendBanner() {
        viewModelScope.launch {
            try {
                val recommendBanner =
                    contentsViewUiState.value?.recommendBanner?.recommendBanner
                        ?: return@launch
                repository.hideRecommendBanner(
                    recommendBanner.recommendBannerNo,
                    recommendBanner.mappingContentsNo,
                )
            } catch (e: Exception) {
                Timber.tag(getTAG()).e(e)
            }
        }
    }

    /**
     * Reads the banner synchronously and passes it to the repository even when null. Each call
     * adds the new result's networkState as a source, and only FAILED statuses are forwarded.
     */
    fun issueRecommendBanner(): ObservableResult<ViewerEndRecommendBannerIssueResponse> {
        val issueRecommendBanner =
            contentsViewUiState.value?.recommendBanner?.recommendBanner
        val result = repository.issueRecommendBanner(issueRecommendBanner)

        networkState.addSource(result.networkState) {
            if (it.status == Status.FAILED) {
                networkState.setValue(it)
            }
        }
        return result
    }

    /**
     * Returns the Job. On success, refresh reloads the UI state so the new score is displayed; on
     * failure the exception goes to networkState.
     */
    fun putStarScore(score: Int) = viewModelScope.launch {
        val result = putStarScoreUseCase(PutStarScoreUseCase.Params(contentsNo, score))

        if (result.succeeded()) {
            refresh()
        } else {
            Timber.tag(getTAG()).w("error on putStartScore. ${result.exception()}")
            networkState.setValue(NetworkState.fromError(result.exception()))
        }
    }

    /**
     * Re-assigns the same key so every switchMap reloads; does nothing if no key has been set.
     */
    fun refresh() {
        Timber.tag(getTAG()).d("refresh")
        contentsKeyLiveData.value?.let {
            contentsKeyLiveData.value = it
        }
    }

    /**
     * Unlike issueRecommendBanner, every status of this request is forwarded to networkState. The
     * returned LiveData carries the response itself.
     */
    fun requestDailyFreeParticipate(ticketSequence: Long): LiveData<DailyFreeParticipateResponse> {
        val result = repository.requestDailyFreeParticipate(contentsNo, ticketSequence)
        networkState.addSource(result.networkState) {
            networkState.value = it
        }

        viewModelScope.launch {
            // Push settings are updated only while the daily-free push preference is null; a
            // failure is logged and not surfaced.
            appPreferences.dailyFreePushConfig ?: runCatching {
                pushSettingRepo.updatePushSettings(
                    PushSettings(
                        hasDailyFreePush = true,
                    ),
                )
            }.onFailure {
                Timber.tag(getTAG()).e(it)
            }
        }

        return result.data
    }

    /**
     * Example: saveReadStartRecordIfNeed(10, 3, …) for user u sets the last key to 10/3/u. After
     * setContentsKey(10, 4), the key here is 10/4/u, so nothing is saved until a read start is
     * recorded for volume 4.
     */
    fun saveReadLocation(nbooksUri: String?, cfi: String?, isEndView: Boolean) {
        if (hasValidContentsKey().not() || nbooksUri.isNullOrEmpty()) return

        val now = ViewerContentsKey(this.contentsNo, this.volumeNo, this.userId)
        if (now != lastContentsKey) {
            Timber.tag("saveReadLocation").e("wrong saveReadLocation. $lastContentsKey $now")
            return
        }

        // Runs in a fresh MainScope so the save still runs after the ViewModel is cleared. Values
        // are read when the coroutine runs, not when the call was made.
        MainScope().launch {
            if (contentsKeyLiveData.value != null && contentsViewUiState.value != null) {
                val uiState = contentsViewUiState.value ?: return@launch
                // Built from the latest UI state; a missing title or volume name becomes empty,
                // and the age restriction is mapped to the record's type.
                val readLocation = ReadRecord.NovelComicReadLocation(
                    contentsNo,
                    volumeNo,
                    serviceClock.getServerTime(),
                    false,
                    serviceType,
                    uiState.title.orEmpty(),
                    uiState.thumbnailUrl,
                    uiState.squareThumbnailUrl,
                    uiState.displayAuthorName,
                    uiState.displayVolumeName.orEmpty(),
                    isEndView,
                    nbooksUri,
                    null,
                    null,
                    null,
                    uiState.exclusive,
                    restrictionTypeMapper.map(uiState.ageRestrictionType),
                    cfi,
                )
                saveReadRecordUseCase(readLocation)
            }
            // Runs even when the record above was skipped for lack of a UI state.
            syncRecentReadList()

            // The legacy record is written in addition to the new one and needs a UI state for its
            // viewer data.
            contentsViewUiState.value?.let {
                legacySaveReadRecordUseCase(
                    LegacySaveReadRecordUseCase.Parameters(
                        nbooksUri,
                        isEndView,
                        it.viewerData,
                    ),
                )
            }
        }
    }

    /**
     * Writes at most one read start per contents, volume and user in a row. lastContentsKey is set
     * before the coroutine starts, so a repeated call with the same values returns early. Unlike
     * setContentsKey, this takes explicit numbers rather than the current key.
     */
    fun saveReadStartRecordIfNeed(contentsNo: Int, volumeNo: Int, nbooksUri: String?, cfi: String?) {
        if (contentsNo == INVALID_KEY || volumeNo == INVALID_KEY) {
            return
        }

        val now = ViewerContentsKey(contentsNo, volumeNo, loginManager.getUserIdOrEmpty())
        // contentsKey 가 설정된 적 있으면 readStartRecord 저장된 것임.
        if (lastContentsKey == now) {
            return
        }
        lastContentsKey = now

        Timber.tag(getTAG()).d("readRecord - ReadStart $now $nbooksUri $cfi")
        MainScope().launch {
            val readRecord = ReadRecord.ReadStart(
                contentsNo,
                volumeNo,
                serviceClock.getServerTime(),
                nbooksUri = nbooksUri,
                cfi = cfi,
            )
            saveReadRecordUseCase(readRecord)
        }
    }

    /**
     * No event is sent when there is no UI state or no next volume; selectPreviousVolume follows
     * the same rule.
     */
    fun selectNextVolume() {
        contentsViewUiState.value?.volumes?.nextVolume?.toMetaVolumeItem()?.let {
            selectVolumeEvent.setEvent(it)
        }
    }

    fun selectPreviousVolume() {
        contentsViewUiState.value?.volumes?.preVolume?.toMetaVolumeItem()?.let {
            selectVolumeEvent.setEvent(it)
        }
    }

    fun selectVolume(volume: MetaVolumeItem) {
        selectVolumeEvent.setEvent(volume)
    }

    /**
     * Setting the key restarts every derived stream even if it equals the current one. The
     * contents pass mission is then fetched separately; its failure is only logged and leaves
     * contentsPassMissionResult unchanged.
     */
    fun setContentsKey(contentsNo: Int, volumeNo: Int) {
        this.contentsKeyLiveData.value = ViewerContentsKey(
            contentsNo = contentsNo,
            volumeNo = volumeNo,
            userId = loginManager.getUserIdOrEmpty(),
        )
        viewModelScope.launch {
            try {
                val contentsPassMissionSequence =
                    repository.getParticipateContentsPassMission(contentsNo)
                contentsPassMissionResult.postValue(contentsPassMissionSequence)
            } catch (e: Exception) {
                Timber.tag("REWARD").e(e)
            }
        }
    }

    /**
     * Applies only when the current visit matches the given contents and volume. Setting
     * popupShown makes popupOnEndViewUiState filter that visit out, so the popup is not offered
     * again.
     */
    fun setEndViewPopupShown(contentsNo: Int, volumeNo: Int) {
        viewModelScope.launch {
            val currentState = endViewStateFlow.value
            if (currentState is EndViewState.EndViewVisited &&
                currentState.contentsNo == contentsNo &&
                currentState.volumeNo == volumeNo
            ) {
                endViewStateFlow.emit(currentState.copy(popupShown = true))
            }
        }
    }

    /**
     * For the same contents and volume, only showing changes and popupShown is kept. A different
     * volume starts fresh. Example: visit 10/3 with popupShown true, then setEndViewVisited(10, 3,
     * true) stays filtered. setEndViewVisited(10, 4, true) resets popupShown to false, so the
     * popup can show again.
     */
    fun setEndViewVisited(contentsNo: Int, volumeNo: Int, showing: Boolean) {
        if (contentsNo == INVALID_KEY || volumeNo == INVALID_KEY) return

        viewModelScope.launch {
            val visited = when (val currentState = endViewStateFlow.value) {
                is EndViewState.EndViewVisited -> {
                    if (contentsNo == currentState.contentsNo &&
                        volumeNo == currentState.volumeNo
                    ) {
                        currentState.copy(showing = showing)
                    } else {
                        EndViewState.EndViewVisited(
                            contentsNo,
                            volumeNo,
                            showing,
                            false,
                        )
                    }
                }
                // The first visit after construction always starts with popupShown false.
                EndViewState.Initializing ->
                    EndViewState.EndViewVisited(
                        contentsNo,
                        volumeNo,
                        showing,
                        false,
                    )
            }
            endViewStateFlow.emit(visited)
        }
    }

    /**
     * 다운로드 관련 전역 상태 값
     */
    enum class ViewerSetupDownloadState {
        // 다운로드 완료
        STATE_DOWNLOAD_COMPLETE,

        // 다운로드 상태 아님
        STATE_NEED_DOWNLOAD,

        // 구매 필요한 상태
        STATE_NEED_PURCHASE,

        // 다운로드 되었지만 다운로드 파일이 삭제된 상태
        STATE_DOWNLOAD_FILE_DELETED,

        // 감상 권한 없음
        STATE_NONE_RIGHT,

        // 예기치 못함 예외
        STATE_NETWORK_ERROR,
    }

    /**
     * apiErrorMessage is set only by hasRight, for STATE_NONE_RIGHT with API code 2002.
     */
    data class ViewerSetupDownloadStateData(
        val viewerSetupDownloadState: ViewerSetupDownloadState,
        val apiErrorMessage: String? = null,
    )

    /**
     * 라이센스 발급 관련 전역 상태 값
     */
    enum class ViewerSetupLicenseState {
        // 라이센스 정상
        STATE_LICENSE_OK,

        // 감상제한
        STATE_LIMIT_OFFLINE,

        // 인증 업데이트 오류
        STATE_CERTIFICATION_UPDATE_ERROR,

        // 유효하지 않은 라이센스 오류
        STATE_INVALID_LICENSE_FAIL,

        // 서버 통신 오류
        STATE_API_ERROR,

        // 라이센스 없음
        STATE_NONE_LICENSE,
    }
}
