/*
 * Drives a content viewer: internalLoadContent fetches a volume's data with DRM info, checks its
 * age restriction and the user's rights, and moves viewerUiState from Pending to Loading, or
 * straight to Loaded on a forced reload, or to Error. The screen finishes a Loading state by
 * calling updateToLoadedState, and the other exposed flows are derived from the Loaded states:
 * completion, end popup, comment count, load time and restored read position. License checks run
 * separately and publish one result at a time on licenseSetupState. Read records, reward mission
 * fetches and I2I data are launched on AppScope, so they are not tied to viewModelScope. Saving a
 * read location or position only happens after setRestoreReadRecordPosition has supplied a
 * position for the same contents and volume that is currently Loaded.
 */
package com.naver.series.common.ui.viewer

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.naver.series.common.coroutine.AppScope
import com.naver.series.common.ui.viewer.state.ViewerDidFullyScrolledUiState
import com.naver.series.common.ui.viewer.state.ViewerEndPopupUiState
import com.naver.series.core.architecture.usecase.dataOrNull
import com.naver.series.core.architecture.usecase.errorOrNull
import com.naver.series.core.architecture.usecase.exceptionOrNull
import com.naver.series.core.architecture.usecase.isSuccess
import com.naver.series.core.architecture.usecase.requireData
import com.naver.series.core.device.clock.ServiceClock
import com.naver.series.core.exception.CertificationUpdateException
import com.naver.series.core.exception.InvalidLicenseFailException
import com.naver.series.core.exception.LimitOfflineException
import com.naver.series.core.network.exception.SeriesApiException
import com.naver.series.data.model.common.ContentsViewingData
import com.naver.series.data.viewer.repository.ViewerInfoRepositoryImpl
import com.naver.series.domain.alarm.UpdatePushSettingUseCase
import com.naver.series.domain.comment.GetCommentCountUseCase
import com.naver.series.domain.common.NetworkStateChecker
import com.naver.series.domain.common.usecase.GetSafetyMeasureUrlUseCase
import com.naver.series.domain.common.usecase.SetResponsiveI2IDataUseCase
import com.naver.series.domain.contents.home.IsDailyFreeDialogVisibleUseCase
import com.naver.series.domain.contents.home.ParticipateDailyFreeUseCase
import com.naver.series.domain.contents.home.SetDailyFreeDialogVisibilityUseCase
import com.naver.series.domain.member.ListenLoginStateUseCase
import com.naver.series.domain.model.common.ServiceType
import com.naver.series.domain.model.notification.PushSettings
import com.naver.series.domain.model.right.PurchaseLimitException
import com.naver.series.domain.model.secure.SafetyMeasureRequiredException
import com.naver.series.domain.model.viewer.ContentsDownloadMissionResult
import com.naver.series.domain.model.viewer.ReadRecord
import com.naver.series.domain.model.viewer.common.ComicReadingStartPosition
import com.naver.series.domain.model.viewer.common.ViewerRightCheckState
import com.naver.series.domain.my.GetPushSettingsPreferenceUseCase
import com.naver.series.domain.readrecord.ListenExistPendingReadRecordUseCase
import com.naver.series.domain.recentread.SyncRecentReadListUseCase
import com.naver.series.domain.reward.GetRewardMissionViewerCloseUseCase
import com.naver.series.domain.reward.SetRewardMissionViewerCloseSuppressedUseCase
import com.naver.series.domain.setting.IsViewerStatusBarVisibleUseCase
import com.naver.series.domain.setting.UpdateMobileDataAlertSettingUseCase
import com.naver.series.domain.viewer.CheckLicenseValidationUseCase
import com.naver.series.domain.viewer.PrepareDrmFileReplacementIfRecoverableUseCase
import com.naver.series.domain.viewer.usecase.CheckAgeRestrictionUseCase
import com.naver.series.domain.viewer.usecase.CheckContentsPassMissionPushReceivedUseCase
import com.naver.series.domain.viewer.usecase.GetComicViewerTypeUseCase
import com.naver.series.domain.viewer.usecase.GetDownloadVolumeUseCase
import com.naver.series.domain.viewer.usecase.HasContentsRightsUseCase
import com.naver.series.domain.viewer.usecase.ParticipateContentsPassMissionUseCase
import com.naver.series.domain.viewer.usecase.SaveReadRecordUseCase
import com.naver.series.domain.viewer.usecase.comic.GetComicReadingStartPositionUseCase
import com.naver.series.extension.kotlin.withIOSuspend
import dagger.hilt.android.lifecycle.HiltViewModel
import java.util.concurrent.CancellationException
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.transform
import kotlinx.coroutines.flow.update
import timber.log.Timber

/**
 * The "readPosition" key of savedStateHandle is written by saveReadPosition, read by uiEventState
 * and removed by clearReadPosition. AppScope work started here is not cancelled when the ViewModel
 * is cleared, unless it is a close job cancelled through cancelViewerClose.
 */
@HiltViewModel
class ViewerViewModel @Inject constructor(
    listenLoginStateUseCase: ListenLoginStateUseCase,
    private val checkContentsPassMissionPushReceivedUseCase: CheckContentsPassMissionPushReceivedUseCase,
    private val checkLicenseUseCase: CheckLicenseValidationUseCase,
    internal val getComicViewerTypeUseCase: GetComicViewerTypeUseCase,
    internal val getCommentCountUseCase: GetCommentCountUseCase,
    getSafetyMeasureUrlUseCase: GetSafetyMeasureUrlUseCase,
    private val getDownloadVolumeUseCase: GetDownloadVolumeUseCase,
    private val getRewardMissionViewerCloseUseCase: GetRewardMissionViewerCloseUseCase,
    private val setRewardMissionViewerCloseSuppressedUseCase: SetRewardMissionViewerCloseSuppressedUseCase,
    private val listenExistPendingReadRecordUseCase: ListenExistPendingReadRecordUseCase,
    private val getParticipateContentsPassMissionUseCase: ParticipateContentsPassMissionUseCase,
    private val getPushSettingsPreferenceUseCase: GetPushSettingsPreferenceUseCase,
    internal val getReadingStartPositionUseCase: GetComicReadingStartPositionUseCase,
    private val hasRightUseCase: HasContentsRightsUseCase,
    private val isDailyFreeDialogVisibleUseCase: IsDailyFreeDialogVisibleUseCase,
    private val networkStateCheckerImpl: NetworkStateChecker,
    private val participateDailyFreeUseCase: ParticipateDailyFreeUseCase,
    private val prepareDrmFileReplacementIfRecoverableUseCase: PrepareDrmFileReplacementIfRecoverableUseCase,
    private val saveReadRecordUseCase: SaveReadRecordUseCase,
    internal val savedStateHandle: SavedStateHandle,
    private val serviceClock: ServiceClock,
    private val setDailyFreeDialogVisibilityUseCase: SetDailyFreeDialogVisibilityUseCase,
    private val setResponsiveI2IDataUseCase: SetResponsiveI2IDataUseCase,
    private val syncRecentReadListUseCase: SyncRecentReadListUseCase,
    private val updateMobileDataAlertSettingUseCase: UpdateMobileDataAlertSettingUseCase,
    private val updatePushSettingUseCase: UpdatePushSettingUseCase,
    private val viewerInfoRepositoryImpl: ViewerInfoRepositoryImpl,
    private val isViewerStatusBarVisibleUseCase: IsViewerStatusBarVisibleUseCase,
    private val checkAgeRestrictionUseCase: CheckAgeRestrictionUseCase,
) : ViewModel() {
    /**
     * 뷰어 라이센스 설정 상태
     */
    private val licenseSetupState = MutableStateFlow<ViewerSetupLicenseState?>(null)
    // Holds null while no result is available. checkLicense resets it to null before every check
    // and then sets exactly one result state when the check ends.
    val licenseSetupStates = licenseSetupState.asStateFlow()

    /**
     * 뷰어 완료 상태 표시
     */
    private val endViewShow = MutableStateFlow(false)
    // Set only through updateEndViewShow, and paired with the latest Loaded state in
    // viewerCompletionState.
    val endViewShowState = endViewShow.asStateFlow()

    /**
     * 스크롤 완료 상태 표시
     */
    internal val didFullyScrolled = MutableStateFlow<ViewerDidFullyScrolledUiState>(ViewerDidFullyScrolledUiState.NotYet)
    // Supplied by setRestoreReadRecordPosition. Until its contentsNo and volumeNo match the Loaded
    // state, saveReadLocation and saveReadPosition return without saving anything.
    private val restoredPosition = MutableStateFlow<ComicReadingStartPosition?>(null)

    // viewerUiStateFlow와 endViewShowState 값을 조합하여 최종 상태를 만들기 때문에 두 값을 관리한다.
    private val viewerUiState = MutableStateFlow<ViewerUiState>(ViewerUiState.Idle)
    // Read-only view of the state machine. Only this class moves it between Idle, Pending,
    // Loading, Loaded and Error.
    val viewerUiStateFlow = viewerUiState.asStateFlow()
    // Stays null until the first Loaded state arrives, because filterIsInstance drops the other
    // states and combine waits for both sources. After that, while the viewer goes through Pending
    // or Loading, it keeps pairing the last Loaded value with each new end-view flag. Eagerly
    // means collection starts when the ViewModel is created, not when someone subscribes.
    val viewerCompletionState = combine(
        viewerUiStateFlow.filterIsInstance<ViewerUiState.Loaded>(),
        endViewShowState,
    ) { loaded, isEndViewShown ->
        loaded to isEndViewShown
    }.stateIn(viewModelScope, SharingStarted.Eagerly, null)

    /**
     * 현재 로그인 되어있는 사용자 Id state
     */
    val userIdState = listenLoginStateUseCase(Unit).map { it.userId }
        .stateIn(viewModelScope, SharingStarted.Eagerly, "")

    /**
     * 이용권 미션 달성 state
     */
    private val contentsPassMissionState = MutableStateFlow<ContentsDownloadMissionResult?>(null)
    // filterNotNull hides the null written by consumeContentsPassMission. Because the source is a
    // StateFlow, a new collector receives the last unconsumed mission result again.
    val contentsPassMissionEvents: Flow<ContentsDownloadMissionResult> = contentsPassMissionState.filterNotNull()

    /**
     * 일무 (하루무료) 참여 완료 알림 event
     */
    private val missionResultFlow = MutableSharedFlow<String>()
    // A SharedFlow with no replay or buffer, so a notice emitted while nothing collects is
    // dropped, and emit waits for collectors that are active.
    val dailyFreeParticipateEvents: Flow<String> = missionResultFlow.asSharedFlow().filterNotNull()

    /**
     * Bumped by invokeWithCommentResult so the comment count of the loaded volume is looked up
     * again, e.g. after the comment screen returns.
     */
    private val commentCountRefresh = MutableStateFlow(0)

    /**
     * Comment count of the loaded volume: looked up for every Loaded state and again after each
     * invokeWithCommentResult. A failed lookup gives 0 (see CommentCountCollector).
     */
    val commentCountFlow: Flow<Long> = combine(
        viewerUiState.filterIsInstance<ViewerUiState.Loaded>(),
        commentCountRefresh,
    ) { loaded, _ -> loaded }
        .transform { loaded -> CommentCountCollector(this, this@ViewerViewModel).emit(loaded) }

    /**
     * Called when the comment screen returns: looks the loaded volume's comment count up again
     * and sends it on commentCountFlow.
     */
    suspend fun invokeWithCommentResult() {
        // A StateFlow skips values equal to the current one, so re-emitting the same Loaded would
        // not re-trigger anything. Incrementing a counter always changes the value, which makes
        // combine push the current Loaded state to the collector again, for example 0 to 1 after
        // the first return from the comment screen.
        commentCountRefresh.update { it + 1 }
    }

    /**
     * 땡겨보기 남은 이력이 있는지 flag
     */
    val existPendingReadRecord = listenExistPendingReadRecordUseCase(Unit).catch {
        // Any error from the pending-record flow becomes a single false and the flow then
        // completes. WhileSubscribed keeps the upstream active only while something collects it.
        emit(false)
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(), false)

    val isStatusBarVisibleState = isViewerStatusBarVisibleUseCase(Unit)

    // Maps every Loaded emission to the service clock time, giving a stamp that tells when a load
    // last finished. The value is 0 before any volume has loaded.
    val loadedVolumeState = viewerUiState.filterIsInstance<ViewerUiState.Loaded>().map {
        serviceClock.getCurrentTimeMillis()
    }.stateIn(viewModelScope, SharingStarted.Eagerly, 0L)

    /**
     * 뷰어 끝 팝업 UI State
     */
    val popupOnEndViewUiState = combine(
        viewerUiState.filterIsInstance<ViewerUiState.Loaded>().distinctUntilChanged { old, new ->
            old.contentsNo == new.contentsNo && old.volumeNo == new.volumeNo
        },
        didFullyScrolled
    ) { loaded, state ->
        when (state) {
            // distinctUntilChanged above ignores Loaded states for the same contentsNo and
            // volumeNo, so a reload of the same volume keeps the banner data of the first Loaded.
            // Until the reader reaches the end, the popup state is Idle.
            ViewerDidFullyScrolledUiState.NotYet -> {
                ViewerEndPopupUiState.Idle
            }

            is ViewerDidFullyScrolledUiState.DidFullyScrolled -> {
                // popupDisplay false means the popup has not been shown for this bottom reach.
                // Scrolling to the end gives DidFullyScrolled(false), which produces PopupShowing
                // with the loaded volume's banners and the current time. After
                // setEndViewPopupShown the state becomes DidFullyScrolled(true), which produces
                // PopupHiding.
                if (!state.popupDisplay) {
                    ViewerEndPopupUiState.PopupShowing(
                        contentsNo = loaded.contentsNo,
                        volumeNo = loaded.volumeNo,
                        promotionBanner = loaded.data.promotionBanner,
                        recommendBanner = loaded.data.recommendBanner,
                        hasConcernSuggestion = loaded.data.concernSuggestion == true,
                        currentTime = serviceClock.getCurrentTimeMillis(),
                    )
                } else {
                    // The popup was already shown during this reach of the end, so it is hidden
                    // instead of being shown again.
                    ViewerEndPopupUiState.PopupHiding
                }
            }
        }
    }.stateIn(viewModelScope, SharingStarted.Eagerly, ViewerEndPopupUiState.Idle)

    // The map only runs when viewerUiState emits, so the saved "readPosition" is read at that
    // moment. A later saveReadPosition or clearReadPosition is not reflected until the next state
    // change. Every state other than Loaded maps to null.
    val uiEventState = viewerUiState.map { state ->
        (state as? ViewerUiState.Loaded)?.let { savedStateHandle.get<Int>("readPosition") }
    }.stateIn(viewModelScope, SharingStarted.Eagerly, null)

    /**
     * 안전 보호 조치 콘텐츠차단 화면에서 사용할 url
     */
    val safetyMeasureUrl: String = getSafetyMeasureUrlUseCase(Unit)

    // Identifies the volume whose ReadStart was last recorded. A repeated call for the same ids,
    // compared with ==, is skipped.
    private var lastContentsId: ViewerContentsId? = null
    // The last volume finished by updateToLoadedState. internalLoadContent reads it as the
    // previous volume to fill currentVolumeNo, isFirstSetup and isNextVolumeLoading.
    private var loadedState: ViewerUiState.Loaded? = null

    // True only when a downloaded volume record exists and it carries a limitOfflineEndDate. A
    // missing record gives false.
    private suspend fun isLimitOffline(contentsNo: Int, volumeNo: Int) = withIOSuspend {
        val param = GetDownloadVolumeUseCase.Params(contentsNo, volumeNo)
        return@withIOSuspend getDownloadVolumeUseCase(param)?.limitOfflineEndDate != null
    }

    // Turns an invalid-license error into a state. DRM file replacement is offered only when the
    // preparation use case succeeds and returns true.
    private suspend fun licenseFailureState(
        error: InvalidLicenseFailException,
        contentsNo: Int,
        volumeNo: Int,
        drmFileReplaced: Boolean,
    ): ViewerSetupLicenseState {
        // A failed result or a false result both make needsReplacement false, so either case leads
        // to InvalidLicense. drmFileReplaced is passed to the use case unchanged.
        val needsReplacement = prepareDrmFileReplacementIfRecoverableUseCase(
            PrepareDrmFileReplacementIfRecoverableUseCase.Parameters(
                error,
                contentsNo,
                volumeNo,
                drmFileReplaced,
            )
        ).dataOrNull() == true
        return if (needsReplacement) {
            ViewerSetupLicenseState.NeedDrmFileReplacement(contentsNo, volumeNo)
        } else {
            ViewerSetupLicenseState.InvalidLicense(contentsNo, volumeNo)
        }
    }

    // Only a successful result is published. Emitting on the StateFlow sets its value, so
    // contentsPassMissionEvents delivers it until consumeContentsPassMission clears it.
    private suspend fun updateContentsPassMission(contentsNo: Int, volumeNo: Int) {
        getParticipateContentsPassMissionUseCase(
            ParticipateContentsPassMissionUseCase.Parameter(contentsNo, volumeNo)
        ).dataOrNull()?.let {
            contentsPassMissionState.emit(it)
        }
    }

    // Builds the display author from the two author fields, in an order that depends on the
    // service type. For a NOVEL with writer "A" and illustrator "B" the result is "A, B", and for
    // a COMIC it is "B, A". When the leading author of that type is null the result is "" even if
    // the other author exists. Any other service type also gives "".
    private fun buildAuthorNames(viewingData: ContentsViewingData): String {
        val sb = StringBuilder()
        when (viewingData.serviceType) {
            ServiceType.NOVEL -> {
                // 소설은 글작가명, 그림작가명 순
                viewingData.writeAuthorName ?: return ""
                sb.append(viewingData.writeAuthorName)
                viewingData.pictureAuthorName?.let {
                    sb.append(", ")
                    sb.append(it)
                }
            }

            ServiceType.COMIC -> {
                // 만화는 그림작가명, 글작가명 순
                viewingData.pictureAuthorName ?: return ""
                sb.append(viewingData.pictureAuthorName)
                viewingData.writeAuthorName?.let {
                    sb.append(", ")
                    sb.append(it)
                }
            }

            else -> Unit
        }
        return sb.toString()
    }

    // Runs one load in viewModelScope, in this order: Pending, fetch, age check, rights check,
    // then Loading or Loaded. Any failure before the last step emits Error carrying the target
    // volume and ends the coroutine. Calls that overlap are not cancelled, so each call emits its
    // own states.
    private fun internalLoadContent(contentsNo: Int, volumeNo: Int, forceReload: Boolean) {
        viewModelScope.launch {
            // Suspends until a non-empty user id is available. If nobody logs in, the load waits
            // until viewModelScope is cancelled.
            val userId = userIdState.first { !it.isNullOrEmpty() }.toString()
            // Read before Pending is emitted, so the previous volume number survives into the
            // Pending, Loading and Error states.
            val previousLoadedState = loadedState

            // 로딩 단계 진입
            viewerUiState.emit(
                ViewerUiState.Pending(
                    contentsNo = contentsNo,
                    currentVolumeNo = previousLoadedState?.volumeNo,
                )
            )

            // Any exception from the repository becomes an Error that keeps both the current and
            // the target volume, so retryLoadContent can reload from it.
            val viewerDataWithDrm = try {
                viewerInfoRepositoryImpl.getContentsViewDataWithDrm(
                    userId = userId,
                    contentsNo = contentsNo,
                    startVolumeNo = volumeNo,
                    loadPartsDrmState = true,
                )
            } catch (e: Exception) {
                viewerUiState.emit(
                    ViewerUiState.Error(
                        contentsNo = contentsNo,
                        currentVolumeNo = previousLoadedState?.volumeNo,
                        targetVolumeNo = volumeNo,
                        exception = e,
                    )
                )
                return@launch
            }

            // A failing age check stops the load before the rights check runs, and its throwable
            // is carried in the Error state.
            checkAgeRestrictionUseCase(
                CheckAgeRestrictionUseCase.Parameters(viewerDataWithDrm.ageRestriction)
            ).errorOrNull()?.let { throwable ->
                viewerUiState.emit(
                    ViewerUiState.Error(
                        contentsNo = contentsNo,
                        currentVolumeNo = previousLoadedState?.volumeNo,
                        targetVolumeNo = volumeNo,
                        exception = throwable,
                    )
                )
                return@launch
            }

            // Maps the rights result: true gives Valid and false gives NoRight.
            // PurchaseLimitException and SafetyMeasureRequiredException become their own states
            // carrying the user message. Any other failure, or a success with null data, gives
            // Error.
            val viewerRightCheckState = hasRightUseCase(
                HasContentsRightsUseCase.Parameter(
                    contentsNo = contentsNo,
                    volumeNo = volumeNo
                )
            ).let {
                when {
                    it.dataOrNull() == true -> ViewerRightCheckState.Valid(contentsNo, volumeNo)
                    it.dataOrNull() == false -> ViewerRightCheckState.NoRight(contentsNo, volumeNo)
                    it.exceptionOrNull() is PurchaseLimitException -> ViewerRightCheckState.PurchaseLimit(
                        contentsNo,
                        volumeNo,
                        message = (it.exceptionOrNull() as? PurchaseLimitException)?.userMessage,
                    )

                    it.exceptionOrNull() is SafetyMeasureRequiredException -> {
                        (it.exceptionOrNull() as SafetyMeasureRequiredException).let { safetyMeasureRequiredException ->
                            ViewerRightCheckState.BlockedUserError(
                                contentsNo = contentsNo,
                                volumeNo = volumeNo,
                                userMessage = safetyMeasureRequiredException.userMessage,
                                safetyMeasureUrl = safetyMeasureRequiredException.safetyMeasureUrl
                            )
                        }
                    }
                    else -> ViewerRightCheckState.Error(contentsNo, volumeNo)
                }
            }
            // A forced reload skips Loading and emits Loaded directly with isFirstSetup false, so
            // the rights check result is not carried into the state. loadedState is replaced only
            // when a volume had already been loaded before, which keeps it null on a first load.
            val uiState = if (forceReload) {
                val state = ViewerUiState.Loaded(contentsNo, volumeNo, viewerDataWithDrm, isFirstSetup = false)
                if (this@ViewerViewModel.loadedState != null) {
                    this@ViewerViewModel.loadedState = state
                }
                state
            } else {
                // Loading waits for the screen to call updateToLoadedState. For example, if the
                // previous Loaded was volume 10 and its nextVolume is 11, loading 11 sets
                // isNextVolumeLoading to true. With no previous Loaded, isFirstSetup is true.
                val currentVolumeNo = previousLoadedState?.volumeNo
                ViewerUiState.Loading(
                    contentsNo = contentsNo,
                    currentVolumeNo = currentVolumeNo,
                    targetVolumeNo = volumeNo,
                    data = viewerDataWithDrm,
                    rightCheckState = viewerRightCheckState,
                    isFirstSetup = previousLoadedState == null,
                    isNextVolumeLoading = previousLoadedState?.data?.volumes?.nextVolume?.volumeNo == volumeNo,
                )
            }
            viewerUiState.emit(uiState)
        }
    }

    /**
     * 오늘 무료보기 참여 알림 팝업 표시 여부 반환
     */
    fun needToShowParticipateDailyFreeDialog(): Boolean {
        // With no Loaded volume it returns true, so the dialog counts as needing to be shown.
        val loaded = viewerUiStateFlow.value as? ViewerUiState.Loaded ?: return true
        return isDailyFreeDialogVisibleUseCase(loaded.contentsNo)
    }

    /**
     * 일무 푸시 설정 state 반환
     */
    fun getDailyFreePushSetting() = getPushSettingsPreferenceUseCase(Unit).dailyFreePush ?: true

    /**
     * 콘텐츠 로딩
     */
    fun loadContent(contentsNo: Int, volumeNo: Int) {
        // The normal path, which goes through Loading and needs updateToLoadedState to finish.
        internalLoadContent(contentsNo, volumeNo, false)
    }

    private var closeJob: Job? = null
    // viewer 종료 시 리워드 미션 결과 fetch
    fun onViewerClosed() {
        // Launched on AppScope so the fetch can continue after the screen closes. The job is kept
        // so that cancelViewerClose can stop it.
        closeJob = AppScope.launch {
            try {
                // A failed result is rethrown so that the catch below logs it.
                getRewardMissionViewerCloseUseCase(Unit).errorOrNull()?.let { throw it }
            } catch (e: CancellationException) {
                // Cancellation is rethrown so that a cancel from cancelViewerClose is not logged
                // as a fetch failure and still ends the coroutine.
                throw e
            } catch (e: Exception) {
                Timber.e(e, "리워드 뷰어 종료 미션 fetch 실패")
            }
        }
    }

    // 리워드 뷰어 종료 미션을 억제하고 진행 중인 fetch를 취소
    fun cancelViewerClose() {
        // Suppression is set before the running fetch is cancelled. If no close has been started,
        // closeJob is null and only the suppression applies.
        setRewardMissionViewerCloseSuppressedUseCase(true)
        closeJob?.cancel()
    }

    /**
     * 콘텐츠 재로딩
     */
    fun reload() {
        // A reload only happens from Loaded, using forceReload so the result returns straight to
        // Loaded. In any other state nothing reloads, but the coroutine below still runs.
        val loaded = viewerUiState.value as? ViewerUiState.Loaded
        loaded?.let {
            internalLoadContent(it.contentsNo, it.volumeNo, true)
        }
        // 로딩 완료 후 I2I 데이터 설정
        viewModelScope.launch {
            // Waits for a Loaded value. first() returns at once if viewerUiState already holds
            // Loaded when this line runs.
            val loadedState = viewerUiStateFlow.filterIsInstance<ViewerUiState.Loaded>().first()

            // Sets I2I data for the contents of that Loaded state, always as COMIC.
            setResponsiveI2IData(loadedState.contentsNo)
        }
    }

    /**
     * 일무 참여하기 요청 함수
     */
    fun requestDailyFreeParticipate(ticketSequence: Long) {
        viewModelScope.launch {
            // Participation needs a Loaded volume; without one the request is dropped silently.
            val loaded = viewerUiStateFlow.value as? ViewerUiState.Loaded ?: return@launch
            val result = participateDailyFreeUseCase(
                ParticipateDailyFreeUseCase.Params(
                    contentsNo = loaded.contentsNo,
                    ticketSequence = ticketSequence,
                )
            )
            // requireData throws on a failed result, which turns the viewer into Error with the
            // current volume as both current and target. A success with null data emits no notice.
            try {
                result.requireData()?.let { missionResultFlow.emit(it.issueDescription) }
            } catch (e: Exception) {
                viewerUiState.emit(ViewerUiState.Error(
                    contentsNo = loaded.contentsNo,
                    currentVolumeNo = loaded.volumeNo,
                    targetVolumeNo = loaded.volumeNo,
                    exception = e,
                ))
            }

            // A non-null dailyFreePush means a setting already exists, so it is left as it is.
            // Only a null setting is switched on. This step runs even when participation failed.
            getPushSettingsPreferenceUseCase(Unit).dailyFreePush?.let {
                // 이미 푸시 설정 맞춰져있는 경우 유스케이스 실행 스킵
                return@launch
            }
            // 일무 참여하기 시 푸시 설정 켜줘야 함
            val updateResult = updatePushSettingUseCase(PushSettings(dailyFreePush = true))
            // A failed push setting update is only logged; the viewer state does not change.
            if (!updateResult.isSuccess()) {
                Timber.e(updateResult.errorOrNull())
            }
        }
    }

    /**
     * failure view에서 재시도 시 다시 콘텐츠를 로딩하기 위함
     */
    fun retryLoadContent() {
        // Only Loading and Error can be retried. The volume reloaded is currentVolumeNo when
        // present, otherwise targetVolumeNo. For example, Error with current 3 and target 4
        // reloads volume 3, and with no current volume it reloads 4.
        val loadingInformation = when (val currentUiState = viewerUiState.value) {
            // 콘텐츠 로딩 중
            is ViewerUiState.Loading -> {
                currentUiState.contentsNo to currentUiState.let { it.currentVolumeNo ?: it.targetVolumeNo }
            }

            is ViewerUiState.Error -> {
                currentUiState.contentsNo to currentUiState.let { it.currentVolumeNo ?: it.targetVolumeNo }
            }

            else -> return
        }
        // forceReload is true, so the retried load ends in Loaded without another Loading step.
        internalLoadContent(loadingInformation.first, loadingInformation.second, true)
    }

    /**
     * Pending 상태로 만들기 위해 호출하는 함수
     */
    fun toPendingState() {
        // 원자성 보장을 위해 update로 값을 변환
        viewerUiState.update {
            // update may run this lambda again if the value changes concurrently, so it only reads
            // its argument. It uses the same volume choice as retryLoadContent, and every other
            // state is returned unchanged.
            val loadingInfo = when (val current = it) {
                is ViewerUiState.Loading -> {
                    current.contentsNo to (current.currentVolumeNo ?: current.targetVolumeNo)
                }

                is ViewerUiState.Error -> {
                    current.contentsNo to (current.currentVolumeNo ?: current.targetVolumeNo)
                }
                else -> {
                    return@update it
                }
            }
            ViewerUiState.Pending(
                contentsNo = loadingInfo.first,
                currentVolumeNo = loadingInfo.second,
            )
        }
    }

    /**
     * 현재 읽은 콘텐츠의 읽은 위치를 저장
     */
    fun saveReadLocation(viewingData: ContentsViewingData, nbooksUri: String, cfi: String? = null, lastRead: Boolean) {
        // Nothing is saved unless a volume is Loaded.
        val loaded = viewerUiState.value as? ViewerUiState.Loaded ?: return

        // Viewer데이터와 복원한 상태가 동일할때만 저장이 실행된다.
        restoredPosition.value?.takeIf {
            it.contentsNo == loaded.contentsNo && it.volumeNo == loaded.volumeNo
        } ?: return

        // The record is saved on AppScope so it survives the screen closing. The recent-read list
        // is synced only after the save returns. The record uses viewingData's contents and volume
        // numbers, not the Loaded state's.
        AppScope.launch {
            saveReadRecordUseCase(
                ReadRecord.NovelComicReadLocation(
                    contentsNo = viewingData.contentsNo,
                    volumeNo = viewingData.volumeNo,
                    viewDate = serviceClock.getCurrentTimeMillis(),
                    hidden = false,
                    serviceType = viewingData.serviceType,
                    title = viewingData.title.orEmpty(),
                    thumbnailUrl = viewingData.thumbnailUrl,
                    squareThumbnailUrl = viewingData.squareThumbnailUrl,
                    displayAuthor = buildAuthorNames(viewingData),
                    latestVolumeDisplayName = viewingData.displayVolumeName.orEmpty(),
                    genreNo = viewingData.genreNo,
                    serial = viewingData.serial,
                    lastPage = lastRead,
                    nbooksUri = nbooksUri,
                    rightBottomBadgeList = null,
                    propertyBadgeList = null,
                    stateBadge = null,
                    exclusive = viewingData.exclusive,
                    ageRestriction = viewingData.ageRestriction,
                    cfi = cfi
                )
            )
            syncRecentReadListUseCase(SyncRecentReadListUseCase.Parameters())
        }
    }

    /**
     * StartRead 시점에 이전 ViewerContentsId와 동일하지 않을 경우에만 컨텐츠 열람 저장 및 이용권 미션 체크 수행
     */
    fun saveReadStartRecordIfNeed(contentsNo: Int, volumeNo: Int, nbooksUri: String, cfi: String) {
        // ReadStart is recorded once per volume. Calling again for the same contentsNo and
        // volumeNo does nothing until another volume has been recorded.
        val viewerContentsId = ViewerContentsId(contentsNo, volumeNo)
        if (lastContentsId == viewerContentsId) return

        // Set before launching, so a repeated call made while the save is still running is already
        // skipped.
        lastContentsId = viewerContentsId
        // The pass mission is checked only after the ReadStart record has been saved.
        AppScope.launch {
            saveReadRecordUseCase(
                ReadRecord.ReadStart(
                    contentsNo = contentsNo,
                    volumeNo = volumeNo,
                    viewDate = serviceClock.getCurrentTimeMillis(),
                    nbooksUri = nbooksUri,
                    cfi = cfi,
                )
            )
            // 이용권 미션 체크
            updateContentsPassMission(contentsNo = contentsNo, volumeNo = volumeNo)
        }
    }

    /**
     * 마지막 읽은 위치 저장
     */
    fun saveReadPosition(pageNo: Int) {
        // As in saveReadLocation, a page is stored only for a Loaded volume that matches the
        // restored position.
        val loaded = viewerUiStateFlow.value as? ViewerUiState.Loaded ?: return
        // 복원한 위치와 현재 콘텐츠가 같을 때만 저장
        restoredPosition.value?.takeIf {
            it.contentsNo == loaded.contentsNo && it.volumeNo == loaded.volumeNo
        } ?: return

        // Stored in SavedStateHandle, which is where uiEventState reads it on the next state
        // change.
        savedStateHandle["readPosition"] = pageNo
    }

    fun setDailyFreeDialogVisible(isVisible: Boolean) {
        // Without a Loaded volume the visibility is not stored.
        val loaded = viewerUiStateFlow.value as? ViewerUiState.Loaded ?: return
        setDailyFreeDialogVisibilityUseCase(
            SetDailyFreeDialogVisibilityUseCase.Parameters(loaded.contentsNo, isVisible)
        )
    }

    /**
     * 끝까지 스크롤된 상태의 popupDisplay 값을 true로 변경
     */
    fun setEndViewPopupShown() {
        // Sets DidFullyScrolled(true) whatever the current scroll state is, which turns the end
        // popup state into PopupHiding.
        viewModelScope.launch {
            didFullyScrolled.emit(ViewerDidFullyScrolledUiState.DidFullyScrolled(popupDisplay = true))
        }
    }

    fun setResponsiveI2IData(contentsNo: Int) {
        // Runs on AppScope, with the service type fixed to COMIC whatever the loaded content is.
        AppScope.launch {
            setResponsiveI2IDataUseCase(
                SetResponsiveI2IDataUseCase.Params(
                    contentsNo = contentsNo,
                    serviceType = ServiceType.COMIC,
                )
            )
        }
    }

    fun setRestoreReadRecordPosition(restoredPosition: ComicReadingStartPosition) {
        // Publishing the position enables saving: saveReadLocation and saveReadPosition compare it
        // with the Loaded volume.
        viewModelScope.launch {
            this@ViewerViewModel.restoredPosition.emit(restoredPosition)
        }
    }

    fun updateDailyFreePushSetting(dailyFreePushEnable: Boolean) {
        // Only enabling is handled; passing false does nothing.
        if (dailyFreePushEnable) {
            viewModelScope.launch {
                try {
                    // requireData throws on failure. That failure changes the viewer state only
                    // while it is Loading; in any other state it is dropped.
                    updatePushSettingUseCase(PushSettings(dailyFreePush = true)).requireData()
                } catch (e: Exception) {
                    // 푸시 설정 실패 시 로딩 중이면 Error 상태로 전환
                    val loading = viewerUiStateFlow.value as? ViewerUiState.Loading ?: return@launch
                    viewerUiState.emit(
                        ViewerUiState.Error(
                            contentsNo = loading.contentsNo,
                            currentVolumeNo = loading.currentVolumeNo,
                            targetVolumeNo = loading.targetVolumeNo,
                            exception = e,
                        )
                    )
                }
            }
        }
    }

    /**
     * A viewer reports that opening the file or checking its license failed: a Loading state
     * becomes Error, like the failures of internalLoadContent.
     */
    fun onViewerLoadFailed() {
        viewModelScope.launch {
            // A failure reported in any state other than Loading is ignored, including one
            // reported after Loaded.
            val loading = viewerUiStateFlow.value as? ViewerUiState.Loading ?: return@launch
            viewerUiState.emit(
                ViewerUiState.Error(
                    contentsNo = loading.contentsNo,
                    currentVolumeNo = loading.currentVolumeNo,
                    targetVolumeNo = loading.targetVolumeNo,
                    exception = IllegalStateException("viewer load failed"),
                )
            )
        }
    }

    fun updateDidFullyScrolled(fullyScrolled: Boolean) {
        viewModelScope.launch {
            // Reaching the bottom keeps an existing DidFullyScrolled, so repeated bottom reports
            // do not show the popup again. Leaving the bottom resets to NotYet. For example,
            // bottom gives DidFullyScrolled(false) and the popup shows; setEndViewPopupShown gives
            // true; scrolling up gives NotYet; reaching the bottom again creates
            // DidFullyScrolled(false), so the popup shows once more.
            val newState = when {
                !fullyScrolled -> {
                    ViewerDidFullyScrolledUiState.NotYet
                }

                else -> {
                    // 최초 하단 스크롤 시에만 팝업 표시 상태를 새로 만든다.
                    (didFullyScrolled.value as? ViewerDidFullyScrolledUiState.DidFullyScrolled)
                        ?: ViewerDidFullyScrolledUiState.DidFullyScrolled(popupDisplay = false)
                }
            }
            didFullyScrolled.emit(newState)
        }
    }

    // Feeds endViewShowState, which viewerCompletionState pairs with the last Loaded volume.
    fun updateEndViewShow(visible: Boolean) {
        viewModelScope.launch {
            endViewShow.emit(visible)
        }
    }

    /**
     * 로딩 상태 끝내기
     */
    fun updateToLoadedState() {
        // Completes the Loading step of internalLoadContent. In any other state it logs a warning
        // and changes nothing.
        viewModelScope.launch {
            val currentUiState = viewerUiState.value as? ViewerUiState.Loading
            if (currentUiState == null) {
                Timber.w("unexpected viewerUiState. ${viewerUiState.value}")
                return@launch
            }

            // The target volume becomes the loaded one. The rights check state held by Loading is
            // not copied into Loaded.
            val loadedState = ViewerUiState.Loaded(
                contentsNo = currentUiState.contentsNo,
                volumeNo = currentUiState.targetVolumeNo,
                data = currentUiState.data,
                isFirstSetup = currentUiState.isFirstSetup,
            )
            // Stored before emitting, so the next internalLoadContent sees this volume as the
            // previous one.
            this@ViewerViewModel.loadedState = loadedState
            viewerUiState.emit(loadedState)

            // 스크롤 완료 상태 초기화
            didFullyScrolled.emit(ViewerDidFullyScrolledUiState.NotYet)
        }
    }

    /**
     * 이용권 미션 푸시 수신 여부 확인
     */
    fun checkContentsPassMissionPushReceived(targetKey: String) {
        viewModelScope.launch {
            checkContentsPassMissionPushReceivedUseCase(
                CheckContentsPassMissionPushReceivedUseCase.Parameter(
                    targetKey = targetKey,
                )
            )
        }
    }

    // Publishes exactly one license result state per call. The inputs pick between the offline
    // limit, a forced or offline check, and DRM replacement handling.
    fun checkLicense(contentsNo: Int, volumeNo: Int, isOfflineReader: Boolean, forceReCheck: Boolean, isReplacedDrmFile: Boolean) {
        // Cleared synchronously, so observers stop seeing the previous volume's result before the
        // new check starts.
        licenseSetupState.value = null

        viewModelScope.launch {
            // When online and the downloaded volume has an offline end date, LimitOffline is
            // chosen without running the license check.
            val shouldLimitOffline = networkStateCheckerImpl.isConnected() && isLimitOffline(contentsNo, volumeNo)

            val state = if (shouldLimitOffline) {
                ViewerSetupLicenseState.LimitOffline(contentsNo, volumeNo)
            } else {
                val currentTime = serviceClock.getCurrentTimeMillis()
                val result = checkLicenseUseCase(
                    CheckLicenseValidationUseCase.Parameters(
                        contentsNo = contentsNo,
                        volumeNo = volumeNo,
                        forceUpdate = forceReCheck,
                        isOffline = isOfflineReader,
                        currentTime = currentTime
                    )
                )
                // A success with true gives Pass; false or null data gives NoLicense.
                if (result.isSuccess()) {
                    if (result.dataOrNull() == true) {
                        ViewerSetupLicenseState.Pass(contentsNo, volumeNo)
                    } else {
                        ViewerSetupLicenseState.NoLicense(contentsNo, volumeNo)
                    }
                } else {
                    val error = result.exceptionOrNull()
                    if (error != null) {
                        Timber.e(error)
                    }
                    // The cases are checked from top to bottom and the first matching type wins. A
                    // null error or any unlisted exception falls through to NoLicense.
                    when (error) {
                        is CertificationUpdateException -> ViewerSetupLicenseState.CertificationUpdateError(contentsNo, volumeNo)

                        is InvalidLicenseFailException -> licenseFailureState(
                            error = error,
                            contentsNo = contentsNo,
                            volumeNo = volumeNo,
                            drmFileReplaced = isReplacedDrmFile,
                        )

                        is IllegalStateException -> ViewerSetupLicenseState.InvalidLicense(contentsNo, volumeNo)

                        is SeriesApiException -> ViewerSetupLicenseState.ApiError(contentsNo, volumeNo)

                        is LimitOfflineException -> ViewerSetupLicenseState.LimitOffline(contentsNo, volumeNo)

                        else -> ViewerSetupLicenseState.NoLicense(contentsNo, volumeNo)
                    }
                }
            }

            licenseSetupState.value = state
        }
    }

    fun clearReadPosition() {
        // After removal, uiEventState gives null on the next state change.
        savedStateHandle.remove<Int>("readPosition")
    }

    fun consumeContentsPassMission() {
        viewModelScope.launch {
            // Writing null marks the mission result consumed, and filterNotNull keeps it from
            // reaching contentsPassMissionEvents.
            contentsPassMissionState.emit(null)
        }
    }

    fun disableMobileDataAlert() {
        // Passes false to the use case, which turns the mobile data alert setting off.
        updateMobileDataAlertSettingUseCase(false)
    }

    companion object
}
