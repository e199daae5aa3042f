package com.naver.series.feature.viewer.novel.viewmodel

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.naver.series.core.architecture.event.EventStateFlow
import com.naver.series.core.device.clock.ServiceClock
import com.naver.series.core.preference.DefaultSharedPreference
import com.naver.series.data.mapper.viewer.novel.ViewerThemeTypeMapper
import com.naver.series.data.viewer.repository.OldViewerInfoRepositoryImpl
import com.naver.series.domain.alarm.UpdatePushSettingUseCase
import com.naver.series.domain.comment.GetCommentCountUseCase
import com.naver.series.domain.comment.GetPreviewCommentUseCase
import com.naver.series.domain.common.NetworkStateChecker
import com.naver.series.domain.common.usecase.SetResponsiveI2IDataUseCase
import com.naver.series.domain.concern.UpdateConcernUseCase
import com.naver.series.domain.model.login.LoginProcessStatus
import com.naver.series.domain.model.login.LoginState
import com.naver.series.domain.model.viewer.novel.tts.NovelViewerTTSSpeed
import com.naver.series.domain.rating.CheckStarScoreAbuserUseCase
import com.naver.series.domain.recentread.SyncRecentReadListUseCase
import com.naver.series.domain.repository.download.NovelViewerDownloadRepository
import com.naver.series.domain.repository.viewer.LicenseRepository
import com.naver.series.domain.reward.GetRewardMissionViewerCloseUseCase
import com.naver.series.domain.reward.SetRewardMissionViewerCloseSuppressedUseCase
import com.naver.series.domain.scrap.ListenViewerScrapUseCase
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
import com.naver.series.feature.viewer.novel.viewmodel.uistate.NovelViewerContentsKey
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.sync.Mutex

/**
 * 웹소설 뷰어의 핵심 비즈니스 로직과 상태 관리를 담당하는 ViewModel.
 */
@HiltViewModel
class NovelViewerViewModel @Inject constructor(
    private val provideContentsViewerDataUseCase: ProvideContentsViewerDataUseCase,
    private val provideNovelReadLocationUseCase: ProvideNovelReadLocationUseCase,
    private val participateContentsPassMissionUseCase: ParticipateContentsPassMissionUseCase,

    private val saveReadRecordUseCase: SaveReadRecordUseCase,
    private val viewerScrapDeleteUseCase: ViewerScrapDeleteUseCase,
    private val previewCommentUseCase: GetPreviewCommentUseCase,
    private val getRewardMissionViewerCloseUseCase: GetRewardMissionViewerCloseUseCase,
    private val setRewardMissionViewerCloseSuppressedUseCase: SetRewardMissionViewerCloseSuppressedUseCase,

    private val updateConcernUseCase: UpdateConcernUseCase,
    private val putStarScoreUseCase: PutStarScoreUseCase,
    private val checkStarScoreAbuser: CheckStarScoreAbuserUseCase,
    private val getViewerExtractEnabledUseCase: GetViewerExtractEnabledUseCase,
    private val checkNovelDownloadStateUseCase: CheckNovelDownloadStateUseCase,
    private val updatePushSettingUseCase: UpdatePushSettingUseCase,
    private val updateMobileDataAlertSettingUseCase: UpdateMobileDataAlertSettingUseCase,
    private val novelViewerDownloadRepository: NovelViewerDownloadRepository,
    private val getCommentCountUseCase: GetCommentCountUseCase,
    private val getDownloadPathUseCase: GetDownloadPathUseCase,
    private val viewerScrapSaveUseCase: ViewerScrapSaveUseCase,
    private val licenseRepository: LicenseRepository,
    private val listenViewerScrapUseCase: ListenViewerScrapUseCase,
    private val networkStateChecker: NetworkStateChecker,
    private val prepareDrmFileReplacementIfRecoverableUseCase: PrepareDrmFileReplacementIfRecoverableUseCase,
    private val savedStateHandle: SavedStateHandle,
    private val sharedPreference: DefaultSharedPreference,
    private val serviceClock: ServiceClock,
    private val setResponsiveI2IDataUseCase: SetResponsiveI2IDataUseCase,
    private val syncRecentReadListUseCase: SyncRecentReadListUseCase,
    private val oldViewerInfoRepository: OldViewerInfoRepositoryImpl,
    private val viewerThemeTypeMapper: ViewerThemeTypeMapper,
) : ViewModel() {

    private val endViewSectionMapper: EndViewItemListToEndViewSectionUiStateListMapper = EndViewItemListToEndViewSectionUiStateListMapper()

    // 0L means that timestamp has not been recorded yet.
    private var readStartTime: Long = 0L
    private var readEndTime: Long = 0L

    private var bookmarkJob: Job? = null

    // Stays null until the viewer has reported a page position, so null means the position is
    // unknown, not page zero.
    private var pageIndex: Int? = null
    private var pageCount: Int? = null

    // Volatile makes writes visible across threads, but reading and then setting this flag is not
    // one atomic step.
    @Volatile
    private var isInitialized: Boolean = false

    private var contentsKey: NovelViewerContentsKey? = null

    private var currentCfi: String? = null

    private var dailyFreeJob: Job? = null

    // StateFlow skips values equal to the current one, so each state update must produce an
    // unequal ViewerUiState to reach collectors.
    private val uiStateFlow: MutableStateFlow<ViewerUiState> = MutableStateFlow(ViewerUiState())
    private val uiState: StateFlow<ViewerUiState> = uiStateFlow.asStateFlow()

    private val _preContentsState: MutableStateFlow<PreNextContentState> = MutableStateFlow(PreNextContentState())
    private val preContentsState: StateFlow<PreNextContentState> = _preContentsState.asStateFlow()

    // true 이면 Drm 파일 교체가 진행중임을 의미한다.
    private val drmFileReplacing: StateFlow<Boolean>

    private val dailyFreeState: StateFlow<DailyFreeUiState>

    private val loginResolutionState: StateFlow<LoginResolution>

    private val networkErrorEvent: EventStateFlow<Unit> = EventStateFlow()

    // No replay and no buffer, so emitting while nothing collects drops the signal. While a
    // collector is active, emit suspends until that collector accepts it.
    private val triggerDelayedAdRefresh: MutableSharedFlow<Unit> = MutableSharedFlow()
    private val delayedAdRefreshFlow: Flow<Unit> = triggerDelayedAdRefresh.asSharedFlow()

    private val _nextContentsState: MutableStateFlow<PreNextContentState> = MutableStateFlow(PreNextContentState())
    private val nextContentsState: StateFlow<PreNextContentState> = _nextContentsState.asStateFlow()

    // Starts at zero for each ViewModel instance, so the count is not kept across a new instance.
    private val _adClickCount = MutableStateFlow(0)
    private val adClickCount: StateFlow<Int> = _adClickCount

    private val mutex = Mutex()

    private val ttsSettingFlow: Flow<NovelViewerTTSSetting?>

    private val _botterEventState: EventStateFlow<List<ViewerBottomItemUiState>> = EventStateFlow()
    private val botterEventState: EventStateFlow<List<ViewerBottomItemUiState>> = _botterEventState

    private val viewerEndScrapState: EventStateFlow<ScrapState> = EventStateFlow()

    private val rewardMissionEvent: EventStateFlow<Unit> = EventStateFlow()

    // A set, so dismissing the same cfi again keeps a single entry.
    private val dismissedCfiSet: MutableSet<String> = mutableSetOf()

    private val downloadEvent: EventStateFlow<Unit> = EventStateFlow()

    private val extractPdfEnabled: Boolean

    // A rendezvous channel, so send suspends until a collector takes the element. receiveAsFlow
    // hands each element to just one collector, so a navigation signal is never replayed to a
    // later subscriber.
    private val navigationChannel: Channel<Unit> = Channel()
    private val navigationFlow: Flow<Unit> = navigationChannel.receiveAsFlow()

    private val commandStateFlow: MutableStateFlow<ViewerTriggers> = MutableStateFlow(ViewerTriggers())
    private val commandFlow: StateFlow<ViewerTriggers> = commandStateFlow.asStateFlow()

    private val scrollStateFlow: MutableStateFlow<ViewerScrollState> = MutableStateFlow(ViewerScrollState())
    private val scrollState: StateFlow<ViewerScrollState> = scrollStateFlow.asStateFlow()

    // Same delivery as the ad refresh trigger: a page change emitted with no active collector is
    // lost.
    private val pageChangedEventFlow: MutableSharedFlow<Unit> = MutableSharedFlow()
    private val pageChangedEvent: SharedFlow<Unit> = pageChangedEventFlow.asSharedFlow()

    /**
     * TTS(들려주기) 전용 UI State.
     */
    private val ttsUiStateFlow: MutableStateFlow<TtsUiState> = MutableStateFlow(TtsUiState())
    private val ttsUiState: StateFlow<TtsUiState> = ttsUiStateFlow.asStateFlow()

    // Same rendezvous delivery as the navigation channel: each toast signal reaches one collector
    // once and is not kept for later subscribers.
    private val toastChannel: Channel<Unit> = Channel()
    private val toastFlow: Flow<Unit> = toastChannel.receiveAsFlow()

    companion object {
        private const val TTS_RATE_PER_UNIT_SPEED: Int = 350

        private const val TTS_RATE_MIN: Int = 70

        private const val TTS_RATE_MAX: Int = 1400

        fun resolveLogin(loginState: LoginState): LoginResolution {
            // Only a finished login with a non-empty user id counts as AUTHORIZED, and a null id
            // is treated like an empty one. A finished login with no id is INVALID even when a
            // session exists. A login still in progress is PENDING only while a session is
            // present, and INVALID otherwise.
            return (loginState.loginProcessStatus == LoginProcessStatus.DONE && !loginState.userId.isNullOrEmpty()).let { isLogin ->
                if (isLogin) LoginResolution.AUTHORIZED
                else if (loginState.loginProcessStatus == LoginProcessStatus.DONE) LoginResolution.INVALID
                else if (loginState.hasSession) LoginResolution.PENDING
                else LoginResolution.INVALID
            }
        }

        // Scales the speed value by 350 per unit, drops any fraction, then clamps the result to
        // 70..1400. For example, 1.0 gives 350, 0.1 gives 35 and is raised to 70, and 5.0 gives
        // 1750 and is cut to 1400. Only values from 0.2 to 4.0 pass through unclamped.
        fun speedToRate(speed: NovelViewerTTSSpeed): Int =
            (speed.value * TTS_RATE_PER_UNIT_SPEED).toInt().coerceIn(TTS_RATE_MIN, TTS_RATE_MAX)
    }
}
