package com.naver.series.feature.viewer.novel.viewmodel

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.naver.series.core.architecture.SeriesBuildConfig
import com.naver.series.core.architecture.event.EventStateFlow
import com.naver.series.core.architecture.event.toEventStateFlow
import com.naver.series.core.device.clock.ServiceClock
import com.naver.series.core.device.id.DeviceIdProvider
import com.naver.series.core.exception.InvalidUserException
import com.naver.series.core.preference.DefaultSharedPreference
import com.naver.series.core.preference.viewer.NovelViewerSettingsPreference
import com.naver.series.data.mapper.viewer.novel.ViewerThemeTypeMapper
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
import com.naver.series.domain.model.login.LoginProcessStatus
import com.naver.series.domain.model.login.LoginState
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
import com.naver.series.feature.viewer.common.end.mapper.EndViewItemListToEndViewSectionUiStateListMapper
import com.naver.series.feature.viewer.common.end.model.EndViewSectionUiState
import com.naver.series.feature.viewer.common.mapper.ViewerThemeTypeToBindableViewerThemeTypeMapper
import com.naver.series.feature.viewer.novel.extension.filterByBundledVersion
import com.naver.series.feature.viewer.novel.viewmodel.uistate.EndViewState
import com.naver.series.feature.viewer.novel.viewmodel.uistate.LegacyViewerPopupUiState
import com.naver.series.feature.viewer.novel.viewmodel.uistate.NovelViewerEndViewUiData
import com.naver.series.feature.viewer.novel.viewmodel.uistate.NovelViewerUiData
import com.naver.series.feature.viewer.novel.viewmodel.uistate.NovelViewerUiState
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.receiveAsFlow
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
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.sync.Mutex
import kotlin.time.Duration.Companion.milliseconds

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
    // The use cases and preferences here are read once when the ViewModel is created. Later
    // updates arrive only through the collectors in init.
    private val uiDataFlow = MutableStateFlow<NovelViewerUiData>(
        NovelViewerUiData(
            serviceClock = serviceClock,
            deviceId = deviceIdProvider.getDeviceId(),
            updateInfo = seriesPreferences.getViewerUpdateInfo()
                ?.filterByBundledVersion("1.5.0"),
            isStatusBarVisible = isViewerStatusBarVisibleUseCase(Unit),
            safetyMeasureUrl = getSafetyMeasureUrlUseCase(Unit),
            isBundledUpdateCheckValid = seriesBuildConfig.getBundledUpdateCheckEnabled(),
            endViewItemListToEndViewSectionUiStateListMapper = endViewItemListToEndViewSectionUiStateListMapper,
            viewerThemeTypeMapper = viewerThemeTypeMapper,
            viewerThemeTypeToBindableViewerThemeTypeMapper = viewerThemeTypeToBindableViewerThemeTypeMapper,
        ),
    )
    val uiDataState = uiDataFlow.asStateFlow()

    private val endViewDataState = MutableStateFlow(NovelViewerEndViewUiData())

    // Null until the auto-play setting first emits. Eager sharing starts the collection at
    // construction.
    private val shownEndViewFlow = listenVideoAutoPlaySettingUseCase(Unit)
        .map { it.isEnabled }
        .stateIn(
            scope = viewModelScope,
            started = SharingStarted.Eagerly,
            initialValue = null,
        )

    // Section mapping reruns only when the end-view items or the end-view data change, not on
    // every uiData update. The result stays null while no end-view items exist.
    private val _endViewItems: StateFlow<List<EndViewSectionUiState>?> = combine(
        uiDataState.map { it.endViewItems }.distinctUntilChanged(),
        endViewDataState,
    ) { endViewItems, endViewData ->
        endViewItems?.let {
            endViewItemListToEndViewSectionUiStateListMapper.toSectionUiStates(
                EndViewItemListToEndViewSectionUiStateListMapper.Parameters(
                    endViewItems = it,
                    showPreviewComment = endViewData.showPreviewComment,
                    userStarScore = endViewData.userStarScore,
                    itemToContentsSeedIndex = endViewData.itemToContentsSeedIndex,
                    userToContentsSeedIndex = endViewData.userToContentsSeedIndex,
                    commentCount = endViewData.commentCount,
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

    // The state starts as Loading until the first combined value arrives.
    private val uiState: StateFlow<NovelViewerUiState> = combine(
        uiDataState,
        _endViewItems,
    ) { uiData, endViewItems ->
        uiData.toUiState(endViewItems)
    }.stateIn(
        scope = viewModelScope,
        started = SharingStarted.Eagerly,
        initialValue = NovelViewerUiState.Loading,
    )

    // Stays null until the first Success. After that it keeps the last Success even if the state
    // later leaves Success.
    val uiStateFlow: StateFlow<NovelViewerUiState.Success?> =
        uiState.filterIsInstance<NovelViewerUiState.Success>()
            .stateIn(
                scope = viewModelScope,
                started = SharingStarted.Eagerly,
                initialValue = null,
            )

    val uiStateEvent: EventStateFlow<NovelViewerUiState.Success> =
        uiState.filterIsInstance<NovelViewerUiState.Success>()
            .toEventStateFlow(viewModelScope)

    // With no replay or buffer, a command emitted while nothing collects is dropped, and emit
    // suspends until the collectors take it.
    private val _commandFlow = MutableSharedFlow<NovelViewerCommand>()
    val commandFlow: Flow<NovelViewerCommand> = _commandFlow

    // Starts as false until a page status is reported.
    private val pageStatusFlow = MutableStateFlow(false)
    val pageStatusState = pageStatusFlow.asStateFlow()

    // Null means no error is pending.
    private val errorReceiver = MutableStateFlow<SeriesError?>(null)
    val errorFlow = errorReceiver.asStateFlow()

    private val downloadMutex = Mutex()

    // Commands that have no viewer mapping are dropped.
    val navigationFlow = commandFlow.filterIsInstance<NovelViewerCommand>()
        .mapNotNull { command -> command.toViewerCommand(this) }

    val dialogEvent = EventStateFlow<ViewerDialogCommand?>()
    val navigationEvents = EventStateFlow<ViewerNavigationCommand?>()
    val navigationEvent = EventStateFlow<ViewerCommand?>()
    val bookmarkEvent = EventStateFlow<NovelViewerCommand.Bookmarks?>()

    // Keeps insertion order and ignores duplicate entries.
    private val dismissedCfiSet = LinkedHashSet<String>()

    val eventFlow = EventStateFlow<NovelViewerEvent?>()

    // Read once at construction, so later changes to the agreement cache are not seen by this
    // field.
    val extractEnabled = getUserTermsAgreementCacheUseCase(Unit).agreeAdultSelf

    // send suspends once the default buffer is full. receiveAsFlow hands each command to a single
    // collector only.
    private val commandChannel = Channel<NovelViewerCommand>(Channel.BUFFERED)
    private val commandFlow2 = commandChannel.receiveAsFlow()

    private val dailyFreeMutableState = MutableStateFlow<DailyFreePassUiState?>(null)
    val dailyFreePassState = dailyFreeMutableState.asStateFlow()

    // This block runs before the properties declared below it are initialized, so the collectors
    // here must not touch them.
    init {
        listenLoginStateUseCase(Unit).filterNotNull()
            .onEach { loginState ->
                uiDataFlow.update { uiData ->
                    when (resolveLogin(loginState)) {
                        LoginResolution.AUTHORIZED ->
                            uiData.copy(errorState = null, currentUserNo = loginState.userId)
                        // Sets the error but keeps any earlier currentUserNo.
                        LoginResolution.INVALID ->
                            uiData.copy(errorState = InvalidUserException())
                        // Pending leaves the data untouched, so the previous user number and error
                        // state survive until the login settles.
                        LoginResolution.PENDING -> uiData
                    }
                }
            }.launchIn(viewModelScope)

        // The first emission also sets imageExtractGuidelineSet, which marks the developer
        // settings as received.
        listenDeveloperSettingsUseCase(Unit)
            .onEach { developerSettings ->
                uiDataFlow.update { uiData ->
                    uiData.copy(
                        showImageExtractGuideline = developerSettings.imageExtractShowGuideline,
                        imageExtractGuidelineSet = true,
                    )
                }
            }
            .launchIn(viewModelScope)

        listenExistPendingReadRecordUseCase(Unit)
            .onEach { exists ->
                uiDataFlow.update { uiData -> uiData.copy(needToShowRatingDialog = exists) }
            }
            .launchIn(viewModelScope)

        novelViewerSettingsPreference.state.onEach {
            uiDataFlow.update { uiData -> uiData.copy(viewerUserSettings = it) }
        }.launchIn(viewModelScope)

        seriesPreferences.observeFlag(false).onEach {
            uiDataFlow.update { uiData -> uiData.copy(needToShowPostDialog = it) }
        }.launchIn(viewModelScope)

        // distinctUntilChanged is required because every uiData update, including the myScraps
        // write below, re-emits here. Without it, the scrap listener would restart each time.
        // flatMapLatest cancels the old listener when contentsNo changes.
        uiDataState.map { it.contentsNo }
            .distinctUntilChanged()
            .filterNotNull()
            .flatMapLatest { contentsNo -> listenViewerScrapUseCase(contentsNo) }
            .onEach {
                uiDataFlow.update { uiData -> uiData.copy(myScraps = it) }
            }.launchIn(viewModelScope)
    }

    private val _resultState = MutableStateFlow<Any?>(null)
    val resultState = _resultState.asStateFlow()

    private val _sideEffect = MutableSharedFlow<Any>()
    val sideEffect: SharedFlow<Any> = _sideEffect.asSharedFlow()

    // Only EndViewVisited values reach the popup, so Initializing never produces a popup state.
    private val endViewState = MutableStateFlow<EndViewState>(EndViewState.Initializing)

    // The end-view popup is only shown for the volume whose end view was visited.
    private val _popupOnEndViewUiState: StateFlow<LegacyViewerPopupUiState> = combine(
        uiStateFlow.filterNotNull().distinctUntilChanged { old, new ->
            old.contentsNo == new.contentsNo && old.volumeNo == new.volumeNo
        },
        endViewState.filterIsInstance<EndViewState.EndViewVisited>().debounce(500.milliseconds),
    ) { success, endViewVisited ->
        if (success.contentsNo == endViewVisited.contentsNo && success.volumeNo == endViewVisited.volumeNo) {
            // The success side passes only the first state per contents/volume pair, so the title,
            // thumbnail and concern flag come from that state. Visited events are debounced by 500
            // ms, so only the last one in a burst counts. Nothing is emitted until both sides have
            // produced a value.
            if (endViewVisited.isEndReached && !endViewVisited.isPopupShown) {
                // The timestamp is taken when this state is computed, not when the end view was
                // visited.
                LegacyViewerPopupUiState.PopupShowing(
                    success.contentsNo,
                    success.volumeNo,
                    success.title,
                    success.thumbnailUrl,
                    success.isConcerned ?: false,
                    serviceClock.getCurrentTimeMillis(),
                )
            } else {
                LegacyViewerPopupUiState.PopupHiding
            }
        } else {
            // A visited event that names a different volume than the one on screen marks the popup
            // invalid instead of hiding it.
            LegacyViewerPopupUiState.InvalidPopup
        }
    }.stateIn(
        scope = viewModelScope,
        started = SharingStarted.Eagerly,
        initialValue = LegacyViewerPopupUiState.Initializing,
    )

    // Unlimited capacity means a send never suspends or fails for lack of room. As with the
    // command channel, each element goes to one collector.
    private val effectChannel = Channel<Any>(Channel.UNLIMITED)
    private val effectFlow = effectChannel.receiveAsFlow()

    companion object {
        // The order of the branches matters. A finished login counts as authorized only with a
        // non-empty user id, and a finished login without one is invalid even if a session exists.
        // The session check applies only while the login is unfinished.
        fun resolveLogin(loginState: LoginState): LoginResolution =
            when {
                loginState.loginProcessStatus == LoginProcessStatus.DONE &&
                    !loginState.userId.isNullOrEmpty() -> LoginResolution.AUTHORIZED

                loginState.loginProcessStatus == LoginProcessStatus.DONE -> LoginResolution.INVALID

                loginState.hasNaverSession -> LoginResolution.PENDING

                else -> LoginResolution.INVALID
            }

        fun speedToRate(speed: NovelViewerTTSSpeed): Int {
            // Scales the speed by 350, truncates toward zero, then clamps to 70..1400. For
            // example, 1.0 gives 350, 0.1 gives 35 and is raised to 70, and 5.0 gives 1750 and is
            // cut to 1400.
            return (350 * speed.value).toInt().coerceIn(70, 1400)
        }
    }

    enum class LoginResolution {
        AUTHORIZED,
        INVALID,
        PENDING,
    }
}
