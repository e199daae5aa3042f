/*
 * Runs the novel viewer screen. One MutableStateFlow of NovelViewerUiData holds the screen's data:
 * login, developer settings, viewer preferences, pending read records, scraps and setup results
 * all write into it, and the end-view sections, the screen state and the end-view popup state are
 * derived from it with combine and stateIn. Opening a volume goes through requestViewerSetup,
 * which checks the download state and rights, then the license, then the last read location, and
 * reports each outcome to the activity as a ViewerSetupEvent on a buffered channel. Commands for
 * the reader view go out on an unlimited effect channel. Scrap changes the reader reports back are
 * saved or deleted through the scrap use cases, and a failure posts a rollback event.
 */
package com.naver.series.feature.viewer.novel.viewmodel

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.cymenix.android.compose.epubreader.ScrapChangeAction
import com.cymenix.android.compose.epubreader.ScrapChangeInfo
import com.cymenix.android.compose.epubreader.model.WebtoonEPubScrap
import com.cymenix.android.compose.epubreader.tts.model.TTSSpeechNode
import com.naver.series.common.coroutine.AppScope
import com.naver.series.core.architecture.SeriesBuildConfig
import com.naver.series.core.architecture.event.EventStateFlow
import com.naver.series.core.architecture.event.toEventStateFlow
import com.naver.series.core.architecture.usecase.DataResult
import com.naver.series.core.architecture.usecase.dataOrNull
import com.naver.series.core.architecture.usecase.errorOrNull
import com.naver.series.core.architecture.usecase.exceptionOrNull
import com.naver.series.core.architecture.usecase.isSuccess
import com.naver.series.core.architecture.usecase.requireData
import com.naver.series.core.device.clock.ServiceClock
import com.naver.series.core.device.id.DeviceIdProvider
import com.naver.series.core.exception.CertificationUpdateException
import com.naver.series.core.exception.ContentsAccessDeniedException
import com.naver.series.core.exception.InvalidLicenseFailException
import com.naver.series.core.exception.InvalidUserException
import com.naver.series.core.exception.LimitOfflineException
import com.naver.series.core.network.exception.SeriesApiException
import com.naver.series.core.preference.DefaultSharedPreference
import com.naver.series.core.preference.viewer.NovelViewerSettingsPreference
import com.naver.series.data.comment.my.CommentPageId
import com.naver.series.data.mapper.viewer.novel.ViewerThemeTypeMapper
import com.naver.series.data.model.network.viewer.end.ViewerEndRecommendBannerIssueResponse
import com.naver.series.data.viewer.repository.OldViewerInfoRepositoryImpl
import com.naver.series.domain.alarm.UpdatePushSettingUseCase
import com.naver.series.domain.comment.GetCommentCountUseCase
import com.naver.series.domain.comment.GetPreviewCommentUseCase
import com.naver.series.domain.common.NetworkStateChecker
import com.naver.series.domain.common.usecase.GetSafetyMeasureUrlUseCase
import com.naver.series.domain.common.usecase.SetResponsiveI2IDataUseCase
import com.naver.series.domain.concern.UpdateConcernUseCase
import com.naver.series.domain.developersetting.ListenDeveloperSettingsUseCase
import com.naver.series.domain.member.GetUserTermsAgreementCacheUseCase
import com.naver.series.domain.member.ListenLoginStateUseCase
import com.naver.series.domain.model.common.NetworkState
import com.naver.series.domain.model.common.ServiceType
import com.naver.series.domain.model.contents.Contents
import com.naver.series.domain.model.contentshome.DailyFreeParticipate
import com.naver.series.domain.model.download.BlockedUserException
import com.naver.series.domain.model.login.LoginProcessStatus
import com.naver.series.domain.model.login.LoginState
import com.naver.series.domain.model.notification.PushSettings
import com.naver.series.domain.model.rating.StarScoreAbusingCheck
import com.naver.series.domain.model.rating.StarScoreFootprint
import com.naver.series.domain.model.scrap.ViewerScrap
import com.naver.series.domain.model.setting.VideoAutoPlaySetting
import com.naver.series.domain.model.viewer.MetaVolume
import com.naver.series.domain.model.viewer.ReadRecord
import com.naver.series.domain.model.viewer.StarScore
import com.naver.series.domain.model.viewer.ViewPosition
import com.naver.series.domain.model.viewer.ViewerContext
import com.naver.series.domain.model.viewer.ViewerExtractResult
import com.naver.series.domain.model.viewer.novel.NovelViewerLastReadLocation
import com.naver.series.domain.model.viewer.novel.NovelViewerLastReadLocation.Local
import com.naver.series.domain.model.viewer.novel.NovelViewerLastReadLocation.Remote
import com.naver.series.domain.model.viewer.novel.NovelViewerLastReadLocation.Speech
import com.naver.series.domain.model.viewer.novel.scrap.NovelViewerPageState
import com.naver.series.domain.model.viewer.novel.tts.NovelViewerTTSSpeed
import com.naver.series.domain.rating.CheckStarScoreAbuserUseCase
import com.naver.series.domain.readrecord.ListenExistPendingReadRecordUseCase
import com.naver.series.domain.recentread.SyncRecentReadListUseCase
import com.naver.series.domain.repository.download.NovelViewerDownloadRepository
import com.naver.series.domain.repository.viewer.LicenseRepository
import com.naver.series.domain.reward.GetRewardMissionViewerCloseUseCase
import com.naver.series.domain.reward.SetRewardMissionViewerCloseSuppressedUseCase
import com.naver.series.domain.scrap.ListenViewerScrapUseCase
import com.naver.series.domain.setting.IsViewerStatusBarVisibleUseCase
import com.naver.series.domain.setting.ListenVideoAutoPlaySettingUseCase
import com.naver.series.domain.setting.UpdateMobileDataAlertSettingUseCase
import com.naver.series.domain.viewer.PrepareDrmFileReplacementIfRecoverableUseCase
import com.naver.series.domain.viewer.model.NovelDownloadCheckResult
import com.naver.series.domain.viewer.model.NovelDownloadState
import com.naver.series.domain.viewer.usecase.ParticipateContentsPassMissionUseCase
import com.naver.series.domain.viewer.usecase.PutStarScoreUseCase
import com.naver.series.domain.viewer.usecase.SaveReadRecordUseCase
import com.naver.series.domain.viewer.usecase.ViewerScrapDeleteUseCase
import com.naver.series.domain.viewer.usecase.ViewerScrapSaveUseCase
import com.naver.series.domain.viewer.usecase.novel.CheckNovelDownloadStateUseCase
import com.naver.series.domain.viewer.usecase.novel.GetDownloadPathUseCase
import com.naver.series.domain.viewer.usecase.novel.GetViewerExtractEnabledUseCase
import com.naver.series.domain.viewer.usecase.novel.ProvideContentsViewerDataUseCase
import com.naver.series.domain.viewer.usecase.novel.ProvideNovelReadLocationUseCase
import com.naver.series.extension.kotlin.toList
import com.naver.series.extension.kotlin.withIOSuspend
import com.naver.series.feature.viewer.common.end.mapper.EndViewItemListToEndViewSectionUiStateListMapper
import com.naver.series.feature.viewer.common.end.model.EndViewSectionUiState
import com.naver.series.feature.viewer.common.mapper.ViewerThemeTypeToBindableViewerThemeTypeMapper
import com.naver.series.feature.viewer.novel.compose.endview.AirsSectionType
import com.naver.series.feature.viewer.novel.extension.filterByBundledVersion
import com.naver.series.feature.viewer.novel.viewmodel.uistate.EndViewState
import com.naver.series.feature.viewer.novel.viewmodel.uistate.LegacyViewerPopupUiState
import com.naver.series.feature.viewer.novel.viewmodel.uistate.NovelViewerContentsKey
import com.naver.series.feature.viewer.novel.viewmodel.uistate.NovelViewerEndViewUiData
import com.naver.series.feature.viewer.novel.viewmodel.uistate.NovelViewerExtractData
import com.naver.series.feature.viewer.novel.viewmodel.uistate.NovelViewerSetupLicenseState
import com.naver.series.feature.viewer.novel.viewmodel.uistate.NovelViewerUiData
import com.naver.series.feature.viewer.novel.viewmodel.uistate.NovelViewerUiState
import com.naver.series.feature.viewer.novel.viewmodel.uistate.ViewerSetupDownloadState
import com.naver.series.feature.viewer.novel.viewmodel.uistate.ViewerSetupDownloadStateData
import com.naver.series.feature.viewer.novel.viewmodel.uistate.ViewerSetupEvent
import dagger.hilt.android.lifecycle.HiltViewModel
import java.time.Instant
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle
import java.util.concurrent.CancellationException
import javax.inject.Inject
import kotlin.time.Duration.Companion.milliseconds
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import timber.log.Timber

/**
 * Holds the state of the novel viewer screen.
 */
@HiltViewModel
class NovelViewerViewModel @Inject constructor(
    deviceIdProvider: DeviceIdProvider,
    getSafetyMeasureUrlUseCase: GetSafetyMeasureUrlUseCase,
    isViewerStatusBarVisibleUseCase: IsViewerStatusBarVisibleUseCase,
    listenDeveloperSettingsUseCase: ListenDeveloperSettingsUseCase,
    listenExistPendingReadRecordUseCase: ListenExistPendingReadRecordUseCase,
    listenLoginStateUseCase: ListenLoginStateUseCase,
    listenVideoAutoPlaySettingUseCase: ListenVideoAutoPlaySettingUseCase,
    novelViewerSettingsPreference: NovelViewerSettingsPreference,
    private val checkNovelDownloadStateUseCase: CheckNovelDownloadStateUseCase,
    private val deleteViewerScrapUseCase: ViewerScrapDeleteUseCase,
    private val endViewItemListToEndViewSectionUiStateListMapper: EndViewItemListToEndViewSectionUiStateListMapper,
    private val novelViewerDownloadRepository: NovelViewerDownloadRepository,
    private val getCommentCountUseCase: GetCommentCountUseCase,
    private val getDownloadPathUseCase: GetDownloadPathUseCase,
    private val getRewardMissionViewerCloseUseCase: GetRewardMissionViewerCloseUseCase,
    private val setRewardMissionViewerCloseSuppressedUseCase: SetRewardMissionViewerCloseSuppressedUseCase,
    private val getViewerExtractEnabledUseCase: GetViewerExtractEnabledUseCase,
    private val saveViewerScrapUseCase: ViewerScrapSaveUseCase,
    private val licenseRepository: LicenseRepository,
    private val listenViewerScrapUseCase: ListenViewerScrapUseCase,
    private val networkStateCheckerImpl: NetworkStateChecker,
    private val participateContentsPassMissionUseCase: ParticipateContentsPassMissionUseCase,
    private val prepareDrmFileReplacementIfRecoverableUseCase: PrepareDrmFileReplacementIfRecoverableUseCase,
    private val provideContentsViewerDataUseCase: ProvideContentsViewerDataUseCase,
    private val provideNovelReadLocationUseCase: ProvideNovelReadLocationUseCase,
    private val saveReadRecordUseCase: SaveReadRecordUseCase,
    private val savedStateHandle: SavedStateHandle,
    private val seriesPreferences: DefaultSharedPreference,
    private val serviceClock: ServiceClock,
    private val setResponsiveI2IDataUseCase: SetResponsiveI2IDataUseCase,
    private val syncRecentReadListUseCase: SyncRecentReadListUseCase,
    private val updateMobileDataAlertSettingUseCase: UpdateMobileDataAlertSettingUseCase,
    private val updatePushSettingUseCase: UpdatePushSettingUseCase,
    private val viewerInfoRepository: OldViewerInfoRepositoryImpl,
    private val viewerThemeTypeMapper: ViewerThemeTypeMapper,
    private val getPreviewCommentUseCase: GetPreviewCommentUseCase,
    getUserTermsAgreementCacheUseCase: GetUserTermsAgreementCacheUseCase,
    private val updateConcernUseCase: UpdateConcernUseCase,
    private val putStarScoreUseCase: PutStarScoreUseCase,
    private val checkStarScoreAbuserUseCase: CheckStarScoreAbuserUseCase,
    seriesBuildConfig: SeriesBuildConfig,
    viewerThemeTypeToBindableViewerThemeTypeMapper: ViewerThemeTypeToBindableViewerThemeTypeMapper,
) : ViewModel() {

    // The one writable source for what the screen shows. Every writer below goes through update or
    // compareAndSet, so the init collectors and the setup coroutines do not overwrite each other's
    // fields. The device id, the update info filtered by filterByBundledVersion, status-bar
    // visibility, the safety-measure URL and the debug flag are read once, when the ViewModel is
    // created.
    private val uiDataFlow = MutableStateFlow<NovelViewerUiData>(
        NovelViewerUiData(
            serviceClock = serviceClock,
            deviceId = deviceIdProvider.getDeviceID(),
            updateInfo = seriesPreferences.novelViewerUpdateInfo
                ?.filterByBundledVersion("1.5.0"),
            isStatusBarVisible = isViewerStatusBarVisibleUseCase(Unit),
            safetyMeasureUrl = getSafetyMeasureUrlUseCase(Unit),
            isDebug = seriesBuildConfig.isDebug,
            endViewItemListToEndViewSectionUiStateListMapper = endViewItemListToEndViewSectionUiStateListMapper,
            viewerThemeTypeMapper = viewerThemeTypeMapper,
            viewerThemeTypeToBindableViewerThemeTypeMapper = viewerThemeTypeToBindableViewerThemeTypeMapper,
        ),
    )

    val uiDataState = uiDataFlow.asStateFlow()

    // What the screen and the reading-note lists read (page state, note states).
    val uiState: StateFlow<NovelViewerUiData> = uiDataState

    // Setup steps for the activity (load the content, sync dialog, errors); each event reaches
    // one collector once.
    internal val uiEventChannel = Channel<ViewerSetupEvent>(Channel.BUFFERED)
    val viewerSetupEventFlow: Flow<ViewerSetupEvent> = uiEventChannel.receiveAsFlow()

    // End-view extras kept apart from uiDataFlow: the preview comment and whether it shows, the
    // user's star score, the concern flag and the two recommendation seed indexes. refreshEndView,
    // putStarScore, updateConcernSetting, setShowPreviewComment, updateSeedIndex and the seed
    // reset in updateContentsViewerDataInternal write it. _endViewItems maps the sections again
    // whenever it changes.
    private val endViewDataState = MutableStateFlow(NovelViewerEndViewUiData())

    // True for any auto-play setting other than ALWAYS_OFF. It holds null until the setting flow
    // first emits, and Eagerly keeps the source collected for the whole life of the ViewModel.
    private val shownEndViewFlow = listenVideoAutoPlaySettingUseCase(Unit)
        .map { it != VideoAutoPlaySetting.ALWAYS_OFF }
        .stateIn(
            scope = viewModelScope,
            started = SharingStarted.Eagerly,
            initialValue = null,
        )

    // Rebuilds the end-view sections when the end-view items in uiData change or when any end-view
    // extra changes. distinctUntilChanged on the items keeps unrelated uiData updates, such as a
    // new page state, from running the mapper again. A null item list gives null, which
    // viewerUiState turns into an empty list.
    private val _endViewItems: StateFlow<List<EndViewSectionUiState>?> = combine(
        uiDataState.map { it.endViewItems }.distinctUntilChanged(),
        endViewDataState,
    ) { endViewItems, endViewData ->
        endViewItems?.let {
            endViewItemListToEndViewSectionUiStateListMapper.map(
                EndViewItemListToEndViewSectionUiStateListMapper.Parameters(
                    endViewItems = it,
                    showPreviewComment = endViewData.showPreviewComment,
                    userStarScore = endViewData.userStarScore,
                    itemToContentsSeedIndex = endViewData.itemToContentsSeedIndex,
                    userToContentsSeedIndex = endViewData.userToContentsSeedIndex,
                    isConcern = endViewData.isConcern,
                    previewComment = endViewData.previewComment,
                ),
            ).toImmutableList()
        }
    }.distinctUntilChanged()
        .stateIn(
            scope = viewModelScope,
            started = SharingStarted.Eagerly,
            initialValue = null,
        )

    // Turns each uiData value and the current sections into a screen state through toUiState.
    // Loading is only the initial value, held until both sources have emitted.
    private val viewerUiState: StateFlow<NovelViewerUiState> = combine(
        uiDataState,
        _endViewItems,
    ) { uiData, endViewItems ->
        uiData.toUiState(endViewItems.orEmpty().toImmutableList())
    }.stateIn(
        scope = viewModelScope,
        started = SharingStarted.Eagerly,
        initialValue = NovelViewerUiState.Loading,
    )

    // Keeps the latest Success. filterIsInstance drops every other state, so once a Success has
    // arrived this value never goes back to null, even if viewerUiState later holds another state.
    // Many methods below read it as the shown volume and return early while it is null.
    val uiStateFlow: StateFlow<NovelViewerUiState.Success?> =
        viewerUiState.filterIsInstance<NovelViewerUiState.Success>()
            .stateIn(
                scope = viewModelScope,
                started = SharingStarted.Eagerly,
                initialValue = null,
            )

    // The shown volume's state as the end view and its popups read it.
    val endViewPopupFlow: StateFlow<NovelViewerUiState?> = uiStateFlow

    val uiStateEvent: EventStateFlow<NovelViewerUiState.Success> =
        viewerUiState.filterIsInstance<NovelViewerUiState.Success>()
            .toEventStateFlow(viewModelScope)

    private val pageStatusFlow = MutableStateFlow(false)

    val pageStatusState = pageStatusFlow.asStateFlow()

    private val errorReceiver = MutableStateFlow<Throwable?>(null)

    val errorFlow = errorReceiver.asStateFlow()

    private val downloadMutex = Mutex()

    // Carries a scrap to show in a dialog. emitScrap posts to it, and scrapEvent returns this same
    // object.
    val dialogEvent = EventStateFlow<ViewerScrap?>()

    // Scrap rollback requests from onScrapChangedFromSdk: rollbackScraps after a failed save,
    // restoreScraps after a failed delete. scrapEvents returns this same object.
    val navigationEvents = EventStateFlow<ScrapRollbackInfo?>()

    val navigationEvent = EventStateFlow<MetaVolume?>()

    private val dismissedCfiSet = LinkedHashSet<String>()

    // Read once from the cached terms agreement when the ViewModel is created, so a later change
    // of the agreement does not change this value.
    val extractEnabled = getUserTermsAgreementCacheUseCase(Unit).agreeAdultSelf

    private val dailyFreeMutableState = MutableStateFlow<DailyFreeParticipate?>(null)

    val dailyFreePassState = dailyFreeMutableState.asStateFlow()

    // These collectors run on viewModelScope until the ViewModel is cleared. The block must come
    // after uiDataFlow is declared, because each collector updates uiDataFlow as soon as its
    // source emits.
    init {
        // Resolves each non-null login state. AUTHORIZED publishes the userId, which releases the
        // callers that wait for a non-null userId in uiData, such as downloadVolume and
        // checkLicense. PENDING leaves uiData as it is, so an earlier exception or userId stays in
        // place.
        listenLoginStateUseCase(Unit).filterNotNull()
            .onEach { loginState ->
                uiDataFlow.update { uiData ->
                    when (resolveLogin(loginState)) {
                        LoginResolution.AUTHORIZED ->
                            uiData.copy(exception = null, userId = loginState.userId)
                        // Sets the error but keeps any earlier userId.
                        LoginResolution.INVALID ->
                            uiData.copy(exception = InvalidUserException())
                        LoginResolution.PENDING -> uiData
                    }
                }
            }.launchIn(viewModelScope)

        // The first emission also sets isEpubViewerExternalUrlResolved, which marks the developer
        // settings as received.
        listenDeveloperSettingsUseCase(Unit)
            .onEach { developerSettings ->
                uiDataFlow.update { uiData ->
                    uiData.copy(
                        epubViewerExternalUrl = developerSettings.novelViewerExternalUrl,
                        isEpubViewerExternalUrlResolved = true,
                    )
                }
            }
            .launchIn(viewModelScope)

        // Mirrors whether read records are still waiting to be sent.
        listenExistPendingReadRecordUseCase(Unit)
            .onEach { exists ->
                uiDataFlow.update { uiData -> uiData.copy(existPendingReadRecord = exists) }
            }
            .launchIn(viewModelScope)

        // Copies each viewer settings state into uiData, so the screen re-renders when a
        // preference changes.
        novelViewerSettingsPreference.getState().onEach {
            uiDataFlow.update { uiData -> uiData.copy(settingState = it) }
        }.launchIn(viewModelScope)

        // Listens to the scraps once both contentsNo and volumeNo are set. The pair is
        // de-duplicated, so only a change of contents or volume restarts the listener, and
        // flatMapLatest cancels the listener of the previous pair. For example, moving from (10,
        // 3) to (10, 4) drops the (10, 3) scrap stream before the (10, 4) stream emits.
        uiDataState.map { data -> data.contentsNo?.let { contentsNo -> data.volumeNo?.let { contentsNo to it } } }
            .distinctUntilChanged()
            .filterNotNull()
            .flatMapLatest { (contentsNo, volumeNo) ->
                listenViewerScrapUseCase(ListenViewerScrapUseCase.Parameters(contentsNo, volumeNo))
            }
            .onEach {
                uiDataFlow.update { uiData -> uiData.copy(scraps = it) }
            }.launchIn(viewModelScope)
    }

    private val _resultState = MutableStateFlow<Any?>(null)

    val resultState = _resultState.asStateFlow()

    // Volume selections from selectNextVolume, selectPreviousVolume and selectVolume. This shared
    // flow has no replay and no buffer, so a selection emitted while nothing collects is lost, and
    // emit suspends until every active collector has taken the value.
    private val _sideEffect = MutableSharedFlow<Any>()

    val sideEffect: SharedFlow<Any> = _sideEffect.asSharedFlow()

    // The last volume whose end view was entered, and whether its popup was shown.
    // setEndViewVisited and setEndViewPopupShown write it.
    private val endViewState = MutableStateFlow<EndViewState>(EndViewState.Initializing)

    // The end-view popup is only shown for the volume whose end view was visited.
    private val _popupOnEndViewUiState: StateFlow<LegacyViewerPopupUiState> = combine(
        uiStateFlow.filterNotNull().distinctUntilChanged { old, new ->
            old.contentsNo == new.contentsNo && old.volumeNo == new.volumeNo
        },
        endViewState.filterIsInstance<EndViewState.EndViewVisited>().debounce(500.milliseconds),
    ) { success, endViewVisited ->
        if (success.contentsNo == endViewVisited.contentsNo && success.volumeNo == endViewVisited.volumeNo) {
            // For the same volume, the popup shows once the end view is visited and stays hidden
            // after setEndViewPopupShown marks it. Because of the 500 ms debounce, entering and
            // leaving the end view within half a second yields only the last visited value. The
            // current service time is stored with the popup state.
            if (endViewVisited.visited && !endViewVisited.popupShown) {
                LegacyViewerPopupUiState.PopupShowing(
                    success.contentsNo,
                    success.volumeNo,
                    success.promotionBanner,
                    success.recommendBanner,
                    success.viewerData.concernSuggestion ?: false,
                    serviceClock.getCurrentTimeMillis(),
                )
            } else {
                LegacyViewerPopupUiState.PopupHiding
            }
        } else {
            // The loaded volume differs from the visited one. For example, the end view of volume
            // 3 was recorded while volume 4 is loaded.
            LegacyViewerPopupUiState.InvalidPopup
        }
    }.stateIn(
        scope = viewModelScope,
        started = SharingStarted.Eagerly,
        initialValue = LegacyViewerPopupUiState.Initializing,
    )

    // Commands for the reader view. With UNLIMITED capacity, send never suspends. effectFlow and
    // bookmarkFlow both receive from this channel, and each command is delivered to only one of
    // their collectors.
    internal val effectChannel = Channel<Any>(Channel.UNLIMITED)

    private val effectFlow = effectChannel.receiveAsFlow()

    companion object {
        // The order of the cases matters. A finished login with a non-empty userId is AUTHORIZED.
        // A finished login whose userId is null or empty is INVALID. An unfinished login that
        // still has a session is PENDING, and anything else is INVALID.
        fun resolveLogin(loginState: LoginState): LoginResolution =
            when {
                loginState.loginProcessStatus == LoginProcessStatus.DONE &&
                    !loginState.userId.isNullOrEmpty() -> LoginResolution.AUTHORIZED

                loginState.loginProcessStatus == LoginProcessStatus.DONE -> LoginResolution.INVALID

                loginState.hasNaverSession -> LoginResolution.PENDING

                else -> LoginResolution.INVALID
            }

        // Multiplies the speed value by 350, truncates the product to an Int and clamps it into
        // 70..1400. For example, 1.5 gives 525, 0.1 gives 35 and is raised to 70, and 5.0 gives
        // 1750 and is cut to 1400. setPromptSpeed sends the result in SetAutoReadSpeed.
        fun speedToRate(speed: NovelViewerTTSSpeed): Int {
            return (350 * speed.value).toInt().coerceIn(70, 1400)
        }

        // Checks the same cases in the same order as resolveLogin and gives the same results.
        fun resolveLoginState(loginState: LoginState): LoginResolution {
            return when {
                loginState.loginProcessStatus == LoginProcessStatus.DONE && !loginState.userId.isNullOrEmpty() ->
                    LoginResolution.AUTHORIZED
                loginState.loginProcessStatus == LoginProcessStatus.DONE -> LoginResolution.INVALID
                loginState.hasNaverSession -> LoginResolution.PENDING
                else -> LoginResolution.INVALID
            }
        }

        // TTS 속도 배율을 70..1400 범위의 재생 속도 값으로 변환한다.
        fun toSpeechRate(speed: NovelViewerTTSSpeed): Int {
            // Multiplies in the other order, which gives the same number as speedToRate for the
            // same speed.
            return (speed.value * 350).toInt().coerceIn(70, 1400)
        }
    }

    enum class LoginResolution {
        AUTHORIZED,
        INVALID,
        PENDING,
    }

    private var readStartTime: Long = 0L

    private var readEndTime: Long = 0L

    private var bookmarkJob: Job? = null

    private var pageIndex: Int? = null

    private var pageCount: Int? = null

    @Volatile
    private var isInitialized: Boolean = false

    private var contentsKey: NovelViewerContentsKey? = null

    private var currentCfi: String? = null

    private var dailyFreeJob: Job? = null

    private val networkErrorEvent: EventStateFlow<Unit> = EventStateFlow()

    private val triggerDelayedAdRefresh: MutableSharedFlow<Unit> = MutableSharedFlow()

    private val delayedAdRefreshFlow: Flow<Unit> = triggerDelayedAdRefresh.asSharedFlow()

    private val _adClickCount = MutableStateFlow(0)

    private val adClickCount: StateFlow<Int> = _adClickCount

    private val mutex = Mutex()

    private val rewardMissionEvent: EventStateFlow<Unit> = EventStateFlow()

    private val downloadEvent: EventStateFlow<Unit> = EventStateFlow()

    private val navigationChannel: Channel<Unit> = Channel()

    private val pageChangedEventFlow: MutableSharedFlow<Unit> = MutableSharedFlow()

    private val pageChangedEvent: SharedFlow<Unit> = pageChangedEventFlow.asSharedFlow()

    private val toastChannel: Channel<Unit> = Channel()

    private val toastFlow: Flow<Unit> = toastChannel.receiveAsFlow()

    private var currentContentsKey: String? = null

    private var currentVolumeNo: Int? = null

    // checkRight returning normally means the user may download. A SeriesApiException is mapped by
    // its error code, and any other failure becomes STATE_NETWORK_ERROR. CancellationException is
    // caught ahead of the generic Exception, so cancellation still propagates instead of turning
    // into a network error.
    private suspend fun checkRightAndGetState(
        contentsNo: Int,
        volumeNo: Int,
        canPurchaseVolume: Boolean,
    ): ViewerSetupDownloadStateData {
        return try {
            viewerInfoRepository.checkRight(contentsNo, volumeNo)
            ViewerSetupDownloadStateData(ViewerSetupDownloadState.STATE_NEED_DOWNLOAD)
        } catch (e: SeriesApiException) {
            // Code 4005 gives NEED_PURCHASE only when the volume can be bought. Without
            // canPurchaseVolume, code 4005 fails the 2002 check too and ends in NONE_RIGHT with
            // the server message.
            if (canPurchaseVolume && e.apiError.code == 4005) {
                ViewerSetupDownloadStateData(ViewerSetupDownloadState.STATE_NEED_PURCHASE)
            } else if (e.apiError.code == 2002) {
                ViewerSetupDownloadStateData(ViewerSetupDownloadState.STATE_BLOCKED_USER_ERROR, e.apiError.message)
            } else {
                ViewerSetupDownloadStateData(ViewerSetupDownloadState.STATE_NONE_RIGHT, e.apiError.message)
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Timber.e(e)
            ViewerSetupDownloadStateData(ViewerSetupDownloadState.STATE_NETWORK_ERROR)
        }
    }

    // Stores the mission result in uiData when there is one, and only logs an error. A result that
    // carries neither data nor an error leaves uiData untouched.
    private suspend fun participateContentsDownloadMission(contentsNo: Int, volumeNo: Int) {
        val result =
            participateContentsPassMissionUseCase.executeSafely(ParticipateContentsPassMissionUseCase.Parameter(contentsNo, volumeNo))
        if (result.dataOrNull != null) {
            uiDataFlow.update { it.copy(contentsDownloadMissionResult = result.dataOrNull) }
        } else if (result.errorOrNull != null) {
            Timber.e(result.errorOrNull)
        }
    }

    // Two Success states count as the same layout when their contents and volume numbers match,
    // whatever else differs between them.
    private fun isSameSuccessLayout(old: NovelViewerUiState.Success, new: NovelViewerUiState.Success) =
        old.contentsNo == new.contentsNo && old.volumeNo == new.volumeNo

    // Builds keys for the shown volume from each scrap's cfi. requireNotNull throws
    // IllegalArgumentException for a scrap without a cfi. Before any Success state exists, the
    // result is an empty list.
    private fun buildScrapPrimaryKeys(scraps: List<ViewerScrap>): List<ViewerScrap.PrimaryKey> {
        val success = uiStateFlow.value ?: return emptyList()
        return scraps.map { scrap ->
            ViewerScrap.PrimaryKey(
                userId = success.userId,
                contentsNo = success.contentsNo,
                volumeNo = success.volumeNo,
                scrapType = scrap.scrapType,
                uniqueLocation = requireNotNull(scrap.cfi),
            )
        }
    }

    // Builds the same keys as buildScrapPrimaryKeys but from location, where a missing location
    // becomes an empty string. Because of that it never throws for a scrap without a cfi.
    private fun buildScrapPrimaryKeysLenient(scraps: List<ViewerScrap>): List<ViewerScrap.PrimaryKey> {
        val success = uiStateFlow.value ?: return emptyList()
        return scraps.map { scrap ->
            ViewerScrap.PrimaryKey(
                userId = success.userId,
                contentsNo = success.contentsNo,
                volumeNo = success.volumeNo,
                scrapType = scrap.scrapType,
                uniqueLocation = scrap.location.orEmpty(),
            )
        }
    }

    // Fetches the NOVEL comment count for the page id of this contents and volume and writes it
    // into uiData. Because a failure maps to 0, a failed refresh replaces any earlier count.
    private suspend fun refreshCommentCountSuspend(contentsNo: Int, volumeNo: Int) {
        val result = getCommentCountUseCase.executeSafely(CommentPageId.createPageId(ServiceType.NOVEL, contentsNo, volumeNo))
        // A failed request counts as zero comments
        val commentCount: Long = if (result.errorOrNull == null) result.dataOrNull ?: 0 else 0
        uiDataFlow.update { it.copy(commentCount = commentCount) }
    }

    private suspend fun downloadVolume(contentsNo: Int, volumeNo: Int) {
        // Suspends until uiDataState publishes a user id, so the path lookup never runs without
        // one; the file itself is downloaded by the activity (NeedDownload).
        val userId = uiDataState
            .map { it.userId }
            .filterNotNull()
            .first()
        getDownloadPathUseCase.executeSafely(GetDownloadPathUseCase.Params(userId, contentsNo, volumeNo))
    }

    // What NeedPurchase needs to know about a volume. toVolumeSetupInfo builds it, and a null
    // viewer context gives an empty title and genre 0.
    private data class VolumeSetupInfo(
        val volume: MetaVolume,
        val title: String,
        val genreNo: Int,
        val displayUnitName: String?,
    )

    private val viewerEvent = EventStateFlow<Unit>()

    private val _viewerFinishSideEffect = Channel<Unit>(Channel.BUFFERED)

    private val _loadImageEvent: MutableSharedFlow<Unit> = MutableSharedFlow()

    private val _viewerState = MutableStateFlow<Any?>(null)

    val viewerState: StateFlow<Any?> = _viewerState

    private val extraState = MutableStateFlow<Any?>(null)

    private val _sideEffectChannel = Channel<Unit>(Channel.BUFFERED)

    private var currentContentsNo: Int? = null

    private var userId: String? = null

    // Returns setup info from the first source that has the requested volume. The lookup in the
    // current context matches both contentsNo and volumeNo among curVolume, nextVolume and
    // preVolume. ContentsAccessDeniedException and SeriesApiException from the API are rethrown
    // for requestViewerSetup to report. Any other failure, an empty result, or a curVolume for
    // another volume gives null, and a null result turns a later purchase step into a DEFAULT
    // error.
    private suspend fun getVolumeSetupInfo(
        contentsNo: Int,
        volumeNo: Int,
        preloadedVolume: MetaVolume?,
    ): VolumeSetupInfo? {
        val currentViewerContext = uiDataState.value.viewerData
        // Order: preloaded volume → volumes cached in the current context → API.
        val candidateVolume = preloadedVolume ?: currentViewerContext?.volumes?.run {
            listOf(curVolume, nextVolume, preVolume).firstOrNull {
                it != null && it.contentsNo == contentsNo && it.volumeNo == volumeNo
            }?.toMetaVolume()
        }
        if (candidateVolume != null) {
            // A preloaded volume found without any viewer context still returns info.
            // toVolumeSetupInfo then fills in the default title and genre.
            return currentViewerContext.toVolumeSetupInfo(candidateVolume)
        }

        val result = provideContentsViewerDataUseCase(
            ProvideContentsViewerDataUseCase.Parameters(
                contentsNo = contentsNo,
                volumeNo = volumeNo,
                checkAgeRestriction = true,
            )
        )
        result.exceptionOrNull()?.let {
            if (it is ContentsAccessDeniedException || it is SeriesApiException) throw it
        }

        val viewerContext = result.dataOrNull() ?: return null
        val fetchedVolume = viewerContext.volumes?.curVolume
            ?.takeIf { it.contentsNo == contentsNo && it.volumeNo == volumeNo }
            ?.toMetaVolume()
            ?: return null

        return viewerContext.toVolumeSetupInfo(fetchedVolume)
    }

    // True only when checkRight returns normally. A server error or any other error gives false,
    // while cancellation is rethrown as a new CancellationException so the coroutine still stops.
    private suspend fun hasRight(contentsNo: Int, volumeNo: Int): Boolean {
        return try {
            viewerInfoRepository.checkRight(contentsNo, volumeNo)
            true
        } catch (e: CancellationException) {
            throw CancellationException()
        } catch (e: SeriesApiException) {
            false
        } catch (e: Exception) {
            // Right 조회 실패 시 fail-closed 로 처리한다.
            Timber.e(e)
            false
        }
    }

    // A compare-and-set loop that returns the state from before the change, which
    // MutableStateFlow.update does not give back. transform can run more than once if another
    // writer changes uiDataFlow between the read and compareAndSet, so it must have no side
    // effects. updateContentsViewerDataInternal uses the returned value to compare the previous
    // volume with the requested one.
    private fun updateUiState(transform: NovelViewerUiData.() -> NovelViewerUiData): NovelViewerUiData {
        while (true) {
            val currentState = uiDataFlow.value
            val updatedState = transform(currentState)
            if (uiDataFlow.compareAndSet(currentState, updatedState)) {
                return currentState
            }
        }
    }

    // True when this user's stored legacy volume has a limit-offline start date. When no volume is
    // stored, the result is false.
    private suspend fun isLimitOffline(
        contentsNo: Int,
        volumeNo: Int,
        userId: String,
    ) = novelViewerDownloadRepository.getLegacyVolume(
        userId,
        contentsNo,
        volumeNo,
    )?.limitOfflineStartDate != null

    // Called after an invalid-license error. A successful true result gives
    // NeedDrmFileReplacement; false, null or a failed call gives InvalidLicenseFail.
    // drmFileReplaced is passed through to the use case unchanged.
    private suspend fun licenseFailureState(
        error: InvalidLicenseFailException,
        contentsNo: Int,
        volumeNo: Int,
        drmFileReplaced: Boolean,
    ): NovelViewerSetupLicenseState {
        val result = prepareDrmFileReplacementIfRecoverableUseCase(
            PrepareDrmFileReplacementIfRecoverableUseCase.Parameters(
                error,
                contentsNo,
                volumeNo,
                drmFileReplaced,
            )
        )
        return if (result.dataOrNull() == true) {
            NovelViewerSetupLicenseState.NeedDrmFileReplacement
        } else {
            NovelViewerSetupLicenseState.InvalidLicenseFail
        }
    }

    private fun ViewerContext?.toVolumeSetupInfo(volume: MetaVolume) = VolumeSetupInfo(
        volume = volume,
        title = this?.title ?: "",
        genreNo = this?.genreNo ?: 0,
        displayUnitName = this?.volumeUnitName,
    )

    val screenTitle = EventStateFlow<String>()

    private val saveMutex = Mutex()

    // Maps the stored download state of the volume to a setup state and calls the rights API in
    // two of the cases. The use case is told the device is offline when no network is connected. A
    // failed use-case call gives STATE_NETWORK_ERROR.
    private suspend fun checkDownloadState(
        contentsNo: Int,
        volumeNo: Int,
        canPurchaseVolume: Boolean
    ): ViewerSetupDownloadStateData {
        // A StateFlow always holds a value, so this returns the current user id without waiting
        // for a change.
        val userId = uiDataState.map { it.userId }.first()
        val isConnectedNetwork = networkStateCheckerImpl.isConnected()
        val result = checkNovelDownloadStateUseCase.executeSafely(
            CheckNovelDownloadStateUseCase.Params(
                userId,
                contentsNo,
                volumeNo,
                !isConnectedNetwork
            )
        ).dataOrNull<NovelDownloadCheckResult>()
            ?: return ViewerSetupDownloadStateData(ViewerSetupDownloadState.STATE_NETWORK_ERROR)

        return when (result.state) {
            NovelDownloadState.DOWNLOAD_COMPLETE -> {
                // A complete file opens directly when the device is online or when the volume
                // cannot be bought. When offline with a purchasable volume, the right check
                // decides, and any state other than NEED_DOWNLOAD that it returns is passed back
                // unchanged, for example NEED_PURCHASE or NETWORK_ERROR.
                if (isConnectedNetwork || !canPurchaseVolume) {
                    ViewerSetupDownloadStateData(ViewerSetupDownloadState.STATE_DOWNLOAD_COMPLETE)
                } else {
                    val result = checkRightAndGetState(contentsNo, volumeNo, canPurchaseVolume = true)
                    // 권한이 있으면 다운로드 완료 상태로 변경하고, 재다운로드는 하지 않는다.
                    if (result.viewerSetupDownloadState == ViewerSetupDownloadState.STATE_NEED_DOWNLOAD) {
                        ViewerSetupDownloadStateData(ViewerSetupDownloadState.STATE_DOWNLOAD_COMPLETE)
                    } else {
                        result
                    }
                }
            }

            // With a right, downloadVolume waits for a user id before NEED_DOWNLOAD is returned.
            // Without one, checkRightAndGetState calls checkRight a second time to tell a
            // purchase, a blocked user, a missing right and a network failure apart.
            NovelDownloadState.NEED_DOWNLOAD -> {
                if (hasRight(contentsNo, volumeNo)) {
                    downloadVolume(contentsNo, volumeNo)
                    ViewerSetupDownloadStateData(ViewerSetupDownloadState.STATE_NEED_DOWNLOAD)
                } else {
                    checkRightAndGetState(contentsNo, volumeNo, canPurchaseVolume)
                }
            }

            NovelDownloadState.FILE_DELETED -> ViewerSetupDownloadStateData(
                ViewerSetupDownloadState.STATE_DOWNLOAD_FILE_DELETED
            )

            NovelDownloadState.NETWORK_ERROR -> ViewerSetupDownloadStateData(
                ViewerSetupDownloadState.STATE_NETWORK_ERROR
            )

            NovelDownloadState.NEED_PURCHASE -> ViewerSetupDownloadStateData(
                ViewerSetupDownloadState.STATE_NEED_PURCHASE
            )

            NovelDownloadState.NONE_RIGHT -> ViewerSetupDownloadStateData(
                ViewerSetupDownloadState.STATE_NONE_RIGHT,
                result.errorMessage
            )

            NovelDownloadState.BLOCKED_USER -> ViewerSetupDownloadStateData(
                ViewerSetupDownloadState.STATE_BLOCKED_USER_ERROR,
                result.errorMessage
            )
        }
    }

    // saveMutex makes overlapping refreshes run one after another, so each refresh sees the
    // context left by the one before it. On success the new context replaces viewerData, and the
    // recommendation seed indexes go back to 0 when EndViewSeedResetPolicy says so. An error is
    // stored in uiData.exception, and Loading changes nothing.
    private suspend fun updateContentsViewerDataInternal(contentsNo: Int, volumeNo: Int) {
        saveMutex.withLock {
            when (val result = provideContentsViewerDataUseCase.executeSafely(
                ProvideContentsViewerDataUseCase.Parameters(
                    contentsNo = contentsNo,
                    volumeNo = volumeNo,
                    checkAgeRestriction = true
                )
            )) {
                is DataResult.Success -> {
                    val context = result.requireData()
                    // Previous UI data, before the new viewer context was applied
                    val prevData = updateUiState {
                        withViewerContext(context)
                    }
                    val prevContext = prevData.viewerData
                    // The previous position comes from the old context first, and from uiData's
                    // own numbers when there was no context. That happens on a first load, when
                    // contentsNo 10 and volumeNo 3 are set but viewerData is still null.
                    val prevContentsNo = prevContext?.contentsNo ?: prevData.contentsNo
                    val prevVolumeNo = prevContext?.volumeNo ?: prevData.volumeNo
                    if (
                        EndViewSeedResetPolicy.shouldResetEndViewItems(
                            previousContentsNo = prevContentsNo,
                            previousVolumeNo = prevVolumeNo,
                            requestedContentsNo = contentsNo,
                            requestedVolumeNo = volumeNo,
                            previousEndViewItems = prevContext?.endViewItems,
                            newEndViewItems = context.endViewItems,
                        )
                    ) {
                        endViewDataState.update {
                            // When both indexes are already 0, the state is left as it is.
                            if (it.itemToContentsSeedIndex != 0 || it.userToContentsSeedIndex != 0) {
                                it.copy(
                                    itemToContentsSeedIndex = 0,
                                    userToContentsSeedIndex = 0,
                                )
                            } else {
                                it
                            }
                        }
                    }
                }

                is DataResult.Error -> uiDataFlow.update { it.copy(exception = result.errorOrNull()) }
                DataResult.Loading -> {}
            }
        }
    }

    private fun NovelViewerUiData.withViewerContext(context: ViewerContext) = copy(
        viewerData = context
    )

    // Replaces the page state that the screen and the reading-note lists read.
    fun updatePageState(new: NovelViewerPageState) {
        uiDataFlow.update {
            it.copy(
                pageState = new
            )
        }
    }

    // Clears the daily-free participation result and asks the reader to drop the speech highlight.
    fun clearHighlight() {
        dailyFreeMutableState.value = null
        viewModelScope.launch {
            effectChannel.send(ViewerCommand.ClearSpeechHighlight)
        }
    }

    private var timestamp: Long = 0L

    private val isContentsStateLoading: MutableStateFlow<Boolean> = MutableStateFlow(false)

    private val _networkErrorEvent: MutableStateFlow<NetworkState?> = MutableStateFlow(null)

    /**
     * 뷰어 콘텐츠(웹뷰) 자동넘김 일시정지 커맨드 보내기
     */
    fun pausePrompt() {
        viewModelScope.launch {
            effectChannel.send(ViewerCommand.PauseAutoRead)
        }
    }

    // contentsKey gates saveReadLocation: a location is saved only for the key set here or by
    // saveReadStartRecordIfNeed.
    fun setContentsKey(contentsKey: NovelViewerContentsKey) {
        if (this.contentsKey != contentsKey) {
            this.contentsKey = contentsKey
        }
    }

    // The answer to the ShowSyncDialog event that requestViewerSetup sends. Its arguments are the
    // values that event carried.
    fun confirmSyncLocation(
        useRemote: Boolean,
        contentsNo: Int,
        volumeNo: Int,
        remoteLocation: String,
        localLocation: String,
        playTTS: Boolean,
        playPromptMode: Boolean,
    ) {
        viewModelScope.launch {
            syncLocation(
                useRemote,
                remoteLocation,
                localLocation,
                contentsNo,
                volumeNo,
                playTTS,
                playPromptMode,
            )
        }
    }

    /**
     * The answer of the sync dialog: the volume opens at the remote or at the local location.
     */
    private suspend fun syncLocation(
        useRemote: Boolean,
        remoteLocation: String,
        localLocation: String,
        contentsNo: Int,
        volumeNo: Int,
        playTTS: Boolean,
        playPromptMode: Boolean,
    ) {
        // The chosen location is stored as Local whether it came from the remote side or the local
        // side, then LoadContent asks the activity to open it. setContentsKeyData runs in its own
        // coroutine, so uiData may still hold the old location when LoadContent is received.
        val location = if (useRemote) remoteLocation else localLocation
        setContentsKeyData(contentsNo, volumeNo, Local(location))
        uiEventChannel.send(ViewerSetupEvent.LoadContent(contentsNo, volumeNo, location, playTTS, playPromptMode))
    }

    // Sends PlayPrompt; a null cfi is passed on to the reader as it is.
    fun playPrompt(cfi: String?) {
        viewModelScope.launch {
            effectChannel.send(ViewerCommand.PlayPrompt(cfi))
        }
    }

    /**
     * needOver19 상태 초기화
     */
    fun resetUiData(){
        // Also clears the InvalidUserException that the login collector sets. The next INVALID
        // login state sets it again.
        uiDataFlow.update {
            it.copy(
                exception = null,
            )
        }
    }

    fun clearPending(){
        // Resets the pending network error. requestViewerSetup calls this first in every setup it
        // starts.
        _networkErrorEvent.value = null
    }

    fun putStarScore(
        contentsNo: Int,
        volumeNo: Int,
        score: Int,
        settingPoint: Pair<Float, Float>,
        submitPoint: Pair<Float, Float>,
    ) {
        // The abuse check runs on a footprint of the current time, the score and the two touch
        // points, whether or not the save succeeded, and a suspect result is only logged. A
        // successful save puts the returned StarScore into endViewDataState, so the end-view
        // sections are mapped again. A failed save publishes a failed NetworkState.
        viewModelScope.launch {
            // 별점 저장 후 악용 의심 여부 확인
            val result = putStarScoreUseCase.executeSafely(PutStarScoreUseCase.Params(contentsNo, volumeNo, score))
            val params = StarScoreFootprint(serviceClock.getCurrentTimeMillis(), score, settingPoint, submitPoint)
            val checkResult = checkStarScoreAbuserUseCase.executeSafely(params)
            if (checkResult.dataOrNull() is StarScoreAbusingCheck.AbusingSuspect) {
                Timber.tag("StarScore").w(
                    "star-score abusing suspect detected. \n" + (checkResult.dataOrNull() as StarScoreAbusingCheck.AbusingSuspect).footprintList.joinToString(
                        separator = "\n", transform = ::formatFootprint
                    )
                )
            }
            if (result.isSuccess) {
                endViewDataState.update {
                    it.copy(userStarScore = result.requireData())
                }
            } else {
                Timber.e(result.exceptionOrNull())
                networkStateFlow.value = NetworkState.failed(result.exceptionOrNull())
            }
        }
    }

    // Formats one footprint for the log: the raw epoch milliseconds, then the same instant in the
    // device time zone in the medium localized style, then the score and the two points.
    private fun formatFootprint(footprint: StarScoreFootprint): CharSequence {
        val timeStr = DateTimeFormatter.ofLocalizedDateTime(FormatStyle.MEDIUM)
            .withZone(ZoneId.systemDefault())
            .format(Instant.ofEpochMilli(footprint.timestamp))
        return "timestamp=${footprint.timestamp}" +
                ", dateTime=${timeStr}" +
                ", score=${footprint.score}" +
                ", settingPoint=${footprint.scoreSettingPoint}" +
                ", submitPoint=${footprint.scoreSubmitPoint}"
    }

    /**
     * 콘텐츠 상태와 화수 상태 새로고침
     */
    fun refresh(){
        // Needs a Success state, otherwise nothing happens. The context refresh and the comment
        // count run one after the other in one coroutine. isContentsStateLoading is true from
        // before the launch until both have ended or failed.
        val uiState = uiStateFlow.value ?: return
        isContentsStateLoading.value = true

        viewModelScope.launch {
            try {
                updateContentsViewerDataInternal(
                    contentsNo = uiState.contentsNo,
                    volumeNo = uiState.volumeNo,
                )
                refreshCommentCountSuspend(
                    contentsNo = uiState.contentsNo,
                    volumeNo = uiState.volumeNo,
                )
            } finally {
                isContentsStateLoading.value = false
            }
        }
        // Starts at once on AppScope and does not wait for the refreshes above.
        setResponsiveI2IData(uiState.contentsNo)
    }

    /**
     * 댓글 개수 갱신 (화수 상태 정보 재로딩)
     */
    fun refreshCommentCountOnly(){
        // Uses the same guard and loading flag as refresh, without the viewer context refresh.
        val uiState = uiStateFlow.value ?: return
        isContentsStateLoading.value = true

        viewModelScope.launch {
            try {
                refreshCommentCountSuspend(
                    contentsNo = uiState.contentsNo,
                    volumeNo = uiState.volumeNo,
                )
            } finally {
                isContentsStateLoading.value = false
            }
        }
    }

    fun disableMobileDataAlert(){
        updateMobileDataAlertSettingUseCase.invoke(false)
    }

    @Volatile
    private var endViewRequested = false

    private val networkStateFlow = MutableStateFlow<NetworkState?>(null)

    // Failures from several actions are published here. Lazily starts collecting at the first
    // subscriber, and the initial null is the only null a subscriber can see. Because the source
    // is a StateFlow, a value equal to the current one does not emit again.
    val networkState: SharedFlow<NetworkState?> = networkStateFlow.filterNotNull().stateIn(
        viewModelScope,
        SharingStarted.Lazily,
        null
    )

    // Reloads the preview comment for a volume and resets the per-volume end-view data. The user's
    // star score is kept only if it belongs to the requested volume, and the concern flag is
    // cleared in both branches. The seed indexes go to 0 when EndViewSeedResetPolicy reports that
    // the request differs from uiData's current contents and volume. On failure the preview
    // comment is cleared and a viewer context refresh is started.
    fun refreshEndView(
        serviceType: ServiceType,
        contentsNo: Int,
        volumeNo: Int
    ) {
        viewModelScope.launch {
            val result = getPreviewCommentUseCase(
                GetPreviewCommentUseCase.Params(
                    serviceType = serviceType,
                    contentsNo = contentsNo,
                    volumeNo = volumeNo
                )
            )
            val current = endViewDataState.value
            val keepUserScore: StarScore? = current.userStarScore
                ?.takeIf { using -> using.contentsNo == contentsNo && using.volumeNo == volumeNo }
            val resetPosition = EndViewSeedResetPolicy.isContentsOrVolumeChanged(
                currentContentsNo = uiData.value.contentsNo,
                currentVolumeNo = uiData.value.volumeNo,
                requestedContentsNo = contentsNo,
                requestedVolumeNo = volumeNo,
            )
            if (result.isSuccess()) {
                endViewDataState.update { current ->
                    current.copy(
                        previewComment = result.dataOrNull,
                        isConcern = null,
                        userStarScore = keepUserScore,
                        itemToContentsSeedIndex = if (
                            resetPosition
                        ) 0 else current.itemToContentsSeedIndex,
                        userToContentsSeedIndex = if (
                            resetPosition
                        ) 0 else current.userToContentsSeedIndex,
                    )
                }
            } else {
                endViewDataState.update { current ->
                    current.copy(
                        previewComment = null,
                        isConcern = null,
                        userStarScore = keepUserScore,
                        itemToContentsSeedIndex = if (
                            resetPosition
                        ) 0 else current.itemToContentsSeedIndex,
                        userToContentsSeedIndex = if (
                            resetPosition
                        ) 0 else current.userToContentsSeedIndex,
                    )
                }

                Timber.e(result.exceptionOrNull())
                updateContentsViewerData(
                    contentsNo = contentsNo,
                    volumeNo = volumeNo,
                )
            }
        }
    }

    fun resetEndViewRequested() {
        endViewRequested = false
    }

    // Removes the cfi from the set that addVisitedCfi fills and isCfiScrapped reads.
    fun removeDismissedCfi(cfi: String) {
        _dismissedCfiSet.remove(cfi)
    }

    // Results of the text extraction (share); the successful ones reach the screen as extractDataFlow.
    private val viewerEvents = MutableSharedFlow<ViewerExtractResult>()

    val extractDataFlow: Flow<NovelViewerExtractData> = ExtractDataFlow(FilterIsInstance3Flow(viewerEvents), this)

    // Waits for the first Success, then asks whether text extraction is allowed for this position
    // and text. A failed call or a null result is reported as UndefinedError, so every request
    // emits exactly one result. viewerEvents has no replay, so a result emitted while nothing
    // collects is lost.
    fun extractText(
        viewPosition: ViewPosition,
        text: String
    ) {
        viewModelScope.launch {
            val viewer = uiStateFlow.filterNotNull().first()
            val result = getViewerExtractEnabledUseCase(GetViewerExtractEnabledUseCase.Params(
                ServiceType.NOVEL,
                viewer.contentsNo,
                viewer.volumeNo,
                viewPosition,
                text,
            ))
            val extractResult: ViewerExtractResult? = result.dataOrNull
            if (result.isSuccess() && extractResult != null) {
                viewerEvents.emit(extractResult)
            } else {
                viewerEvents.emit(
                    ViewerExtractResult.UndefinedError
                )
            }
        }
    }

    fun requestAddBookmarkFromTopBar(cfi: String) {
        viewModelScope.launch {
            effectChannel.send(ViewerCommand.AddBookmarkFromTopBar(cfi = cfi))
        }
    }

    // Wraps the selected text as a HIGHLIGHT scrap whose cfi has type TEXT, then hands it to the
    // reader through requestAddScrapToSdk.
    fun addHighlight(cfi: String, text: String) {
        val cfi = WebtoonEPubScrap.Cfi(
            cfi = cfi,
            type = "TEXT"
        )
        val scrap = WebtoonEPubScrap(
            cfi = cfi,
            text = text,
            type = WebtoonEPubScrap.Type.HIGHLIGHT
        )
        requestAddScrapToSdk(scrap)
    }

    fun requestAddScrapToSdk(scrap: WebtoonEPubScrap) {
        viewModelScope.launch {
            effectChannel.send(ViewerCommand.AddScrapToSdk(scrap = scrap))
        }
    }

    // Suspends until uiData has a contentsNo, then sends the participation with the given ticket.
    // Cancellation is caught and returns null instead of being rethrown. Any other failure
    // publishes a failed NetworkState and also returns null.
    suspend fun requestDailyFreeParticipate(ticketSequence: Long): DailyFreeParticipate? {
        try {
            val result = viewerInfoRepository.requestDailyFreeParticipate(
                uiDataFlow.map { it.contentsNo }.filterNotNull().first(), ticketSequence
            )
            // The daily-free push setting is turned on only while dailyFreePushConfig is unset. If that
            // update fails, the error is logged and participation still returns its result.
            if (seriesPreferences.dailyFreePushConfig == null) {
                val result = updatePushSettingUseCase(
                    parameters = PushSettings(
                        dailyFreePush = true,
                    )
                )
                if (!result.isSuccess()) {
                    Timber.e(result.errorOrNull())
                }
            }
            return result
        } catch (ce: CancellationException) {
            return null
        } catch (e: Exception) {
            networkStateFlow.value = NetworkState.failed(e)
            return null
        }
    }

    // A second receiver of effectChannel. See effectChannel for how commands are split between its
    // receivers.
    val bookmarkFlow = effectChannel.receiveAsFlow()

    fun requestMoveNext() {
        viewModelScope.launch {
            effectChannel.send(ViewerCommand.MoveNext)
        }
    }

    fun requestMovePrev() {
        viewModelScope.launch {
            effectChannel.send(ViewerCommand.MovePrev)
        }
    }

    fun requestMoveToCfi(cfi: String) {
        viewModelScope.launch {
            effectChannel.send(ViewerCommand.MoveToCfi(cfi))
        }
    }

    fun requestMoveToEndView(endViewSectionIndex: Int) {
        viewModelScope.launch {
            effectChannel.send(ViewerCommand.MoveToEndView(endViewSectionIndex))
        }
    }

    // Runs the lookup on the IO dispatcher. A failed lookup gives null, which checkLicense turns
    // into an IllegalArgumentException through requireNotNull.
    suspend fun getFilePath(
        userId: String,
        contentsNo: Int,
        volumeNo: Int,
    ): String? {
        return withContext(Dispatchers.IO) {
            val filePathArgs = GetDownloadPathUseCase.Params(
                userId = userId,
                contentsNo = contentsNo,
                volumeNo = volumeNo,
            )
            getDownloadPathUseCase.executeSafely(filePathArgs).dataOrNull()
        }
    }

    fun requestMoveToProgress(progress: Float) {
        viewModelScope.launch {
            effectChannel.send(ViewerCommand.MoveToProgress(progress))
        }
    }

    /**
     * Suspends until uiDataFlow holds a non-null contentsNo. Because it starts as null, a call made
     * before the UI data is set waits instead of returning.
     */
    suspend fun getMetaInfo(volumeNo: Int, contents: Contents) = run {
        // 현재 UI 데이터의 contentsNo로 메타 정보를 조회한다.
        val contentsNo = uiDataFlow.map { it.contentsNo }.filterNotNull().first()
        viewerInfoRepository.getMetaInfo(contentsNo, volumeNo, contents)
    }

    fun requestRemoveAllBookmarksFromTopBar(bookmarkCfis: List<String>) {
        viewModelScope.launch {
            effectChannel.send(ViewerCommand.RemoveAllBookmarksFromTopBar(bookmarkCfis))
        }
    }

    // The same flow as networkState, so scrap failures arrive together with every other failure
    // published there.
    val scrapState: SharedFlow<NetworkState?> = networkState

    // Builds the reader's scrap from a list entry and asks the reader to remove it. An entry
    // without a cfi or a type is ignored. The cfi type comes from selectedType, and nbooksUri
    // comes from location.
    fun requestRemoveScrapFromList(viewerScrap: ViewerScrap) {
        val target = viewerScrap.cfi ?: return
        val type = viewerScrap.type ?: return
        val eBookScrap = WebtoonEPubScrap(
            cfi = WebtoonEPubScrap.Cfi(target, viewerScrap.selectedType),
            nbooksUri = viewerScrap.location,
            text = viewerScrap.selectedText,
            type = when (type) {
                ViewerScrap.Type.BOOKMARK -> WebtoonEPubScrap.Type.BOOKMARK
                ViewerScrap.Type.HIGHLIGHT -> WebtoonEPubScrap.Type.HIGHLIGHT
                ViewerScrap.Type.MEMO -> WebtoonEPubScrap.Type.MEMO
            },
        )

        viewModelScope.launch {
            effectChannel.send(ViewerCommand.RemoveScrapFromList(eBookScrap))
        }
    }

    val scrapEvents get() = navigationEvents

    // The running setup coroutine. While it runs, currentContentsNo and currentVolumeNo name its
    // volume.
    private var activeReadJob: Job? = null

    private fun setUserId(userId: String?) {
        this.userId = userId
    }

    /**
     * Starts the viewer setup for the given volume. A setup still running for the same
     * contents and volume is kept; any other running setup is cancelled.
     */
    fun requestViewerSetup(
        contentsNo: Int,
        volumeNo: Int,
        loadVolumeInfo: Boolean,
        drmFileReplaced: Boolean,
        finishOnError: Boolean,
        playTTS: Boolean,
        playPromptMode: Boolean,
        forceFirstPage: Boolean,
        providedUserId: String?,
        currentVolume: MetaVolume?,
        isFirstSetup: Boolean,
    ) {
        val prevVolumeNo = currentVolumeNo
        val progress = activeReadJob
        // A repeated call for the volume that is already being set up returns at once. For
        // example, two taps opening contents 10 volume 3 start only one setup, while a call for
        // volume 4 first cancels the volume 3 setup.
        if (progress != null && progress.isActive && currentContentsNo == contentsNo && prevVolumeNo == volumeNo) return
        activeReadJob?.cancel()
        currentContentsNo = contentsNo
        currentVolumeNo = volumeNo
        activeReadJob = viewModelScope.launch {
            try {
                clearPending()
                if (providedUserId != null) {
                    setUserId(providedUserId)
                }
                // Volume info is loaded only when asked for. Whether it was found is what lets
                // checkDownloadState and the rights check treat the volume as purchasable.
                val message: VolumeSetupInfo? =
                    if (loadVolumeInfo) getVolumeSetupInfo(contentsNo, volumeNo, currentVolume) else null
                val state = checkDownloadState(contentsNo, volumeNo, message != null)
                when (state.viewerSetupDownloadState) {
                    ViewerSetupDownloadState.STATE_DOWNLOAD_COMPLETE -> {
                        uiDataFlow.update {
                            it.copy(isClearLocation = false)
                        }

                        // The contents number is stored in SavedStateHandle. The context refresh
                        // launched next runs in its own coroutine and is not awaited before the
                        // license check.
                        savedStateHandle["contents_no"] = contentsNo
                        updateContentsViewerData(contentsNo, volumeNo = volumeNo)
                        // The third argument is bound to requiredLicenseUpdate, which checkLicense
                        // passes to refreshLicense as forceUpdate. isFirstSetup is bound to
                        // drmFileReplaced.
                        val licenseState = checkLicense(contentsNo, volumeNo, drmFileReplaced, isFirstSetup)
                        when (licenseState) {
                            NovelViewerSetupLicenseState.LicenseOk -> {
                                // A null volumeNo in uiData ends the setup with a DEFAULT error
                                // before any location is chosen.
                                if (uiData.value.volumeNo == null) {
                                    uiEventChannel.send(
                                        ViewerSetupEvent.ShowError(
                                            errorType = ViewerSetupEvent.ErrorType.DEFAULT
                                        )
                                    )
                                } else if (forceFirstPage) {
                                    // Opens at the first page. uiData drops the last read location
                                    // and sets isClearLocation, and LoadContent carries no
                                    // location.
                                    setUserId(null)
                                    uiDataFlow.update {
                                        it.copy(
                                            contentsNo = contentsNo,
                                            lastReadLocation = null,
                                            volumeNo = volumeNo,
                                            isClearLocation = true
                                        )
                                    }
                                    setContentsKeyData(contentsNo, volumeNo, null)
                                    uiEventChannel.send(
                                        ViewerSetupEvent.LoadContent(
                                            contentsNo,
                                            volumeNo,
                                            null,
                                            playTTS,
                                            playPromptMode
                                        )
                                    )
                                } else {
                                    // A non-null currentContentsKey is used as the local location,
                                    // and the saved read location is not looked up.
                                    val currentKey = currentContentsKey
                                    if (currentKey != null) {
                                        setUserId(null)
                                        setContentsKeyData(
                                            contentsNo,
                                            volumeNo,
                                            Local(currentKey)
                                        )
                                        uiEventChannel.send(
                                            ViewerSetupEvent.LoadContent(
                                                contentsNo,
                                                volumeNo,
                                                currentKey,
                                                playTTS,
                                                playPromptMode
                                            )
                                        )
                                    } else {
                                        // The saved read location decides how the volume opens. A
                                        // failed lookup becomes null, so the volume opens without
                                        // a location.
                                        val location = provideNovelReadLocationUseCase
                                            .executeSafely(
                                                ProvideNovelReadLocationUseCase.Parameters(
                                                    contentsNo,
                                                    volumeNo
                                                )
                                            )
                                            .dataOrNull()
                                        when (location) {
                                            is Remote -> {
                                                // A remote location is not opened yet; the answer to
                                                // the dialog comes back through confirmSyncLocation.
                                                uiEventChannel.send(
                                                    ViewerSetupEvent.ShowSyncDialog(
                                                        contentsNo,
                                                        volumeNo,
                                                        location.savedDate,
                                                        location.remoteLocation,
                                                        location.localLocation,
                                                        playTTS,
                                                        playPromptMode
                                                    )
                                                )
                                            }

                                            is Local -> {
                                                setContentsKeyData(contentsNo, volumeNo, location)
                                                uiEventChannel.send(
                                                    ViewerSetupEvent.LoadContent(
                                                        contentsNo,
                                                        volumeNo,
                                                        location.location,
                                                        playTTS,
                                                        playPromptMode
                                                    )
                                                )
                                            }

                                            is Speech -> {
                                                // A speech location is stored as it is and opened at
                                                // its location, the same way as Local.
                                                setContentsKeyData(contentsNo, volumeNo, location)
                                                uiEventChannel.send(
                                                    ViewerSetupEvent.LoadContent(
                                                        contentsNo,
                                                        volumeNo,
                                                        location.location,
                                                        playTTS,
                                                        playPromptMode
                                                    )
                                                )
                                            }

                                            null -> {
                                                setContentsKeyData(contentsNo, volumeNo, null)
                                                uiEventChannel.send(
                                                    ViewerSetupEvent.LoadContent(
                                                        contentsNo,
                                                        volumeNo,
                                                        null,
                                                        playTTS,
                                                        playPromptMode
                                                    )
                                                )
                                            }
                                        }
                                    }
                                }
                            }

                            NovelViewerSetupLicenseState.LimitOffline -> {
                                uiEventChannel.send(
                                    ViewerSetupEvent.ShowError(errorType = ViewerSetupEvent.ErrorType.LIMIT_OFFLINE)
                                )
                            }

                            is NovelViewerSetupLicenseState.BlockedUserError -> {
                                uiEventChannel.send(
                                    ViewerSetupEvent.ShowBlockedUser(licenseState.apiErrorMessage)
                                )
                            }

                            NovelViewerSetupLicenseState.InvalidLicenseFail -> {
                                uiEventChannel.send(
                                    ViewerSetupEvent.ShowError(errorType = ViewerSetupEvent.ErrorType.INVALID_LICENSE_FAIL)
                                )
                            }

                            NovelViewerSetupLicenseState.CertificationUpdateError -> {
                                uiEventChannel.send(
                                    ViewerSetupEvent.ShowError(errorType = ViewerSetupEvent.ErrorType.CERTIFICATION_UPDATE_ERROR)
                                )
                            }

                            NovelViewerSetupLicenseState.NeedDrmFileReplacement -> {
                                // A replaceable DRM file sends the activity back to the download
                                // step, with true as the last argument.
                                uiEventChannel.send(
                                    ViewerSetupEvent.NeedDownload(
                                        contentsNo,
                                        volumeNo,
                                        drmFileReplaced,
                                        finishOnError,
                                        playTTS,
                                        playPromptMode,
                                        forceFirstPage,
                                        true
                                    )
                                )
                            }

                            NovelViewerSetupLicenseState.ApiError -> {
                                uiEventChannel.send(
                                    ViewerSetupEvent.ShowError(errorType = ViewerSetupEvent.ErrorType.API_ERROR)
                                )
                            }

                            NovelViewerSetupLicenseState.NoneLicense -> {
                                uiEventChannel.send(
                                    ViewerSetupEvent.ShowError(errorType = ViewerSetupEvent.ErrorType.NONE_LICENSE)
                                )
                            }
                        }
                    }

                    ViewerSetupDownloadState.STATE_NEED_DOWNLOAD -> {
                        // Sends the setup flags back to the activity along with isFirstSetup.
                        uiEventChannel.send(
                            ViewerSetupEvent.NeedDownload(
                                contentsNo,
                                volumeNo,
                                drmFileReplaced,
                                finishOnError,
                                playTTS,
                                playPromptMode,
                                forceFirstPage,
                                isFirstSetup
                            )
                        )
                    }

                    ViewerSetupDownloadState.STATE_NEED_PURCHASE -> {
                        // NeedPurchase needs the loaded volume info. Without it, for example when
                        // loadVolumeInfo was false, a DEFAULT error is sent instead.
                        // requiredRightUpdate receives drmFileReplaced, and isFirstSetup receives
                        // finishOnError.
                        message?.let {
                            uiEventChannel.send(
                                ViewerSetupEvent.NeedPurchase(
                                    volume = it.volume,
                                    contentsNo = contentsNo,
                                    volumeNo = volumeNo,
                                    title = it.title,
                                    genreNo = it.genreNo,
                                    volumeUnitName = it.displayUnitName,
                                    requiredRightUpdate = drmFileReplaced,
                                    isFirstSetup = finishOnError,
                                    playTTS = playTTS,
                                    playPromptMode = playPromptMode,
                                    forceFirstPage = forceFirstPage
                                )
                            )
                        } ?: uiEventChannel.send(
                            ViewerSetupEvent.ShowError(
                                errorType = ViewerSetupEvent.ErrorType.DEFAULT
                            )
                        )
                    }

                    ViewerSetupDownloadState.STATE_NONE_RIGHT -> {
                        // The activity is asked to finish when finishOnError is false, the reverse
                        // of the network case below.
                        uiEventChannel.send(
                            ViewerSetupEvent.ShowError(
                                state.apiErrorMessage,
                                ViewerSetupEvent.ErrorType.NO_RIGHT,
                                finishActivity = !finishOnError
                            )
                        )
                    }

                    ViewerSetupDownloadState.STATE_DOWNLOAD_FILE_DELETED -> {
                        uiEventChannel.send(
                            ViewerSetupEvent.ShowError(
                                errorType = ViewerSetupEvent.ErrorType.FILE_DELETED
                            )
                        )
                    }

                    ViewerSetupDownloadState.STATE_NETWORK_ERROR -> {
                        uiEventChannel.send(
                            ViewerSetupEvent.ShowError(
                                errorType = ViewerSetupEvent.ErrorType.NETWORK_ERROR,
                                finishActivity = finishOnError
                            )
                        )
                    }

                    ViewerSetupDownloadState.STATE_BLOCKED_USER_ERROR -> {
                        uiEventChannel.send(ViewerSetupEvent.ShowBlockedUser(state.apiErrorMessage))
                    }
                }
            } catch (e: CancellationException) {
                // Cancellation is rethrown ahead of the other catches, so a replaced setup ends
                // without sending an error event.
                throw e
            } catch (e: ContentsAccessDeniedException) {
                // getVolumeSetupInfo rethrows this when the age check denies access.
                uiEventChannel.send(ViewerSetupEvent.ShowAgeRestrictionError(e))
            } catch (e: SeriesApiException) {
                // A server error carries its message and follows finishOnError, unlike the
                // catch-all below, which sends an error with no message.
                Timber.w(e, "뷰어 셋업 중 서버 오류 응답. contentsNo=$contentsNo, volumeNo=$volumeNo")
                uiEventChannel.send(
                    ViewerSetupEvent.ShowError(
                        message = e.apiError.message,
                        errorType = ViewerSetupEvent.ErrorType.API_ERROR,
                        finishActivity = finishOnError
                    )
                )
            } catch (e: Exception) {
                Timber.e(e, "뷰어 셋업 중 오류")
                uiEventChannel.send(ViewerSetupEvent.ShowError(message = null))
            } finally {
                // Runs on every exit, including cancellation, so the selected contents and volume
                // are cleared after a setup ends, unless a newer setup has already replaced it.
                if (activeReadJob === coroutineContext[Job]) {
                    currentContentsNo = null
                    currentVolumeNo = null
                }
            }
        }
    }

    private var lastReadTime = 0L

    private var lastPositionTime = 0L

    // Reading this getter has a side effect: a read that returns a volume stamps lastReadTime. For
    // example, reads at 10 000 ms and 11 500 ms give the volume and then null, and a read at 12
    // 000 ms gives it again. A null volume leaves the stamp unchanged.
    val currentMetaVolume: MetaVolume?
        get() {
            // Repeated requests within two seconds get no volume.
            val updateLatestTime = System.currentTimeMillis()
            if (updateLatestTime  < lastReadTime + 2000L) {
                return null
            }
            val volume = uiDataState.value.volume ?: return null
            lastReadTime = updateLatestTime
            return volume.toMetaVolume()
        }

    fun resumePrompt() {
        viewModelScope.launch {
            effectChannel.send(ViewerCommand.ResumeAutoRead)
        }
    }

    // Saves the current read position as a read record, then syncs the recent-read list. Nothing
    // happens without contents and volume numbers above 0 and a non-empty cfi. A position whose
    // key differs from contentsKey is refused, and both keys are logged.
    fun saveReadLocation(cfi: String?, nbooksUri: String?, isAuto: Boolean) {
        val contentsNo: Int = uiDataState.value.contentsNo ?: return
        val volumeNo: Int = uiDataState.value.volumeNo ?: return
        if (contentsNo <= 0 || volumeNo <= 0 || cfi.isNullOrEmpty()) return
        val key = NovelViewerContentsKey(contentsNo, volumeNo)
        if (key != contentsKey) {
            Timber.tag("saveReadLocation").e("wrong saveReadLocation. $contentsKey $key")
            return
        }

        // The work is launched on AppScope rather than viewModelScope, so clearing the ViewModel
        // does not cancel it. The record takes its titles, thumbnails and badges from a Success
        // state, and without one nothing is saved.
        AppScope.launch {
            val popupUiState =
                endViewPopupFlow.value as NovelViewerUiState.Success? ?: return@launch
            saveReadRecordUseCase.executeSafely(
                ReadRecord.NovelComicReadLocation(
                    contentsNo = contentsNo,
                    volumeNo = volumeNo,
                    viewDate = serviceClock.getCurrentTimeMillis(),
                    hidden = false,
                    serviceType = ServiceType.NOVEL,
                    title = popupUiState.viewerData.title.orEmpty(),
                    thumbnailUrl = popupUiState.viewerData.thumbnailUrl,
                    squareThumbnailUrl = popupUiState.viewerData.squareThumbnailUrl,
                    displayAuthor = popupUiState.contentsTitle,
                    latestVolumeDisplayName = popupUiState.contentsSubtitle.orEmpty(),
                    genreNo = popupUiState.viewerData.genreNo,
                    serial = popupUiState.isEndReached,
                    lastPage = popupUiState.pageState?.isLastPageShowing ?: false,
                    nbooksUri = nbooksUri.orEmpty(),
                    rightBottomBadgeList = null,
                    propertyBadgeList = null,
                    stateBadge = null,
                    exclusive = popupUiState.isNoticeEnabled,
                    ageRestriction = popupUiState.ageRestriction,
                    cfi = cfi,
                ),
            )
            syncRecentReadListUseCase.executeSafely(
                SyncRecentReadListUseCase.Parameters()
            )
        }
    }

    suspend fun getPreviousViewNovelPath(
        baseStoragePath: String?,
        contentsNo: Int,
        volumeNo: Int
    ) : String? {
        // Gives the path of the novel stored by saveContentsVolume, but only when it is a
        // different volume from the one passed in. Returns null when nothing is stored, when the
        // stored pair equals the given contents and volume, or when uiData has no user id.
        return withIOSuspend {
            val lastView: Pair<Int, Int> = seriesPreferences.latestViewNovel ?: return@withIOSuspend null
            val pair = lastView.takeIf { it != Pair(contentsNo, volumeNo) } ?: return@withIOSuspend null
            getFilePath(uiDataState.value.userId ?: return@withIOSuspend null, pair.first, pair.second)
        }
    }

    /**
     * 뷰어진입직후, 혹은 볼륨이 변경되었을때 readStart 저장.
     */
    fun saveReadStartRecordIfNeed(contentsNo: Int, volumeNo: Int, nbooksUri: String?, cfi : String?) {
        // A read start is saved once per contents and volume. The key is stored before the save,
        // so a second call with the same key returns at once, and storing it also lets
        // saveReadLocation accept this volume. The save and the comment count refresh run on
        // AppScope.
        if (contentsNo <= 0 || volumeNo <= 0) return
        val key = NovelViewerContentsKey(contentsNo, volumeNo)
        if (key != contentsKey) {
            contentsKey = key
            Timber.d("readRecord - ReadStart $key $nbooksUri $cfi")
            AppScope.launch {
                saveReadRecordUseCase.executeSafely(
                    ReadRecord.ReadStart(
                        contentsNo = contentsNo,
                        volumeNo = volumeNo,
                        viewDate = serviceClock.getCurrentTimeMillis(),
                        nbooksUri = nbooksUri,
                        cfi = cfi,
                    ),
                )
                refreshCommentCountSuspend(contentsNo, volumeNo)
            }
        }
    }

    val currentKey get() = contentsKey

    fun selectNextVolume() {
        // Repeated requests within one second are ignored.
        val readTime = System.currentTimeMillis()
        if (readTime  < lastPositionTime + 1000L) {
            return
        }
        // The stamp is shared with selectPreviousVolume, so a next request and a previous request
        // within one second also block each other. The stamp is set even when there is no next
        // volume.
        lastPositionTime = readTime
        viewModelScope.launch {
            val volume = (endViewPopupFlow.value as NovelViewerUiState.Success?)
                ?.nextVolume
                ?.toMetaVolume()
                ?: return@launch
            _sideEffect.emit(volume)
        }
    }

    fun selectPreviousVolume() {
        // Repeated requests within one second are ignored.
        val readTime = System.currentTimeMillis()
        if (readTime  < lastPositionTime + 1000L) {
            return
        }
        lastPositionTime = readTime
        viewModelScope.launch {
            val volume = (endViewPopupFlow.value as NovelViewerUiState.Success?)
                ?.previousVolume
                ?.toMetaVolume()
                ?: return@launch
            _sideEffect.emit(volume)
        }
    }

    // The same object as dialogEvent, which emitScrap posts to.
    val scrapEvent: EventStateFlow<ViewerScrap?>
        get() = dialogEvent

    fun emitScrap(scrap: ViewerScrap) {
        dialogEvent.post(scrap)
    }

    // Unlike the next and previous selections, this one is not throttled.
    fun selectVolume(volume: MetaVolume) {
        viewModelScope.launch {
            _sideEffect.emit(volume)
        }
    }

    val navigationEventFlow: EventStateFlow<MetaVolume?>
        get() = navigationEvent

    // The same object as uiDataFlow, exposed as a StateFlow.
    val uiData: StateFlow<NovelViewerUiData> = uiDataFlow

    private val _showingEndView: MutableStateFlow<Boolean?> = MutableStateFlow(null)

    @Volatile
    private var isRunning: Boolean = false

    // 동기화 완료 여부 설정
    fun setSyncCompleted(isSyncCompleted: Boolean) {
        uiDataFlow.update {
            it.copy(isSyncCompleted = isSyncCompleted)
        }
    }

    /**
     * 댓글 개수를 조회한 뒤 선택된 콘텐츠 정보를 UI 상태에 반영한다
     */
    fun setContentsKeyData(contentsNo: Int, volumeNo: Int, location: NovelViewerLastReadLocation?) {
        // Runs in its own coroutine, so a caller that sends LoadContent right after this call does
        // not wait for uiData to change. A failed count gives 0. isReadLocationLoaded becomes true
        // for every location, including null.
        viewModelScope.launch {
            val commentCount = getCommentCountUseCase
                .executeSafely(CommentPageId.createPageId(ServiceType.NOVEL, contentsNo, volumeNo)).dataOrNull() ?: 0L
            uiDataFlow.update {
                it.copy(
                    isReadLocationLoaded = true,
                    // 선택된 콘텐츠 번호
                    contentsNo = contentsNo,
                    // 선택된 시리즈 회차 번호
                    volumeNo = volumeNo,
                    // 마지막 읽은 위치
                    lastReadLocation = location,
                    // 댓글 개수
                    commentCount = commentCount,
                )
            }
        }
    }

    // 앱푸쉬 알림을 설정한다.
    suspend fun setDailyFreeAlarm(enabled: Boolean): Boolean {
        // Returns whether the push setting update succeeded. Failures other than
        // InterruptedException are logged.
        val pushSettings = PushSettings(dailyFreePush = enabled)
        val result = updatePushSettingUseCase.executeSafely(pushSettings)
        if (!result.isSuccess()) {
            if (result.errorOrNull() !is InterruptedException)
                Timber.e(result.errorOrNull())
            return false
        }
        return true
    }

    // 콘텐츠의 숨김, 보임 설정
    fun setContentVisibility(contentsNo: Int, isVisible: Boolean) {
        // Stores the flag that isDailyFreeVolume reads through isDailyFreePromotionPopUpVisible.
        seriesPreferences.setDailyFreePromotionPopUpVisible(contentsNo, isVisible)
    }

    // END 화면 팝업 출력 완료
    fun setEndViewPopupShown(contentsNo: Int, volumeNo: Int) {
        // Marks the popup as shown only when the recorded visit is for the same contents and
        // volume. Otherwise the call has no effect, so a late call for an old volume does not hide
        // the popup of the new one.
        viewModelScope.launch {
            val state = endViewState.value
            if (state is EndViewState.EndViewVisited && state.contentsNo == contentsNo && state.volumeNo == volumeNo) {
                endViewState.emit(state.copy(popupShown = true))
            }
        }
    }

    // END 화면 방문 여부
    fun setEndViewVisited(contentsNo: Int, volumeNo: Int, showing: Boolean) {
        Timber.d("setEndViewVisited(contentsNo=$contentsNo, volumeNo=$volumeNo, showing=$showing)")
        // Calls with -1 for either number are ignored. Moving to another volume starts a new
        // record and keeps popupShown only within the same contents. For example, after the popup
        // was shown for contents 10 volume 3, entering volume 4 of contents 10 keeps popupShown
        // true, while contents 11 starts with false.
        if (contentsNo == -1 || volumeNo == -1) return
        viewModelScope.launch {
            val value = endViewState.value
            val newState = when (value) {
                EndViewState.Initializing -> EndViewState.EndViewVisited(
                    contentsNo = contentsNo,
                    volumeNo = volumeNo,
                    visited = showing,
                    popupShown = false,
                )
                is EndViewState.EndViewVisited -> {
                    if (contentsNo == value.contentsNo && volumeNo == value.volumeNo) {
                        // 같은 시리즈 회차의 상태만 업데이트
                        value.copy(visited = showing)
                    } else {
                        val popupShown = contentsNo == value.contentsNo && value.popupShown
                        EndViewState.EndViewVisited(
                            contentsNo = contentsNo,
                            volumeNo = volumeNo,
                            visited = showing,
                            popupShown = popupShown,
                        )
                    }
                }
            }
            endViewState.emit(newState)
        }
    }

    fun saveContentsVolume(contentsNo: Int, volumeNo: Int) {
        // getPreviousViewNovelPath reads the pair written here.
        seriesPreferences.latestViewNovel = contentsNo to volumeNo
    }

    fun setPromptSpeed(speed: NovelViewerTTSSpeed) {
        viewModelScope.launch {
            // The speed is converted with speedToRate before it is sent.
            effectChannel.send(ViewerCommand.SetAutoReadSpeed(speedToRate(speed)))
        }
    }

    fun setResponsiveI2IData(contentsNo: Int) {
        // Runs on AppScope, so clearing the ViewModel does not cancel it.
        AppScope.launch {
            setResponsiveI2IDataUseCase.executeSafely(
                SetResponsiveI2IDataUseCase.Params(contentsNo, ServiceType.NOVEL)
            )
        }
    }

    // END 화면 노출 여부
    fun setShowingEndView(isShowingEndView: Boolean?) {
        _showingEndView.value = isShowingEndView
    }

    // 프로모션 배너 감춤
    fun hidePromotionBanner() {
        viewModelScope.launch {
            try {
                // The server is called only when the current uiData has an end promotion banner
                // with a number. Failures are logged, and uiData is not changed.
                uiData.value.endPromotionBanner?.bannerNo?.let { bannerNo ->
                    // 서버 API 호출
                    viewerInfoRepository.hidePromotionBanner(bannerNo)
                }
            } catch (e: Exception) {
                Timber.e(e)
            }
        }
    }

    // 미리보기 댓글 출력 여부 설정
    fun setShowPreviewComment(showPreviewComment: Boolean) {
        viewModelScope.launch {
            // A changed flag makes _endViewItems map the end-view sections again.
            endViewDataState.update {
                it.copy(showPreviewComment = showPreviewComment)
            }
        }
    }


    // Cfis whose next scrap change from the reader is not sent to the server. addVisitedCfi adds a
    // cfi, and onScrapChangedFromSdk removes it at the next ADD or REMOVE that carries it. It is a
    // plain mutable set, written by direct callers and by viewModelScope coroutines.
    private val _dismissedCfiSet = mutableSetOf<String>()

    // The shown volume's state, as uiStateFlow holds it.
    val localState: StateFlow<NovelViewerUiState.Success?> = uiStateFlow

    fun addVisitedCfi(cfi: String) {
        _dismissedCfiSet.add(cfi)
    }

    fun isCfiScrapped(cfi: String): Boolean = _dismissedCfiSet.contains(cfi)

    fun syncLocalLocation() {
        // Asks for the locally stored read location of the shown volume and moves there only when
        // the result is Local. Any other result, a failure included, leaves the position
        // unchanged.
        val state = localState.value ?: return

        viewModelScope.launch {
            provideNovelReadLocationUseCase(
                ProvideNovelReadLocationUseCase.Parameters(
                    state.contentsNo,
                    state.volumeNo,
                    localOnly = true
                )
            ).dataOrNull().let {
                (it as? NovelViewerLastReadLocation.Local)?.let { localLocation ->
                    requestMoveToCfi(localLocation.location)
                }
            }
        }
    }

    fun stopPrompt() {
        viewModelScope.launch {
            effectChannel.send(ViewerCommand.StopAutoRead)
        }
    }

    fun movePromptNext() {
        viewModelScope.launch {
            effectChannel.send(ViewerCommand.MovePromptNext)
        }
    }

    fun movePromptPrev() {
        viewModelScope.launch {
            effectChannel.send(ViewerCommand.MovePromptPrev)
        }
    }

    @Volatile
    private var isMarked: Boolean = false

    fun mark() {
        isMarked = true
    }

    // True only when all four conditions hold: limitLatestVolume is exactly false, the daily issue
    // is startable, the volume is not free, and the contents' promotion popup flag is set. A null
    // limitLatestVolume, or a missing promotion, issue or contentsNo, gives false.
    fun isDailyFreeVolume(volume: MetaVolume): Boolean {
        val current = uiState.value
        val dailyFreePromotion = current.dailyFreePromotion ?: return false
        val dailyIssue = dailyFreePromotion.dailyIssue ?: return false
        val contentsNo = current.contentsNo ?: return false

        val isLatest = volume.limitLatestVolume == false
        val isDailyIssue = dailyIssue.isStartable
        val isSavedContents = seriesPreferences.isDailyFreePromotionPopUpVisible(contentsNo)
        val isFree = volume.free

        return isLatest && isDailyIssue && !isFree && isSavedContents
    }

    // Enabling sends one contents number, and disabling sends a one-element list. Only a
    // successful update sets isConcern in endViewDataState, which refreshEndView later resets to
    // null. A failure publishes a failed NetworkState.
    fun updateConcernSetting(contentsNo: Int, concerned: Boolean) {
        viewModelScope.launch {
            val parameters = if (concerned) {
                UpdateConcernUseCase.Parameters.Enable(contentsNo)
            } else {
                UpdateConcernUseCase.Parameters.Disable(listOf(contentsNo))
            }
            val result = updateConcernUseCase.executeSafely(parameters)
            if (result.isSuccess) {
                endViewDataState.update { it.copy(isConcern = concerned) }
            } else {
                Timber.e(result.errorOrNull())
                networkStateFlow.value = NetworkState.failed(result.errorOrNull())
            }
        }
    }

    fun showOverlay() {
        uiDataFlow.update { it.copy(isOverlayVisible = true) }
    }

    fun hideOverlay() {
        uiDataFlow.update { it.copy(isOverlayVisible = false) }
    }

    // Advances the seed of the given recommendation section, leaving the state as is when the index doesn't change.
    fun updateSeedIndex(type: AirsSectionType, maxSeedIndex: Int) {
        endViewDataState.update { data ->
            when (type) {
                AirsSectionType.ITEM_TO_CONTENTS -> {
                    val nextIndex = EndViewSeedController.nextSeedIndex(data.itemToContentsSeedIndex, maxSeedIndex)
                    if (data.itemToContentsSeedIndex == nextIndex) data
                    else data.copy(itemToContentsSeedIndex = nextIndex)
                }
                AirsSectionType.USER_TO_CONTENTS -> {
                    val nextIndex = EndViewSeedController.nextSeedIndex(data.userToContentsSeedIndex, maxSeedIndex)
                    if (data.userToContentsSeedIndex == nextIndex) data
                    else data.copy(userToContentsSeedIndex = nextIndex)
                }
            }
        }
    }

    private var loadVolumeJob: Job? = null

    private var currentProcessingContentsNo: Int? = null

    private var currentProcessingVolumeNo: Int? = null

    // True only while loadVolumeJob is active and its processing numbers match the given contents
    // and volume.
    fun isLoadingVolume(contentsNo: Int, volumeNo: Int): Boolean {
        return loadVolumeJob?.isActive == true &&
                currentProcessingContentsNo == contentsNo &&
                currentProcessingVolumeNo == volumeNo
    }

    // Issues the end-view recommend banner held in uiData. Cancellation returns null. Any other
    // failure is published as a failed NetworkState and also rethrown to the caller.
    suspend fun issueRecommendBanner(): ViewerEndRecommendBannerIssueResponse? {
        return try {
            viewerInfoRepository.issueRecommendBanner(uiState.value.endRecommendBanner)
        } catch (e: CancellationException) {
            null
        } catch (e: Exception) {
            networkStateFlow.value = NetworkState.failed(e)
            throw e
        }
    }

    // Does nothing when there is no recommend banner. Server failures are only logged.
    fun hideRecommendBanner() {
        viewModelScope.launch {
            try {
                uiState.value.endRecommendBanner?.let { banner ->
                    viewerInfoRepository.hideRecommendBanner(
                        recommendBannerNo = banner.recommendBannerNo,
                        mappingContentsNo = banner.mappingContentsNo
                    )
                }
            } catch (e: Exception) {
                Timber.e(e)
            }
        }
    }

    private val setupState = MutableStateFlow<NetworkState?>(null)

    private val channel = Channel<NovelViewerUiState>(Channel.BUFFERED)

    private val needCheckDailyFreePurchase = false

    // A failure is stored in setupState and logged; the caller gets no result.
    fun checkContentsPassMissionPushReceived(targetKey: String) {
        viewModelScope.launch {
            try {
                viewerInfoRepository.checkContentsPassMissionPushReceived(targetKey)
            } catch (e: Exception) {
                setupState.value = NetworkState.failed(e)
                Timber.e(e)
            }
        }
    }

    // Mirrors the scrap changes the reader reports into the server store. It needs a Success
    // state: requireNotNull throws inside the coroutine if none exists yet. Each added scrap is
    // saved on its own, so a failure rolls back only that scrap.
    fun onScrapChangedFromSdk(changeInfo: ScrapChangeInfo) {
        viewModelScope.launch {
            val state = requireNotNull(endViewPopupFlow.value) as NovelViewerUiState.Success
            val currentData = uiState.value

            when (changeInfo.action) {
                ScrapChangeAction.ADD -> {
                    changeInfo.scraps.forEach { scrap ->
                        // cfi 없는 스크랩은 분기도 하지 않고 저장도 하지 않음.
                        val cfi = scrap.cfi?.cfi ?: return@forEach
                        val cfiNonNull = cfi

                        // 이미 처리 대상인 cfi 는 서버로 저장하지 않고 건너뛴다.
                        if (isCfiScrapped(cfiNonNull)) {
                            // The cfi is taken out of the set, so only the first ADD that carries
                            // it is skipped.
                            removeDismissedCfi(cfiNonNull)
                            return@forEach
                        }

                        val text = scrap.text.orEmpty()
                        // The type is stored as a plain string, which the REMOVE branch compares
                        // with scrapType.
                        val scrapType = when (scrap.type) {
                            WebtoonEPubScrap.Type.BOOKMARK -> "BOOKMARK"
                            WebtoonEPubScrap.Type.HIGHLIGHT -> "HIGHLIGHT"
                            WebtoonEPubScrap.Type.MEMO -> "MEMO"
                        }

                        // SDK 의 cfi type 을 변환해 저장한다.
                        val sdkScrapType = ViewerScrap.fromSdkType(scrap.cfi?.type)

                        // timeStamp is uiData's service time and progress is its reading percent
                        // at the moment the change arrives.
                        val viewerScrap = ViewerScrap.create(
                            userId = state.userId,
                            contentsNo = state.contentsNo,
                            volumeNo = state.volumeNo,
                            serviceType = ServiceType.NOVEL,
                            scrapType = scrapType,
                            location = scrap.nbooksUri,
                            cfi = cfiNonNull,
                            selectedText = text,
                            selectedType = sdkScrapType,
                            memoText = null,
                            timeStamp = currentData.getServiceTime(),
                            title = state.viewerData.title,
                            authorName = state.contentsTitle,
                            displayVolumeName = state.contentsSubtitle,
                            thumbnailUrl = state.viewerData.thumbnailUrl,
                            progress = currentData.readingPercent,
                            tableOfContents = scrap.tocIndex,
                        )

                        val result = saveViewerScrapUseCase.invoke(viewerScrap)
                        if (!result.isSuccess()) {
                            result.errorOrNull()?.let {
                                Timber.e(it, "onScrapChangedFromSdk ADD - exception")
                                networkStateFlow.value = NetworkState.failed(it)
                                // The failed scrap is posted as rollbackScraps through
                                // navigationEvents.
                                navigationEvents.post(
                                    ScrapRollbackInfo(rollbackScraps = listOf(viewerScrap))
                                )
                            }
                        }
                    }
                }

                ScrapChangeAction.REMOVE -> {
                    // 처리 대상인 cfi 의 remove 는 dismiss 목록에서만 제거하고 서버에 요청하지 않음.
                    val dismissedScraps = changeInfo.scraps.filter {
                        val cfi = it.cfi?.cfi
                        cfi != null && isCfiScrapped(cfi)
                    }
                    // When any scrap in the batch is in the set, those cfis are removed and the
                    // whole batch stops here, including scraps whose cfi was not in the set.
                    if (dismissedScraps.isNotEmpty()) {
                        dismissedScraps.forEach { scrap ->
                            scrap.cfi?.cfi?.let { removeDismissedCfi(it) }
                        }
                        return@launch
                    }

                    // A stored scrap matches when its cfi or its location equals the reported cfi
                    // and its type string is the same. For example, a stored HIGHLIGHT whose
                    // location equals the cfi is deleted, while a BOOKMARK at the same cfi is
                    // kept.
                    val removedScraps = currentData.scraps?.filter { viewerScrap ->
                        changeInfo.scraps.any { removedScrap ->
                            val scrapCfi = removedScrap.cfi?.cfi
                            val removedType = when (removedScrap.type) {
                                WebtoonEPubScrap.Type.BOOKMARK -> "BOOKMARK"
                                WebtoonEPubScrap.Type.HIGHLIGHT -> "HIGHLIGHT"
                                WebtoonEPubScrap.Type.MEMO -> "MEMO"
                            }
                            (viewerScrap.cfi == scrapCfi || viewerScrap.location == scrapCfi)
                                    && viewerScrap.scrapType == removedType
                        }
                    }.orEmpty()

                    if (removedScraps.isNotEmpty()) {
                        try {
                            val primaryKeysLegacyCfi = removedScraps.map { scrap ->
                                ViewerScrap.PrimaryKey(
                                    userId = state.userId,
                                    contentsNo = state.contentsNo,
                                    volumeNo = state.volumeNo,
                                    scrapType = scrap.scrapType,
                                    uniqueLocation = scrap.cfi.orEmpty() + scrap.location.orEmpty()
                                )
                            }
                            val primaryKeys = mutableListOf<ViewerScrap.PrimaryKey>()
                            primaryKeys.addAll(primaryKeysLegacyCfi)
                            primaryKeys.addAll(buildScrapPrimaryKeysLenient(removedScraps))
                            primaryKeys.addAll(buildScrapPrimaryKeys(removedScraps))
                            // The matched scraps are passed to the delete use case. An error it
                            // returns is thrown, so the catch below handles it like any other
                            // failure.
                            deleteViewerScrapUseCase(removedScraps)
                                .exceptionOrNull()?.let { throw it }
                        } catch (exception: Exception) {
                            Timber.e(exception, "onScrapChangedFromSdk REMOVE - exception")
                            networkStateFlow.value = NetworkState.failed(exception)
                            // On failure, the removed scraps are restored in the viewer.
                            navigationEvents.post(ScrapRollbackInfo(restoreScraps = removedScraps))
                        }
                    }
                }
            }
        }
    }

    /**
     * Called when contents viewer data update requested.
     */
    fun updateContentsViewerData(
        contentsNo: Int,
        volumeNo: Int
    ) {
        // The refresh is launched on viewModelScope, and callers do not wait for it to finish.
        viewModelScope.launch {
            updateContentsViewerDataInternal(contentsNo, volumeNo)
        }
    }

    private var closeJob: Job? = null

    fun onViewerClosed() {
        // Fetches the viewer-close reward mission on AppScope. The job is kept so that
        // cancelCloseRewardFetch can stop it, and each call replaces the stored job. A fetch
        // failure is logged.
        closeJob = AppScope.launch {
            try {
                getRewardMissionViewerCloseUseCase.executeSafely(Unit).exceptionOrNull()?.let { throw it }
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                Timber.e(e, "리워드 뷰어 종료 미션 fetch 실패")
            }
        }
    }

    fun cancelCloseRewardFetch() {
        // The suppressed flag is set before the cancel, so it is written even when no fetch was
        // started.
        setRewardMissionViewerCloseSuppressedUseCase.invoke(true)
        closeJob?.cancel()
    }

    suspend fun checkLicense(
        contentsNo: Int,
        volumeNo: Int,
        requiredLicenseUpdate: Boolean,
        drmFileReplaced: Boolean
    ): NovelViewerSetupLicenseState {
        // Suspends until uiData has a user id, then needs a file path. A missing path throws
        // IllegalArgumentException from requireNotNull before the license is touched. While
        // online, a limit-offline volume returns LimitOffline without refreshing the license.
        val userId = uiDataState.map { it.userId }.filterNotNull().first()
        Timber.d("openContent")
        val path = requireNotNull(getFilePath(userId, contentsNo, volumeNo))
        Timber.d("path : $path")

        if (networkStateCheckerImpl.isConnected()) {
            when {
                isLimitOffline(contentsNo, volumeNo, userId) -> return NovelViewerSetupLicenseState.LimitOffline
            }
        }

        // Errors from refreshLicense are mapped to setup states by type.
        // InvalidLicenseFailException goes through licenseFailureState, which chooses between DRM
        // file replacement and failure. An error of any other type falls back to verifyLicense:
        // true gives LicenseOk, and false gives NoneLicense.
        return try {
            licenseRepository.refreshLicense(
                filePath = path,
                contentsNo = contentsNo,
                volumeNo = volumeNo,
                forceUpdate = requiredLicenseUpdate,
                userId = userId
            )
            NovelViewerSetupLicenseState.LicenseOk
        } catch (e: Exception) {
            Timber.e(e)
            when (e) {
                is CertificationUpdateException -> NovelViewerSetupLicenseState.CertificationUpdateError
                is InvalidLicenseFailException -> licenseFailureState(
                    e,
                    contentsNo,
                    volumeNo,
                    drmFileReplaced
                )
                is SeriesApiException -> NovelViewerSetupLicenseState.ApiError
                is LimitOfflineException -> NovelViewerSetupLicenseState.LimitOffline
                is BlockedUserException -> NovelViewerSetupLicenseState.BlockedUserError(apiErrorMessage = e.userMessage)
                else ->
                    if (licenseRepository.verifyLicense(path, userId)) NovelViewerSetupLicenseState.LicenseOk
                    else NovelViewerSetupLicenseState.NoneLicense
            }
        }
    }

    // The payload of a scrap failure event: rollbackScraps are adds that failed to save, and
    // restoreScraps are removals that failed to delete. Each post in onScrapChangedFromSdk fills
    // one of the two lists.
    data class ScrapRollbackInfo(
        val rollbackScraps: List<ViewerScrap> = emptyList(),
        val restoreScraps: List<ViewerScrap> = emptyList(),
    )

    data class CurrentHighlightState(
        var startOffset: Int,
        var endOffset: Int,
        var node: TTSSpeechNode,
        var isTts: Boolean
    )

    // Commands sent through effectChannel to the reader view; the request methods above send
    // these.
    interface ViewerCommand {
        data class AddBookmarkFromTopBar(val cfi: String) : ViewerCommand

        /**
         * cpm holds the value from speedToRate, which lies in 70..1400.
         */
        data class SetAutoReadSpeed(val cpm: Int) : ViewerCommand

        data class MoveToCfi(val cfi: String) : ViewerCommand

        data class MoveToProgress(val progress: Float) : ViewerCommand

        data class MoveToEndView(val index: Int) : ViewerCommand

        data class RemoveAllBookmarksFromTopBar(val bookmarkCfis: List<String>) : ViewerCommand

        data class AddScrapToSdk(val scrap: WebtoonEPubScrap) : ViewerCommand

        data class RemoveScrapFromList(val scrap: WebtoonEPubScrap) : ViewerCommand

        data class Highlight(
            val startOffset: Int,
            val endOffset: Int,
            val node: TTSSpeechNode,
            val isTts: Boolean
        ) : ViewerCommand

        data object MoveNext : ViewerCommand

        data object MovePrev : ViewerCommand

        data object MovePromptNext : ViewerCommand

        data object MovePromptPrev : ViewerCommand

        data object ClearSpeechHighlight : ViewerCommand

        data object PauseAutoRead : ViewerCommand

        data object ResumeAutoRead : ViewerCommand

        data object StopAutoRead : ViewerCommand

        data class PlayAutoRead(
            var nodes: List<TTSSpeechNode>,
            var startIndex: Int,
            var startOffset: Int
        ) : ViewerCommand

        data class PlayPrompt(val cfi: String?) : ViewerCommand
}
}
