/*
 * Runs the reward screen. It loads the reward page into one RewardUiState, turns user intents into
 * use-case calls, and reports results in three ways: state updates in uiState, one-shot
 * RewardEffect values in effectChannel, and refresh and error signals on shared flows. Page
 * loading goes through load, which keeps the last successful page during a refresh and restores it
 * if the refresh fails. Mutating actions go through launchAction or launchOnce, which use
 * actionsInFlight keys so the same action never runs twice at once. A rewarded-ad session is a Job
 * that waits to be cancelled; the ad-loaded, credited and failed intents either attach work to it
 * or cancel it.
 */
package com.naver.series.reward

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.naver.series.common.ui.compose.component.bottomsheet.churn.ContentsChurnBottomSheetUiState
import com.naver.series.common.ui.compose.component.bottomsheet.destiny.DestinyBottomSheetUiState
import com.naver.series.core.architecture.usecase.DataResult
import com.naver.series.core.architecture.usecase.dataOrNull
import com.naver.series.core.architecture.usecase.exceptionOrNull
import com.naver.series.core.architecture.usecase.requireData
import com.naver.series.core.device.clock.ServiceClock
import com.naver.series.core.exception.AuthException
import com.naver.series.core.exception.MissingParameterException
import com.naver.series.core.exception.NetworkException
import com.naver.series.core.exception.ServiceOperationError
import com.naver.series.domain.alarm.UpdatePushSettingUseCase
import com.naver.series.domain.common.usecase.ParticipateContentsChurnUseCase
import com.naver.series.domain.common.usecase.ParticipateDestinyUseCase
import com.naver.series.domain.common.usecase.UpdateCrmBottomSheetViewTimeUseCase
import com.naver.series.domain.member.ListenUserCurrentServiceTypeUseCase
import com.naver.series.domain.model.common.DestinyInfo
import com.naver.series.domain.model.common.DestinyPreferGenreTypeList
import com.naver.series.domain.model.common.DestinyRecommendInfo
import com.naver.series.domain.model.common.PreferGenreType
import com.naver.series.domain.model.common.ServiceType
import com.naver.series.domain.model.message.InAppMessage
import com.naver.series.domain.model.message.deeplinkTargetKey
import com.naver.series.domain.model.notification.PushSettings
import com.naver.series.domain.model.recommend.ContentsChurn
import com.naver.series.domain.model.reward.MlCrmParticipationStatus
import com.naver.series.domain.model.reward.MlCrmType
import com.naver.series.domain.model.reward.ReceiveRewardCookiePieceResult
import com.naver.series.domain.model.reward.RewardActionError
import com.naver.series.domain.model.reward.RewardCookiePieceExchangeResult
import com.naver.series.domain.model.reward.RewardPage
import com.naver.series.domain.model.reward.exception.CookiePieceActionException
import com.naver.series.domain.model.reward.exception.MissionAdWatchException
import com.naver.series.domain.purchase.GetAutoDownloadAfterPurchaseUseCase
import com.naver.series.domain.reward.ExchangeRewardCookiePieceUseCase
import com.naver.series.domain.reward.GetRewardMissionAdTokenUseCase
import com.naver.series.domain.reward.GetRewardOnboardingShownUseCase
import com.naver.series.domain.reward.GetRewardPageUseCase
import com.naver.series.domain.reward.ReceiveRewardCookiePieceUseCase
import com.naver.series.domain.reward.SetRewardOnboardingShownUseCase
import com.naver.series.domain.reward.SetRewardPushEnableShownUseCase
import com.naver.series.domain.reward.ShouldShowRewardPushEnableDialogUseCase
import com.naver.series.reward.ui.model.RewardIntroUiModel
import com.naver.series.reward.ui.model.RewardMlCrmUiModel
import com.naver.series.reward.ui.model.RewardPageUiModel
import com.naver.series.reward.ui.model.toCookiePieceExchangeResultUiModel
import com.naver.series.reward.ui.model.toPageUiModel
import dagger.hilt.android.lifecycle.HiltViewModel
import java.time.Instant
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicLong
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Hilt view model. Every coroutine here is launched in viewModelScope, so all of them stop when
 * the view model is cleared. onCleared also releases the rewarded-ad coordinator.
 */
@HiltViewModel
class RewardViewModel @Inject constructor(
    private val savedStateHandle: SavedStateHandle,
    private val rewardPageUseCase: GetRewardPageUseCase,
    private val receiveCookiePieceUseCase: ReceiveRewardCookiePieceUseCase,
    private val exchangeCookiePieceUseCase: ExchangeRewardCookiePieceUseCase,
    private val missionAdTokenUseCase: GetRewardMissionAdTokenUseCase,
    private val onboardingShownUseCase: GetRewardOnboardingShownUseCase,
    private val setOnboardingShownUseCase: SetRewardOnboardingShownUseCase,
    private val shouldShowPushEnableDialogUseCase: ShouldShowRewardPushEnableDialogUseCase,
    private val setPushEnableShownUseCase: SetRewardPushEnableShownUseCase,
    private val updatePushSettingUseCase: UpdatePushSettingUseCase,
    private val participateDestinyUseCase: ParticipateDestinyUseCase,
    private val listenCurrentServiceTypeUseCase: ListenUserCurrentServiceTypeUseCase,
    private val updateCrmViewTimeUseCase: UpdateCrmBottomSheetViewTimeUseCase,
    private val autoDownloadUseCase: GetAutoDownloadAfterPurchaseUseCase,
    internal val serviceClock: ServiceClock,
    private val participateContentsChurnUseCase: ParticipateContentsChurnUseCase,
    private val rewardedAdCoordinator: RewardedAdMissionCoordinator,
) : ViewModel() {

    /**
     * The reset instant, in epoch millis, for which the MissionReset dialog was last queued. It
     * reads 0 until first set. checkMissionReset compares the page's appRefreshTime against it.
     */
    private var missionResetLastShownEpochMs: Long
        get() = savedStateHandle[KEY_MISSION_RESET_LAST_SHOWN_EPOCH_MS] ?: 0L
        set(value) {
            savedStateHandle[KEY_MISSION_RESET_LAST_SHOWN_EPOCH_MS] = value
        }

    /**
     * The cooltime end time, in epoch millis, that last triggered a reload. It reads 0 until first
     * set. Because it lives in SavedStateHandle, the value survives recreation of the view model.
     */
    private var adWatchCooltimeLastRefreshedEpochMs: Long
        get() = savedStateHandle[KEY_AD_WATCH_COOLTIME_LAST_REFRESHED_EPOCH_MS] ?: 0L
        set(value) {
            savedStateHandle[KEY_AD_WATCH_COOLTIME_LAST_REFRESHED_EPOCH_MS] = value
        }

    /**
     * The latest load coroutine. load cancels it before starting a new one, and reloadIfIdle
     * checks isActive on it so it can skip while a load is still running.
     */
    private var loadJob: Job? = null

    // 광고 시청 세션 Job. StartWatchAd 액션이 수락되면 할당되고, 종료 경로에서 cancel된다.
    private var adWatchJob: Job? = null

    // 마지막으로 credit 처리한 세션 id. 같은 세션의 중복 처리를 막는다.
    private var lastCreditedSessionId: Long? = null

    /**
     * The single source of screen state. Every change goes through update with a copy, so writes
     * from concurrent coroutines are applied atomically and none is lost.
     */
    internal val uiState = MutableStateFlow(RewardUiState())
    val uiStateFlow: StateFlow<RewardUiState> = uiState.asStateFlow()

    /**
     * The buffer is unlimited, so trySend never fails for lack of space, and effects sent before
     * the screen starts collecting are kept. receiveAsFlow hands each effect to exactly one
     * collector, once.
     */
    internal val effectChannel = Channel<RewardEffect>(Channel.UNLIMITED)
    internal val effectFlow: Flow<RewardEffect> = effectChannel.receiveAsFlow()

    /**
     * This flow has no replay and no buffer. emit suspends until every current collector has taken
     * the value, and the value is simply dropped when nobody is collecting.
     */
    private val refreshEvents = MutableSharedFlow<Unit>()
    val refreshEventFlow: Flow<Unit> = refreshEvents.asSharedFlow()

    /**
     * With one extra slot and DROP_OLDEST, tryEmit never suspends or fails. If errors arrive
     * faster than they are collected, only the newest is kept. With no collector at all, errors
     * are lost because replay is zero.
     */
    private val errorEvents = MutableSharedFlow<Throwable>(
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST,
    )
    val errorEventFlow: Flow<Throwable> = errorEvents

    // 인앱 메시지마다 새 순번을 부여해 같은 메시지도 새 메시지로 표시되게 한다
    private val nextSequence = AtomicLong()
    /**
     * incrementAndGet makes the first id 1 and keeps ids unique across coroutines.
     * dismissInAppMessage matches against these ids, so each shown message can only be closed by
     * its own id.
     */
    private fun nextSequenceValue(): Long = nextSequence.incrementAndGet()

    /**
     * Starts Hidden. handleDestinyCrm and participateDestiny move it to Onboarding or
     * RecommendContents, and dismissDestinyBottomSheet resets it.
     */
    private val destinyBottomSheetState = MutableStateFlow<DestinyBottomSheetUiState>(DestinyBottomSheetUiState.Hidden)
    val destinyBottomSheetStateFlow: StateFlow<DestinyBottomSheetUiState> = destinyBottomSheetState

    /**
     * Starts Hidden. Only handleContentsChurnCrm opens it, and dismissContentsChurnBottomSheet
     * closes it.
     */
    private val contentsChurnBottomSheetState =
        MutableStateFlow<ContentsChurnBottomSheetUiState>(ContentsChurnBottomSheetUiState.Hidden)
    val contentsChurnBottomSheetStateFlow: StateFlow<ContentsChurnBottomSheetUiState> =
        contentsChurnBottomSheetState

    /**
     * True only while participateDestiny's block is running. The block's finally resets it, even
     * when the block fails or is cancelled.
     */
    private val destinyLoading = MutableStateFlow(false)
    val destinyLoadingFlow: StateFlow<Boolean> = destinyLoading

    /**
     * The reset-timer collector maps every state without a loaded page to null and skips it. So
     * starting it right after load is harmless: it sits idle until the first Success arrives.
     */
    init {
        // 진입 시 1회 load + streak auto-claim. onScreenShown의 첫 호출은 hasStartedOnce 분기로 no-op
        load(autoClaimStreakAfterLoad = true)
        collectMissionResetTimer()
    }

    /**
     * init has already loaded the page, so the first call here only sets the flag. Later calls
     * reload with streak auto-claim, unless a load is still running. The flag is saved in
     * SavedStateHandle, so a recreated view model reloads on its first call as well; reloadIfIdle
     * skips that reload while init's load is still active.
     */
    fun onScreenShown() {
        if (!hasStartedOnce) {
            hasStartedOnce = true
            return
        }
        reloadIfIdle(autoClaimStreakAfterLoad = true)
    }

    /**
     * Reads false when SavedStateHandle holds no value yet.
     */
    private var hasStartedOnce: Boolean
        get() = savedStateHandle[KEY_REWARD_HAS_STARTED_ONCE] ?: false
        set(value) {
            savedStateHandle[KEY_REWARD_HAS_STARTED_ONCE] = value
        }

    /**
     * Returns null when a load is already active; otherwise returns the Job of the new load.
     */
    private fun reloadIfIdle(autoClaimStreakAfterLoad: Boolean): Job? =
        if (loadJob?.isActive == true) null else load(autoClaimStreakAfterLoad)

    // auto-claim 없는 reload.
    fun reload(): Job = load(autoClaimStreakAfterLoad = false)

    /**
     * A plain synchronous call; nothing is launched.
     */
    fun isAutoDownloadAfterPurchase(): Boolean = autoDownloadUseCase(Unit)

    /**
     * Hides the sheet, then reloads the page without streak auto-claim.
     */
    fun dismissContentsChurnBottomSheet() {
        contentsChurnBottomSheetState.value = ContentsChurnBottomSheetUiState.Hidden
        load()
    }

    /**
     * Hides the sheet, then reloads the page without streak auto-claim.
     */
    fun dismissDestinyBottomSheet() {
        destinyBottomSheetState.value = DestinyBottomSheetUiState.Hidden
        load()
    }

    /**
     * Cancels any running load, so only the newest request can write the final loadStatus. It
     * returns the new Job, which is also stored in loadJob.
     */
    private fun load(autoClaimStreakAfterLoad: Boolean = false): Job {
        loadJob?.cancel()
        // 이전 데이터가 있으면 실패 시 되돌릴 수 있도록 보관한다. 없으면 실패 시 EntryError.
        val previousSuccess = (uiState.value.loadStatus as? RewardUiState.LoadStatus.Success)?.copy(isRefreshing = false)
        // A Success page stays on screen and only gets the isRefreshing flag. Loading and
        // EntryError both become Loading, which shows a full-screen load.
        uiState.update { current ->
            current.copy(
                loadStatus = when (val s = current.loadStatus) {
                    is RewardUiState.LoadStatus.Success -> s.copy(isRefreshing = true)
                    else -> RewardUiState.LoadStatus.Loading
                },
            )
        }
        return viewModelScope.launch {
            try {
                // A DataResult error is rethrown here, so it reaches the same catch as thrown
                // exceptions. requireData runs only once no exception is present.
                val dataResult = rewardPageUseCase(Unit)
                dataResult.exceptionOrNull()?.let { throw it }
                val rewardPage: RewardPage = dataResult.requireData()
                val page: RewardPageUiModel = rewardPage.toPageUiModel()
                // Onboarding is queued only while the use case reports that it has not been shown.
                // The OnboardingShown intent records that it was shown.
                val dialogs = buildList<RewardUiState.UserFeedback.AsDialog> {
                    if (!onboardingShownUseCase(Unit)) {
                        add(RewardUiState.UserFeedback.AsDialog.Onboarding)
                    }
                }
                // addAll(0, ...) puts onboarding in front of dialogs already waiting, so it
                // appears before them.
                uiState.update { current ->
                    current.copy(
                        loadStatus = RewardUiState.LoadStatus.Success(page = page, isRefreshing = false),
                        dialogQueue = current.dialogQueue.addAll(0, dialogs),
                    )
                }
                // Runs only after the new page is in state, so markStreakReceived inside the claim
                // can find and update the same streak.
                if (autoClaimStreakAfterLoad) receiveStreakFor(page.intro.streak)
            } catch (e: CancellationException) {
                throw e
            } catch (e: Throwable) {
                Timber.tag("RewardViewModel").e(e, "리워드 페이지 로드 실패")
                // A refresh failure keeps the old page and sends ShowRefreshError. A failure on
                // first entry, with no earlier page, sets EntryError.
                if (previousSuccess != null) {
                    // 새로고침 실패: 이전 데이터 유지 + ShowRefreshError.
                    uiState.update { current ->
                        current.copy(loadStatus = previousSuccess)
                    }
                    effectChannel.trySend(RewardEffect.ShowRefreshError)
                } else {
                    uiState.update { current ->
                        current.copy(loadStatus = RewardUiState.LoadStatus.EntryError)
                    }
                }
            }
        }.also { loadJob = it }
    }

    // 달성했지만 아직 받지 않은 streak 보상을 받는다.
    private fun receiveStreakFor(streak: RewardIntroUiModel.Streak?) {
        // Claims only a streak that is completed and not yet received. Example: completed=true and
        // rewardReceived=false claims it; null, incomplete or already-received streaks do nothing.
        // step is null for streak claims.
        if (streak != null && streak.completed && !streak.rewardReceived) {
            receiveCookiePiece(streak.missionId, null)
        }
    }

    /**
     * Every branch returns at once. Network and other suspending work is launched in
     * viewModelScope or sent as an effect.
     */
    fun onIntent(intent: RewardIntent) {
        when (intent) {
            RewardIntent.ClickNavigation -> effectChannel.trySend(RewardEffect.NavigateBack)

            RewardIntent.ClickExchangeCookiePiece -> exchangeCookiePiece()

            RewardIntent.ClickCookiePieceHistory ->
                effectChannel.trySend(RewardEffect.NavigateToCookiePieceHistory)

            is RewardIntent.ClickMissionStreak -> {
                val streak = intent.streak
                // Three cases: completed and unclaimed starts a claim; completed and claimed shows
                // how many pieces were received; anything else queues a guide dialog. Each dialog
                // helper keeps at most one dialog of its kind in the queue.
                when {
                    // 달성 + 미회수 → receive 경로.
                    streak.completed && !streak.rewardReceived -> receiveCookiePiece(streak.missionId, null)
                    // 달성 + 회수됨 → 받은 쿠키 조각 안내 모달.
                    streak.completed && streak.rewardReceived -> {
                        // A claimed streak with zero or negative pieces is only logged, and no
                        // dialog is shown.
                        if (streak.pieceCount <= 0) {
                            Timber.tag("RewardViewModel").w(
                                "streak completed+received 인데 pieceCount<=0. streak=%s",
                                streak,
                            )
                        } else {
                            uiState.update { it.addStreakCompletedState(streak.pieceCount) }
                        }
                    }

                    else -> uiState.update { it.addStreakGuide(streak) }
                }
            }

            is RewardIntent.ClickShortCut ->
                effectChannel.trySend(RewardEffect.ScrollToMissionSection(intent.missionId))

            // The head of dialogQueue is the dialog on screen, so dismissing removes index 0. An
            // empty queue is left as it is.
            RewardIntent.DismissDialog -> uiState.update { it.dismissFirstDialog() }
            is RewardIntent.DismissInAppMessage -> uiState.update { current ->
                current.dismissInAppMessage(intent.sessionId)
            }
            is RewardIntent.ClickInAppMessage -> openInAppMessage(intent.sessionId, intent.inAppMessage)

            // Closes the exchange dialog and sets a jump request stamped with the current
            // wall-clock millis. The stamp makes each request a new value, even right after an
            // earlier one. The screen clears it with JumpConsumed.
            RewardIntent.DismissCookiePieceExchangeDialog ->
                uiState.update { it.dismissFirstDialog().copy(jumpRequest = JumpRequest(System.currentTimeMillis())) }
            RewardIntent.JumpConsumed -> uiState.update { it.copy(jumpRequest = null) }

            RewardIntent.ClickRewardPushAgreementAllow -> agreeRewardPush()
            // A storage failure is only logged, so the intent never throws.
            RewardIntent.RewardPushEnableShown -> {
                runCatching { setPushEnableShownUseCase(Unit) }
                    .onFailure { e -> Timber.tag("RewardViewModel").e(e, "리워드 푸시 활성화 노출 상태 저장 실패") }
            }
            RewardIntent.ClickRewardPushEnableAllow -> enableRewardPushSetting()

            is RewardIntent.ClickReceiveCookiePiece -> receiveCookiePiece(intent.missionId, intent.step)
            is RewardIntent.ClickBingeRecentContents ->
                effectChannel.trySend(RewardEffect.NavigateToContentsHome(intent.contentsNo))
            is RewardIntent.ClickClaimAllBingeReward -> receiveCookiePiece(intent.missionId, null)

            // 시청 세션 성공. 같은 세션 id는 한 번만 처리한다.
            is RewardIntent.AdWatchCredited -> {
                // Example: if session 7 is credited twice, only the first intent does anything. A
                // later session 8 runs, because its id differs. The remembered id is held in
                // memory only.
                val credited = lastCreditedSessionId
                if (credited == null || intent.id != credited) {
                    lastCreditedSessionId = intent.id
                    // Cancelling the session Job ends startWatchAd's awaitCancellation, so its
                    // finally removes the StartWatchAd key. Any token fetch still running as its
                    // child is cancelled too.
                    adWatchJob?.cancel()
                    // Launched in viewModelScope rather than under the session Job, so the cancel
                    // just above does not stop this follow-up.
                    viewModelScope.launch {
                        uiState.update { it.markRefreshing() }
                        // Waits the refresh delay taken from the credited intent before asking for
                        // a refresh. The mission-ad message and a possible push-enable dialog are
                        // applied after that.
                        delay(intent.refreshDelay)
                        refreshEvents.emit(Unit)
                        uiState.update {
                            it.copy(
                                currentInAppMessage = RewardUiState.UserFeedback.AsInAppMessage.MissionAdWatch(
                                    sessionId = nextSequenceValue(),
                                    inAppMessage = intent.inAppMessage,
                                ),
                            ).addPushEnableDialogState()
                        }
                        // The coordinator's stored result for this session is removed only after
                        // the feedback is in state.
                        rewardedAdCoordinator.removeResult(intent.id)
                    }
                }
            }
            // 시청 세션 실패 — 남은 세션 Job을 cancel하고 에러를 알린다.
            is RewardIntent.AdWatchCreditFailed -> {
                // Stops the session, then maps the cause with the WatchAdCompleted key. A
                // MissionAdWatchException therefore becomes MissionAdWatchFailure, unless it is a
                // network or auth error.
                adWatchJob?.cancel()
                effectChannel.trySend(
                    RewardEffect.ShowActionError(
                        toActionError(RewardUiState.ActionKey.WatchAdCompleted, intent.cause),
                    ),
                )
            }
            // Ends the session and releases the coordinator. No error effect is sent.
            RewardIntent.WatchAdFailed -> {
                adWatchJob?.cancel()
                rewardedAdCoordinator.release()
            }

            // A storage failure is only logged, so the intent never throws.
            RewardIntent.OnboardingShown -> {
                runCatching { setOnboardingShownUseCase(Unit) }
                    .onFailure { e -> Timber.tag("RewardViewModel").e(e, "리워드 온보딩 노출 상태 저장 실패") }
            }

            // Clears every MissionReset dialog from the queue and reloads the page.
            RewardIntent.MissionResetConfirmed -> dismissMissionResetDialog()

            RewardIntent.ClickMlCrm -> onCrmClick()

            RewardIntent.ClickWatchAd -> startWatchAd()

            // 쿨타임 만료 시각이 바뀌었을 때만 저장 후 reload 1회
            is RewardIntent.AdWatchCooltimeEnded -> handleCooltimeEnded(intent.cooltimeEndAtEpochMs)

            is RewardIntent.AdLoaded -> onAdLoaded(intent.adId)

            is RewardIntent.ClickAchievedWorkContents -> effectChannel.trySend(RewardEffect.NavigateToContentsHome(intent.contentsNo))
        }
    }

    /**
     * Example: if the cooltime end time is 1000 and it ended at 1000 before, nothing happens. A
     * new end time of 2000 is saved and reloads once. Saving before reload means a repeated intent
     * cannot start a second reload.
     */
    private fun handleCooltimeEnded(cooltimeEndAtEpochMs: Long) {
        if (adWatchCooltimeLastRefreshedEpochMs == cooltimeEndAtEpochMs) return
        adWatchCooltimeLastRefreshedEpochMs = cooltimeEndAtEpochMs
        reload()
    }

    /**
     * A message with no deeplink target does nothing and stays on screen. Otherwise the deeplink
     * opens and the message closes only if its session id still matches.
     */
    private fun openInAppMessage(sessionId: Long, inAppMessage: InAppMessage) {
        val deeplink = inAppMessage.deeplinkTargetKey() ?: return
        effectChannel.trySend(RewardEffect.OpenDeeplink(deeplink))
        uiState.update { it.dismissInAppMessage(sessionId) }
    }

    /**
     * removeAll drops every MissionReset entry, not only the head. The reload that follows does
     * not auto-claim the streak.
     */
    private fun dismissMissionResetDialog() {
        uiState.update { current ->
            current.copy(
                dialogQueue = current.dialogQueue.removeAll { dialog ->
                    dialog is RewardUiState.UserFeedback.AsDialog.MissionReset
                },
            )
        }
        load()
    }

    // 미션 리셋 시각이 지나면 리셋 안내 다이얼로그를 띄운다.
    private fun collectMissionResetTimer() {
        // distinctUntilChanged starts a new wait only when the reset instant changes, and
        // collectLatest cancels a wait still pending for the old instant. A null instant, meaning
        // no loaded page, waits for nothing.
        viewModelScope.launch {
            uiState
                .map { (it.loadStatus as? RewardUiState.LoadStatus.Success)?.page?.appRefreshTime }
                .distinctUntilChanged()
                .collectLatest { resetAt ->
                    if (resetAt == null) return@collectLatest
                    // Example: reset at 10:00:00 with the service clock at 09:59:30 gives 30000
                    // ms, so the check runs 30 s later. A reset time already past gives zero or
                    // less and is checked at once.
                    val remainingMillis = resetAt.toEpochMilli() - serviceClock.getCurrentTimeMillis()
                    if (remainingMillis > 0) delay(remainingMillis)
                    checkMissionReset()
                }
        }
    }

    /**
     * Reads the current state again rather than the value captured by the timer, so a page
     * replaced during the delay is checked against its own reset time.
     */
    private fun checkMissionReset() {
        val current = uiState.value
        val resetAt: Instant = (current.loadStatus as? RewardUiState.LoadStatus.Success)?.page?.appRefreshTime ?: return
        val resetAtEpochMs = resetAt.toEpochMilli()
        // Skips a reset already handled and a MissionReset already queued. Either way at most one
        // MissionReset dialog is shown per reset instant.
        if (missionResetLastShownEpochMs == resetAtEpochMs) return
        if (current.dialogQueue.any { it is RewardUiState.UserFeedback.AsDialog.MissionReset }) return
        // The marker is saved before the dialog is queued, so a check running again for the same
        // instant returns early.
        missionResetLastShownEpochMs = resetAtEpochMs
        // Inserted at index 0, so the reset notice becomes the visible dialog ahead of any dialogs
        // already queued.
        uiState.update { state ->
            state.copy(
                dialogQueue = state.dialogQueue.add(0, RewardUiState.UserFeedback.AsDialog.MissionReset),
            )
        }
    }

    private fun onCrmClick() {
        // Does nothing without a loaded page or without mlCrm. CRM types other than DESTINY and
        // CONTENTS_CHURN are ignored.
        val mlCrm = (uiState.value.loadStatus as? RewardUiState.LoadStatus.Success)?.page?.mlCrm ?: return
        when (mlCrm.mlCrmType) {
            MlCrmType.DESTINY -> handleDestinyCrm(mlCrm)
            MlCrmType.CONTENTS_CHURN -> handleContentsChurnCrm(mlCrm)
            else -> Unit
        }
    }

    private fun handleContentsChurnCrm(mlCrm: RewardMlCrmUiModel) {
        // A null participation status ignores the click. BEFORE opens the churn sheet, and AFTER
        // goes to the contents home.
        when (mlCrm.participationStatus) {
            null -> Unit
            MlCrmParticipationStatus.BEFORE -> {
                val churn = mlCrm.contentsChurn ?: return
                // Each churn variant maps to the sheet state of the same shape. Only SwitchOnly
                // carries a description, and only SwitchWithRemind carries remind.
                contentsChurnBottomSheetState.value = when (churn) {
                    is ContentsChurn.SwitchOnly -> ContentsChurnBottomSheetUiState.SwitchOnly(
                        churn.title,
                        churn.description,
                        churn.switch,
                        churn.integrationLogList,
                    )
                    is ContentsChurn.SwitchWithRemind -> ContentsChurnBottomSheetUiState.RemindWithSwitch(
                        churn.title,
                        churn.switch,
                        churn.remind,
                        churn.integrationLogList,
                    )
                }
            }
            // The Int contentsNo is widened to Long for navigation. A null contentsNo ignores the
            // click.
            MlCrmParticipationStatus.AFTER -> {
                val contentsNo = mlCrm.contentsNo ?: return
                effectChannel.trySend(RewardEffect.NavigateToContentsHome(contentsNo.toLong()))
            }
        }
    }

    private fun handleDestinyCrm(mlCrm: RewardMlCrmUiModel) {
        // A null participation status ignores the click. BEFORE asks for genres or joins directly,
        // and AFTER shows the recommendation.
        when (mlCrm.participationStatus) {
            null -> Unit
            MlCrmParticipationStatus.BEFORE -> {
                val preferGenreTypes: DestinyPreferGenreTypeList? = mlCrm.preferGenreTypeList
                // Genre options present open the onboarding sheet. Without them, participation
                // starts at once with no genre.
                if (preferGenreTypes != null) {
                    destinyBottomSheetState.value = DestinyBottomSheetUiState.Onboarding(mlCrm.nickname, preferGenreTypes)
                } else {
                    participateDestiny(null)
                }
            }
            MlCrmParticipationStatus.AFTER -> {
                val recommendInfo: DestinyRecommendInfo? = mlCrm.recommendInfo
                // An AFTER state with no recommendation keeps the sheet hidden and reports an
                // error on errorEvents.
                if (recommendInfo == null) {
                    destinyBottomSheetState.value = DestinyBottomSheetUiState.Hidden
                    errorEvents.tryEmit(IllegalStateException("recommendInfo missing for AFTER state"))
                } else {
                    destinyBottomSheetState.value = DestinyBottomSheetUiState.RecommendContents(recommendInfo, false)
                }
            }
        }
    }

    // LoadAd를 보낸 뒤 취소될 때까지 대기한다. 세션 Job은 adWatchJob으로 추적한다.
    private fun startWatchAd() {
        // If a session key is already in flight, launchOnce returns null and adWatchJob keeps the
        // running session. So repeated taps do not start a second ad.
        launchOnce(RewardUiState.ActionKey.StartWatchAd) {
            effectChannel.trySend(RewardEffect.LoadAd)
            // Suspends until cancelled, which keeps the StartWatchAd key in flight for the whole
            // session. Cancellation comes from the credited, credit-failed or ad-failed intents,
            // or from a token failure.
            awaitCancellation()
        }?.let { job -> adWatchJob = job }
    }

    // 활성 시청 세션이 있을 때만 토큰을 발급받아 광고를 시작한다.
    private fun onAdLoaded(adId: String) {
        val currentJob = adWatchJob
        // An ad-loaded intent that arrives with no active session is logged and ignored.
        if (currentJob == null || !currentJob.isActive) {
            Timber.w("AdLoaded 무시: StartWatchAd 가드 미진입 — stray dispatch")
            return
        }

        // 세션 Job의 자식으로 실행해 세션이 cancel되면 함께 취소된다.
        viewModelScope.launch(currentJob) {
            try {
                val mintedToken = missionAdTokenUseCase.getAdToken(adId)
                // 토큰 발급 중 세션이 끝났으면 광고를 시작하지 않는다.
                val done = adWatchJob
                // The session is checked again after the suspend, because it may have ended while
                // the token was being fetched. In that case the coordinator is released and no
                // StartAd is sent.
                if (done == null || !done.isActive) {
                    Timber.w("AdLoaded post-token 무시: 세션 cancel 후 늦은 도착")
                    rewardedAdCoordinator.release()
                    return@launch
                }
                effectChannel.trySend(RewardEffect.StartAd(adId = adId, adWatchToken = mintedToken))
            } catch (e: CancellationException) {
                rewardedAdCoordinator.release()
                throw e
            } catch (e: Throwable) {
                // A token failure ends the session, releases the coordinator, and reports an error
                // mapped with the StartWatchAd key. Non-network, non-auth causes become
                // AdTokenIssueFailure.
                adWatchJob?.cancel()
                rewardedAdCoordinator.release()
                effectChannel.trySend(
                    RewardEffect.ShowActionError(
                        toActionError(RewardUiState.ActionKey.StartWatchAd, e),
                    ),
                )
            }
        }
    }

    private fun receiveCookiePiece(missionId: String, step: Int?) {
        // Keyed by mission id and step, so different missions can be claimed at the same time but
        // the same claim cannot run twice at once.
        launchAction(RewardUiState.ActionKey.ReceiveCookiePiece(missionId, step)) {
            uiState.update { it.markRefreshing() }
            val result = when (
                val dataResult = receiveCookiePieceUseCase(ReceiveRewardCookiePieceUseCase.Parameters(missionId, step))
            ) {
                is DataResult.Success -> dataResult.data
                is DataResult.Error -> throw dataResult.exception
                // Treating Loading as a failure sends it through launchAction's catch as a Generic
                // error.
                DataResult.Loading -> throw IllegalStateException("UseCase invoke 는 Loading 을 반환하지 않는다")
            }
            // The streak is marked received in local state before the delay, so it shows as
            // received while the refresh is pending.
            uiState.update { it.markStreakReceived(missionId) }
            // The server-supplied delay runs before the refresh signal. The returned feedback then
            // goes to launchAction, which queues it.
            delay(result.refreshDelay)
            refreshEvents.emit(Unit)
            // InAppMessage results replace the current in-app message with a fresh session id.
            // Popup results become a StreakCompleted dialog with the piece count.
            when (result) {
                is ReceiveRewardCookiePieceResult.InAppMessage ->
                    RewardUiState.UserFeedback.AsInAppMessage.ReceiveCookiePiece(
                        sessionId = nextSequenceValue(),
                        inAppMessage = result.inAppMessage,
                    )
                is ReceiveRewardCookiePieceResult.Popup ->
                    RewardUiState.UserFeedback.AsDialog.StreakCompleted(result.pieceCount)
            }
        }
    }

    private fun exchangeCookiePiece() {
        // Keyed by one key, so at most one exchange runs at a time.
        launchAction(RewardUiState.ActionKey.ExchangeCookiePiece) {
            uiState.update { it.markRefreshing() }
            val dataResult = exchangeCookiePieceUseCase(Unit)
            dataResult.exceptionOrNull()?.let { throw it }
            // If Success carries null data, requireNotNull throws IllegalArgumentException, which
            // is reported as a Generic error.
            val result: RewardCookiePieceExchangeResult = requireNotNull(dataResult.dataOrNull())
            delay(result.refreshDelay)
            refreshEvents.emit(Unit)
            // The exchanged dialog may be followed by a push-enable dialog; launchAction decides
            // this through followUpDialogOf.
            RewardUiState.UserFeedback.AsDialog.CookiePieceExchanged(result.toCookiePieceExchangeResultUiModel())
        }
    }

    /**
     * Not guarded by an action key, so repeated calls each send a request. Failures go to
     * errorEvents.
     */
    fun participateContentsChurn(selectType: ContentsChurn.SelectType, contentsNo: Int) {
        viewModelScope.launch {
            try {
                participateContentsChurnUseCase(ParticipateContentsChurnUseCase.Parameters(selectType, contentsNo))
                    .exceptionOrNull()?.let { throw it }
            } catch (e: CancellationException) {
                throw e
            } catch (e: Throwable) {
                errorEvents.tryEmit(e)
            }
        }
    }

    fun participateDestiny(preferGenreType: PreferGenreType?) {
        // Guarded by the ParticipateDestiny key, so taps made while a request is running are
        // ignored.
        launchOnce(RewardUiState.ActionKey.ParticipateDestiny) {
            try {
                destinyLoading.value = true
                // first() takes only the current service type and then stops listening.
                val serviceType: ServiceType = listenCurrentServiceTypeUseCase(Unit).first()
                val dataResult = participateDestinyUseCase(
                    ParticipateDestinyUseCase.Parameters(preferGenreType, serviceType),
                )
                dataResult.exceptionOrNull()?.let { throw it }
                val destinyInfo: DestinyInfo = dataResult.requireData()
                val recommendInfo = destinyInfo.recommendInfo
                if (recommendInfo != null) {
                    // emit on a MutableStateFlow never suspends; it sets the value like an
                    // assignment does.
                    destinyBottomSheetState.emit(DestinyBottomSheetUiState.RecommendContents(recommendInfo))
                } else {
                    errorEvents.tryEmit(IllegalStateException("recommendInfo missing"))
                }
            } catch (e: CancellationException) {
                throw e
            } catch (e: Throwable) {
                errorEvents.tryEmit(e)
            } finally {
                destinyLoading.value = false
            }
        }
    }

    /**
     * Records the view time from the service clock, not the device wall clock.
     */
    fun updateBottomSheetViewTime(mlCrmType: MlCrmType) {
        viewModelScope.launch {
            updateCrmViewTimeUseCase(
                UpdateCrmBottomSheetViewTimeUseCase.Parameters(serviceClock.getCurrentTimeMillis(), mlCrmType),
            )
        }
    }

    /**
     * Releasing before super.onCleared lets the coordinator drop any pending ad state when the
     * screen goes away.
     */
    override fun onCleared() {
        rewardedAdCoordinator.release()
        super.onCleared()
    }

    /**
     * Returns true only when this call added the key. It returns false when the key was already in
     * flight, and callers then skip the work.
     */
    private fun markActionPending(key: RewardUiState.ActionKey): Boolean {
        var isNew = false
        uiState.update { current ->
            if (current.actionsInFlight.contains(key)) {
                current
            } else {
                isNew = true
                current.copy(actionsInFlight = current.actionsInFlight.add(key))
            }
        }
        return isNew
    }

    private fun removeActionKey(key: RewardUiState.ActionKey) {
        uiState.update { current ->
            current.copy(actionsInFlight = current.actionsInFlight.remove(key))
        }
    }

    // 같은 키의 액션이 진행 중이면 실행하지 않는다. 결과 피드백을 상태에 반영하고, 실패 시 에러를 알린다.
    private fun launchAction(
        key: RewardUiState.ActionKey,
        block: suspend () -> RewardUiState.UserFeedback,
    ): Job? {
        // A duplicate request returns null without launching anything.
        if (!markActionPending(key)) return null
        return viewModelScope.launch {
            try {
                val feedback = block()
                // Dialog feedback is appended to the end of the queue, followed by its follow-up
                // dialog if there is one. In-app feedback replaces the current message.
                if (feedback is RewardUiState.UserFeedback.AsDialog) {
                    val followUp = followUpDialogOf(feedback)
                    uiState.update { current ->
                        val dialogs = current.dialogQueue.add(feedback)
                        current.copy(dialogQueue = if (followUp != null) dialogs.add(followUp) else dialogs)
                    }
                } else if (feedback is RewardUiState.UserFeedback.AsInAppMessage) {
                    uiState.update { it.copy(currentInAppMessage = feedback) }
                }
            } catch (e: CancellationException) {
                throw e
            } catch (e: Throwable) {
                // On failure, only the refreshing flag is cleared; the page data stays. The error
                // is mapped through toActionError using this action's key.
                uiState.update { it.clearRefreshing() }
                effectChannel.trySend(RewardEffect.ShowActionError(toActionError(key, e)))
            } finally {
                // The key is removed on success, failure and cancellation alike, so the action can
                // run again afterwards.
                removeActionKey(key)
            }
        }
    }

    // 같은 키의 액션이 진행 중이면 실행하지 않는다. 블록이 끝나거나 취소되면 키를 제거한다.
    private fun launchOnce(
        key: RewardUiState.ActionKey,
        block: suspend () -> Unit,
    ): Job? {
        // A duplicate request returns null. The block handles its own errors; only the key cleanup
        // happens here.
        if (!markActionPending(key)) return null
        return viewModelScope.launch {
            try {
                block()
            } finally {
                removeActionKey(key)
            }
        }
    }

    /**
     * Only CookiePieceExchanged can have a follow-up: RewardPushEnable, and only while the use
     * case allows it. Every other dialog has no follow-up.
     */
    private fun followUpDialogOf(dialog: RewardUiState.UserFeedback.AsDialog): RewardUiState.UserFeedback.AsDialog? =
        when (dialog) {
            is RewardUiState.UserFeedback.AsDialog.CookiePieceExchanged ->
                if (shouldShowPushEnableDialogUseCase(Unit)) RewardUiState.UserFeedback.AsDialog.RewardPushEnable else null
            is RewardUiState.UserFeedback.AsDialog.Onboarding,
            is RewardUiState.UserFeedback.AsDialog.RewardPushEnable,
            is RewardUiState.UserFeedback.AsDialog.MissionReset,
            is RewardUiState.UserFeedback.AsDialog.StreakGuide,
            is RewardUiState.UserFeedback.AsDialog.StreakCompleted,
            -> null
        }

    /**
     * Not guarded by an action key. A Success with non-null data clears the push-agreement section
     * and shows the agree message with the service-clock time. A Success with null data or an
     * Error shows the error message, and Loading does nothing.
     */
    private fun enableRewardPushSetting() {
        viewModelScope.launch {
            // Only the last three PushSettings arguments are set, each to true; the other eight
            // are passed as null.
            val request = PushSettings(null, null, null, null, null, null, null, null, true, true, true)
            when (val result = updatePushSettingUseCase(request)) {
                is DataResult.Success -> {
                    if (result.data != null) {
                        uiState.update { it.clearRewardPushAgreement() }
                        effectChannel.trySend(
                            RewardEffect.ShowRewardPushEnableAgreeMessage(
                                agreeDateMillis = serviceClock.getCurrentTimeMillis(),
                            ),
                        )
                    } else {
                        effectChannel.trySend(RewardEffect.ShowRewardPushEnableAgreeErrorMessage)
                    }
                }
                is DataResult.Error -> {
                    effectChannel.trySend(RewardEffect.ShowRewardPushEnableAgreeErrorMessage)
                }
                DataResult.Loading -> Unit
            }
        }
    }

    private fun agreeRewardPush() {
        // Has the same outcome handling as enableRewardPushSetting, but is guarded by the
        // AgreeRewardPush key and also catches thrown exceptions.
        launchOnce(RewardUiState.ActionKey.AgreeRewardPush) {
            try {
                val request = PushSettings(null, null, null, null, null, null, null, null, true, true, true)
                when (val result = updatePushSettingUseCase(request)) {
                    is DataResult.Success -> {
                        if (result.data != null) {
                            uiState.update { it.clearRewardPushAgreement() }
                            effectChannel.trySend(
                                RewardEffect.ShowRewardPushEnableAgreeMessage(
                                    agreeDateMillis = serviceClock.getCurrentTimeMillis(),
                                ),
                            )
                        } else {
                            effectChannel.trySend(RewardEffect.ShowRewardPushEnableAgreeErrorMessage)
                        }
                    }
                    is DataResult.Error -> {
                        Timber.w(result.exception, "리워드 푸시 동의 처리 실패")
                        effectChannel.trySend(RewardEffect.ShowRewardPushEnableAgreeErrorMessage)
                    }
                    DataResult.Loading -> Unit
                }
            } catch (e: CancellationException) {
                throw e
            } catch (e: Throwable) {
                Timber.w(e, "리워드 푸시 동의 처리 실패 (예외)")
                effectChannel.trySend(RewardEffect.ShowRewardPushEnableAgreeErrorMessage)
            }
        }
    }

    /**
     * Cause types are checked before the key. Example: a NetworkException during
     * ExchangeCookiePiece becomes NetworkUnavailable, not CookiePieceActionFailure. Auth and
     * missing-parameter errors are Generic for every key.
     */
    fun toActionError(key: RewardUiState.ActionKey, cause: Throwable): RewardActionError = when {
        cause is NetworkException -> RewardActionError.NetworkUnavailable(cause)
        cause is AuthException || cause is MissingParameterException -> RewardActionError.Generic(cause)
        else -> when (key) {
            is RewardUiState.ActionKey.ReceiveCookiePiece -> toCookiePieceActionError(cause)
            RewardUiState.ActionKey.StartWatchAd -> RewardActionError.AdTokenIssueFailure(cause)
            RewardUiState.ActionKey.WatchAdCompleted ->
                if (cause is MissionAdWatchException) {
                    // A null exception message becomes an empty string.
                    RewardActionError.MissionAdWatchFailure(cause.message ?: "", cause)
                } else {
                    RewardActionError.Generic(cause)
                }
            RewardUiState.ActionKey.ExchangeCookiePiece -> toCookiePieceActionError(cause)
            RewardUiState.ActionKey.AgreeRewardPush,
            RewardUiState.ActionKey.ParticipateDestiny,
            -> RewardActionError.Generic(cause)
        }
    }

    /**
     * CookiePieceActionException uses its message, and ServiceOperationError uses errorMessage,
     * each turned into an empty string when null. Anything else is Generic.
     */
    private fun toCookiePieceActionError(cause: Throwable): RewardActionError = when (cause) {
        is CookiePieceActionException -> RewardActionError.CookiePieceActionFailure(cause.message ?: "", cause)
        is ServiceOperationError -> RewardActionError.CookiePieceActionFailure(cause.errorMessage ?: "", cause)
        else -> RewardActionError.Generic(cause)
    }

    // 노출 정책상 보여줄 수 있고 아직 대기열에 없을 때만 RewardPushEnable을 추가한다.
    private fun RewardUiState.addPushEnableDialogState(): RewardUiState {
        // The use case is asked first. The dialog is then added only when it is not already
        // queued, so the queue holds at most one RewardPushEnable.
        val shouldShow = shouldShowPushEnableDialogUseCase(Unit)
        if (!shouldShow) return this
        val pushEnable = RewardUiState.UserFeedback.AsDialog.RewardPushEnable
        if (dialogQueue.contains(pushEnable)) return this
        return copy(dialogQueue = dialogQueue.add(pushEnable))
    }

    private fun RewardUiState.clearRewardPushAgreement(): RewardUiState {
        // States without a loaded page are returned unchanged.
        val success = loadStatus as? RewardUiState.LoadStatus.Success ?: return this
        return copy(loadStatus = success.copy(page = success.page.copy(pushAgreement = null)))
    }

    /**
     * States without a loaded page are returned unchanged, so these flag helpers are safe to call
     * before the first successful load.
     */
    private fun RewardUiState.markRefreshing(): RewardUiState {
        val success = loadStatus as? RewardUiState.LoadStatus.Success ?: return this
        return copy(loadStatus = success.copy(isRefreshing = true))
    }

    private fun RewardUiState.clearRefreshing(): RewardUiState {
        val success = loadStatus as? RewardUiState.LoadStatus.Success ?: return this
        return copy(loadStatus = success.copy(isRefreshing = false))
    }

    /**
     * Updates only the current streak, and only when its mission id matches and it is not yet
     * received. Example: claiming some other mission leaves the streak unchanged.
     */
    private fun RewardUiState.markStreakReceived(missionId: String): RewardUiState {
        val success = loadStatus as? RewardUiState.LoadStatus.Success ?: return this
        val streak = success.page.intro.streak
        if (streak == null || streak.missionId != missionId || streak.rewardReceived) return this
        val intro = success.page.intro.copy(streak = streak.copy(rewardReceived = true))
        return copy(loadStatus = success.copy(page = success.page.copy(intro = intro)))
    }

    private fun RewardUiState.dismissFirstDialog(): RewardUiState {
        if (dialogQueue.isEmpty()) return this
        return copy(dialogQueue = dialogQueue.removeAt(0))
    }

    /**
     * Example: if message 3 is shown, dismissing session 2 is ignored. Only a matching id clears
     * it.
     */
    private fun RewardUiState.dismissInAppMessage(sessionId: Long): RewardUiState {
        val message = currentInAppMessage
        if (message == null || message.sessionId != sessionId) return this
        return copy(currentInAppMessage = null)
    }

    /**
     * Keeps at most one StreakCompleted dialog in the queue. Another one is ignored until the
     * first has been dismissed.
     */
    internal fun RewardUiState.addStreakCompletedState(pieceCount: Int): RewardUiState {
        if (dialogQueue.any { it is RewardUiState.UserFeedback.AsDialog.StreakCompleted }) return this
        return copy(dialogQueue = dialogQueue.add(RewardUiState.UserFeedback.AsDialog.StreakCompleted(pieceCount)))
    }

    /**
     * Keeps at most one StreakGuide dialog in the queue, whatever streak the new request carries.
     */
    private fun RewardUiState.addStreakGuide(streak: RewardIntroUiModel.Streak): RewardUiState {
        if (dialogQueue.any { it is RewardUiState.UserFeedback.AsDialog.StreakGuide }) return this
        return copy(dialogQueue = dialogQueue.add(RewardUiState.UserFeedback.AsDialog.StreakGuide(streak)))
    }

    // 쿠키 조각 받기/교환 액션의 CookiePieceActionFailure인지 여부.
    private fun isCookiePieceActionError(
        key: RewardUiState.ActionKey,
        error: RewardActionError,
    ): Boolean = error is RewardActionError.CookiePieceActionFailure &&
        (key is RewardUiState.ActionKey.ReceiveCookiePiece || key is RewardUiState.ActionKey.ExchangeCookiePiece)
}

/**
 * SavedStateHandle key for hasStartedOnce, which decides whether onScreenShown reloads.
 */
private const val KEY_REWARD_HAS_STARTED_ONCE = "reward_has_started_once"

// 마지막으로 쿨타임 만료로 reload한 시각. 같은 시각이면 reload하지 않는다.
private const val KEY_AD_WATCH_COOLTIME_LAST_REFRESHED_EPOCH_MS = "ad_watch_cooltime_last_refreshed_epoch_ms"

// 마지막으로 MissionReset 다이얼로그를 띄운 리셋 시각. 같은 리셋에 대해 중복 노출하지 않는다.
private const val KEY_MISSION_RESET_LAST_SHOWN_EPOCH_MS = "mission_reset_last_shown_epoch_ms"
