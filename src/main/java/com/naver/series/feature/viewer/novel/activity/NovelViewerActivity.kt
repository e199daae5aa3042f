package com.naver.series.feature.viewer.novel.activity

import android.content.res.Configuration
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.view.WindowManager
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.compose.runtime.State
import androidx.compose.ui.platform.ComposeView
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.withResumed
import com.cymenix.android.compose.epubreader.ScrapChangeAction
import com.cymenix.android.compose.epubreader.ScrapChangeInfo
import com.cymenix.android.compose.epubreader.model.WebtoonEPubScrap
import com.naver.series.analytics.external.core.ClientLogger
import com.naver.series.auth.terms.TermsAgreementActivity
import com.naver.series.domain.model.auth.Terms
import com.naver.series.common.download.DrmDownloadService
import com.naver.series.common.download.state.DrmDownloadUiState
import com.naver.series.common.download.viewmodel.ViewerLaunchDownloadViewModel
import com.naver.series.common.ui.dialog.DownloadNetworkUtils
import com.naver.series.common.ui.power.ScreenKeeper
import com.naver.series.common.ui.viewer.SavePendingReadRecordWorker
import com.naver.series.common.ui.viewer.ViewerScrapSyncWorker
import com.naver.series.common.ui.viewer.event.ViewerBrazeEventDispatcher
import com.naver.series.common.ui.viewer.toViewerScrapParcelable
import com.naver.series.core.viewer.drm.DCFManagerProvider
import com.naver.series.core.viewer.novel.tts.SeriesTTSVoiceProvider
import com.naver.series.data.comment.my.CommentPageId
import com.naver.series.domain.common.SeriesFileProvider
import com.naver.series.domain.model.comment.CommentTicket
import com.naver.series.domain.model.common.ServiceType
import com.naver.series.domain.model.log.integration.IntegrationLogPageName
import com.naver.series.domain.model.message.InAppMessage
import com.naver.series.domain.model.scrap.ViewerScrap
import com.naver.series.domain.model.viewer.MetaVolume
import com.naver.series.domain.model.viewer.novel.NovelViewerPromptState
import com.naver.series.domain.model.viewer.novel.scrap.NovelViewerPageState
import com.naver.series.domain.model.viewer.novel.tts.NovelViewerTTSControl
import com.naver.series.domain.model.viewer.novel.tts.NovelViewerTTSSpeed
import com.naver.series.domain.model.viewer.novel.tts.NovelViewerTTSState
import com.naver.series.feature.viewer.common.model.BindableViewerThemeType
import com.naver.series.feature.viewer.novel.R
import com.naver.series.feature.viewer.novel.compose.endview.EndViewCallbacks
import com.naver.series.feature.viewer.novel.databinding.NovelViewerActivityBinding
import com.naver.series.feature.viewer.novel.delegate.NovelViewerInputHandler
import com.naver.series.feature.viewer.novel.delegate.NovelViewerSystemUiDelegate
import com.naver.series.feature.viewer.novel.dialog.NovelViewerDialogDelegate
import com.naver.series.feature.viewer.novel.dialog.NovelViewerTTSHelpDialogBuilder
import com.naver.series.feature.viewer.novel.event.NovelViewerAppsFlyerDispatcher
import com.naver.series.feature.viewer.novel.event.NovelViewerEventDispatcher
import com.naver.series.feature.viewer.novel.event.NovelViewerFirebaseAnalytics
import com.naver.series.feature.viewer.novel.fragment.NovelViewerExtractDialogFragment
import com.naver.series.feature.viewer.novel.fragment.NovelViewerOnboardingDialogFragment
import com.naver.series.feature.viewer.novel.fragment.NovelViewerSettingsInPromptModeFragment
import com.naver.series.feature.viewer.novel.fragment.NovelViewerSettingsInReadModeFragment
import com.naver.series.feature.viewer.novel.service.NovelViewerTTSBinder
import com.naver.series.feature.viewer.novel.viewmodel.NovelViewerPromptViewModel
import com.naver.series.feature.viewer.novel.viewmodel.NovelViewerSettingsBottomBarInReadModeViewModel
import com.naver.series.feature.viewer.novel.viewmodel.NovelViewerSettingsViewModel
import com.naver.series.feature.viewer.novel.viewmodel.NovelViewerTTSViewModel
import com.naver.series.feature.viewer.novel.viewmodel.NovelViewerViewModel
import com.naver.series.feature.viewer.novel.viewmodel.uistate.NovelViewerExtractData
import com.naver.series.feature.viewer.novel.viewmodel.uistate.NovelViewerPromptHighlightStyle
import com.naver.series.feature.viewer.novel.viewmodel.uistate.NovelViewerPromptUiState
import com.naver.series.navigator.FragmentCreator
import com.naver.series.navigator.IntentProvider
import com.naver.series.navigator.Navigator
import com.naver.series.navigator.openContentsHome
import dagger.hilt.android.AndroidEntryPoint
import java.io.RandomAccessFile
import javax.inject.Inject
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

/**
 * Compose EPUB viewer of novels. Started with the extras "contentsNo" and "volumeNo" (and
 * optionally "REQUIRED_RIGHT_UPDATE"); the screen is [SetupComposeEpubViewContent], the state is
 * held by [NovelViewerViewModel] and its sibling view models.
 *
 * The split-out helpers of this package call back into it (showViewerAt, loadVolumeContent,
 * prepareVolume, applyContents, addScraps, ...); a failed open of the volume's file shows the
 * licence or load-failure message ([LoadContentExceptionHandler]).
 */
@AndroidEntryPoint
class NovelViewerActivity : Hilt_NovelViewerActivity() {

    @Inject lateinit var logger: ClientLogger
    @Inject lateinit var dcfManagerProvider: DCFManagerProvider
    @Inject lateinit var downloadNetworkUtils: DownloadNetworkUtils
    @Inject lateinit var fragmentCreator: FragmentCreator
    @Inject lateinit var navigator: Navigator
    @Inject lateinit var appsFlyerDispatcher: NovelViewerAppsFlyerDispatcher
    @Inject lateinit var eventDispatcher: NovelViewerEventDispatcher
    @Inject lateinit var firebaseAnalytics: NovelViewerFirebaseAnalytics
    @Inject lateinit var fileProvider: SeriesFileProvider
    @Inject lateinit var ttsBinder: NovelViewerTTSBinder
    @Inject lateinit var ttsVoiceProvider: SeriesTTSVoiceProvider
    @Inject lateinit var brazeEventDispatcher: ViewerBrazeEventDispatcher

    private val novelViewerViewModel: NovelViewerViewModel by viewModels()
    private val settingsViewModel: NovelViewerSettingsViewModel by viewModels()
    private val ttsViewModel: NovelViewerTTSViewModel by viewModels()
    private val promptViewModel: NovelViewerPromptViewModel by viewModels()
    private val bottomBarViewModel: NovelViewerSettingsBottomBarInReadModeViewModel by viewModels()
    private val downloadViewModel: ViewerLaunchDownloadViewModel by viewModels()

    // The comments of the end view: back from them, the volume's comment count is reloaded.
    private val commentLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        novelViewerViewModel.refreshCommentCountOnly()
    }

    internal fun getNovelViewerViewModel(): NovelViewerViewModel = novelViewerViewModel
    internal fun settingsViewModelOf(): NovelViewerSettingsViewModel = settingsViewModel
    internal fun getTtsViewModel(): NovelViewerTTSViewModel = ttsViewModel
    internal fun getPromptViewModel(): NovelViewerPromptViewModel = promptViewModel
    internal fun getNovelViewerAppsFlyerDispatcher(): NovelViewerAppsFlyerDispatcher = appsFlyerDispatcher

    internal lateinit var dialogDelegate: NovelViewerDialogDelegate
    private lateinit var systemUiDelegate: NovelViewerSystemUiDelegate

    /** Keeps the screen on for a while after each page turned by a key. */
    private val screenKeeper by lazy { ScreenKeeper(this) }

    // Viewer state shared with the split-out helpers of this package.
    internal var downloadJob: Job? = null
    internal var ttsPromptState: NovelViewerPromptState? = null
    internal var requiredRightUpdate: Boolean = false
    // (contentsNo, volumeNo) of the volume being loaded; end view visibility reported meanwhile
    // is kept in deferredEndViewShowing.
    internal var pendingContentsVolume: Pair<Int, Int>? = null
    internal var deferredEndViewShowing: Boolean? = null
    internal val pendingSectionItems: MutableSet<Any> = mutableSetOf()
    internal var isPromptDialogShown: Boolean = false
    internal var isPromptDialogShowing: Boolean = false
    // first = isRefreshContent, second = isPurchasedByClick of the reload after a purchase.
    internal var pendingPurchaseInfo: Pair<Boolean, Boolean>? = null
    internal var isTtsAutoPlay: Boolean = false
    internal var isAutoReadEnabled: Boolean = false

    internal var isKeepScreenOn: Boolean = false
        set(value) {
            field = value
            if (value) window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
            else window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        dialogDelegate = NovelViewerDialogDelegate(
            activity = this,
            lifecycleScope = lifecycleScope,
            getCurrentThemeResId = { 0 },
            getCurrentThemeType = { settingsViewModel.themeTypeFlow.value },
            getDownloadUiState = { downloadViewModel.downloadUiState.value },
            onDownloadCancel = { downloadJob?.cancel() },
            isFirstSetup = { savedInstanceState == null },
            onFinish = ::finish,
            clientLogger = logger,
        )
        val contentsNo = intent.getIntExtra(EXTRA_CONTENTS_NO, 0)
        val volumeNo = intent.getIntExtra(EXTRA_VOLUME_NO, 0)
        requiredRightUpdate = intent.getBooleanExtra(EXTRA_REQUIRED_RIGHT_UPDATE, false)
        settingsViewModel.setContentNo(contentsNo)
        if (savedInstanceState == null) {
            novelViewerViewModel.requestViewerSetup(
                contentsNo = contentsNo,
                volumeNo = volumeNo,
                loadVolumeInfo = true,
                drmFileReplaced = false,
                finishOnError = true,
                playTTS = false,
                playPromptMode = false,
                forceFirstPage = false,
                providedUserId = null,
                currentVolume = null,
                isFirstSetup = true,
            )
        }
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch { novelViewerViewModel.viewerSetupEventFlow.collect(ViewerSetupEventCollector(this@NovelViewerActivity)) }
                // Moving to another volume (previous/next, episode list) sets the viewer up for it.
                launch {
                    novelViewerViewModel.sideEffect.collect { effect ->
                        val success = novelViewerViewModel.uiStateFlow.value
                        if (effect is MetaVolume && success != null) {
                            showVolumeViewer(
                                contentsNo = success.contentsNo,
                                volumeNo = effect.volumeNo,
                                requiredRightVersion = false,
                                isFreeOrRent = effect.free,
                                playTTS = false,
                                playPromptMode = false,
                                isFirstSetup = false,
                                forceFirstPage = false,
                                isOnlyPurchase = !effect.free,
                                volumeModel = effect,
                            )
                        }
                    }
                }
                collectTtsFlows()
                launch { observePromptMode() }
                // A note tapped in the reading notes moves the reader to it; a shared passage opens the share dialog.
                launch { novelViewerViewModel.scrapEvent.collectEvent { event -> event.item?.cfi?.let(::moveToNote) } }
                launch { novelViewerViewModel.extractDataFlow.collect(::showExtractDialog) }
                val bottomBarEventHandler = NovelViewerActivityObserveSettingsBottomBarInReadModeEventHandler(this@NovelViewerActivity)
                bottomBarViewModel.eventFlow.collectEvent { bottomBarEventHandler(it.item) }
            }
        }
        // The screen, with the read-mode settings (toolbar, settings panel, episode list, bottom bar)
        // over it; hidden, they let touches through to the screen.
        val content = SetupComposeEpubViewContent(this)
        val binding = NovelViewerActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        systemUiDelegate = NovelViewerSystemUiDelegate(this, window, binding)
        systemUiDelegate.setupEdgeToEdge(isStatusBarVisible = promptViewModel.isStatusBarVisible)
        observeWindowSettings(binding)
        binding.composeEpubView.setContent { content.Content() }
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().replace(binding.layoutSetting.id, NovelViewerSettingsInReadModeFragment()).commit()
        }
        observeViewerStates()
        observeOnboardingShowing()
    }

    /**
     * What the activity takes from the view models besides the set-up: the reading notes sync
     * (the note lists wait for it), read records kept offline, the end view of the shown volume,
     * the download mission's messages and the page's site name.
     */
    private fun observeViewerStates() {
        ViewerScrapSyncWorker.enqueueSyncAndObserve(this, this) { novelViewerViewModel.setSyncCompleted(it.state.isFinished) }
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch { novelViewerViewModel.uiDataState.observePendingReadRecord().collect { SavePendingReadRecordWorker.enqueue(this@NovelViewerActivity) } }
                launch {
                    EndViewRefreshInfoMapFlow(novelViewerViewModel.uiStateFlow).filterNotNull().distinctUntilChanged()
                        .collect { novelViewerViewModel.refreshEndView(ServiceType.NOVEL, it.contentsNo, it.volumeNo) }
                }
                launch {
                    NovelViewerActivityObserveViewerViewModelFlow(novelViewerViewModel.uiDataState).filterNotNull().distinctUntilChanged().collect { result ->
                        pushMessageView().setContent {
                            NovelViewerActivityObserveViewerViewModelContent(result.pushInfoList.filterIsInstance<InAppMessage>(), this@NovelViewerActivity)
                        }
                    }
                }
                launch {
                    NovelViewerActivityObserveSettingsViewModelFlow(settingsViewModel.pageStateChangedFlow.map { it.isLastPageShowing }.distinctUntilChanged())
                        .collect { logSettingsViewModelSite(it) }
                }
            }
        }
    }

    private fun pushMessageView(): ComposeView = requireViewById(R.id.compose_viewer_push_message)

    /**
     * A message of the in-viewer box is tapped: its mission push counts as received and the box
     * closes.
     */
    internal fun onClickInViewerPushMessage(message: InAppMessage) {
        message.notification?.targetKey?.let { novelViewerViewModel.checkContentsPassMissionPushReceived(it) }
        pushMessageView().setContent {}
    }

    /**
     * TTS the viewer leaves running when it goes to the background reads on there (the service
     * then tells of a volume to buy by its notification); back in the foreground it reads for the
     * viewer again, and the reader moves to the place it read to (the service saves it on the device).
     */
    override fun onStart() {
        super.onStart()
        if (ttsViewModel.isTTSRunningInBackground()) {
            ttsViewModel.setTTSRunningInBackground(false)
            ttsBinder.setBackground(false)
            novelViewerViewModel.syncLocalLocation()
        }
    }

    override fun onStop() {
        if (ttsViewModel.uiState.value is NovelViewerTTSViewModel.UiState.TTSRunning) {
            ttsViewModel.setTTSRunningInBackground(true)
            ttsBinder.setBackground(true)
        }
        super.onStop()
    }

    /**
     * TTS: the shown volume's info goes to the TTS state; the help button's event shows the help
     * dialog, a start or playing error its message; the state's next volume is followed (or bought
     * first) and a finished reading moves the reader to the end view.
     */
    private fun CoroutineScope.collectTtsFlows() {
        launch {
            novelViewerViewModel.uiStateFlow.filterNotNull().distinctUntilChangedBy { it.contentsNo to it.volumeNo }.collect { success ->
                val volume = success.viewerData
                ttsViewModel.updateContentInfo(
                    success.contentsNo, success.volumeNo, volume.bylineText, volume.title, volume.displayVolumeName, volume.thumbnailUrl,
                    volume.squareThumbnailUrl, volume.displayVolumeName, volume.isExclusive, volume.ageRestriction, volume.genreNo,
                    volume.isSerial, volume.integrationLogList,
                )
            }
        }
        launch {
            ttsViewModel.helpEvents.collect {
                NovelViewerTTSHelpDialogBuilder(this@NovelViewerActivity).setOnPositiveClick {}.setOnNegativeClick {}.build().show()
            }
        }
        launch {
            ttsViewModel.controlEvents.collect { control ->
                when (control) {
                    NovelViewerTTSControl.ErrorWhileInitialize -> showErrorDialog(getString(R.string.novel_viewer_tts_error_before_playing)) {}
                    NovelViewerTTSControl.ErrorWhilePlaying -> showErrorDialog(getString(R.string.novel_viewer_tts_error_while_playing_simple)) {}
                    else -> Unit
                }
            }
        }
        launch {
            ttsViewModel.uiState.filterNotNull().collect { state ->
                val next = (state as? NovelViewerTTSViewModel.UiState.TTSRunning)?.continueNextVolumeState
                    ?: (state as? NovelViewerTTSViewModel.UiState.TTSReleased)?.continueNextVolumeState
                if (next != null) {
                    ttsViewModel.consumeContinueNextVolumeState()
                    followTtsNextVolume(state.contentsNo, next)
                } else if (state.didReadCompleted) {
                    ttsViewModel.clearReadComplete()
                    novelViewerViewModel.requestMoveToEndView(0)
                }
            }
        }
    }

    private suspend fun followTtsNextVolume(contentsNo: Int, next: NovelViewerTTSState.ContinueNextVolumeState) {
        when (next) {
            // The service reads on in the next volume: the viewer shows it.
            is NovelViewerTTSState.ContinueNextVolumeState.Playable ->
                showVolumeViewer(contentsNo, next.nextVolumeNo, requiredRightVersion = false, isFreeOrRent = false, playTTS = false, playPromptMode = false, isFirstSetup = false, forceFirstPage = false)
            is NovelViewerTTSState.ContinueNextVolumeState.PurchaseRequired -> {
                val success = novelViewerViewModel.uiStateFlow.value ?: return
                if (prepareVolume(next.nextVolume, contentsNo, success.displayTitle, success.viewerData.genreNo, success.viewerData.volumeUnitName)) {
                    ttsViewModel.continuePlayNextVolume(contentsNo, next.nextVolume)
                }
            }
            // In the background the service has shown its purchase notification.
            NovelViewerTTSState.ContinueNextVolumeState.PurchaseUnavailable -> Unit
        }
    }

    /**
     * The settings that act on the window: the theme (the activity's theme, background and system
     * bar colours), the status bar (shown with the settings overlay or by the status bar setting),
     * the night mode filter, the screen orientation and the brightness (-1 leaves it to the system).
     */
    private fun observeWindowSettings(binding: NovelViewerActivityBinding) {
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch { settingsViewModel.themeTypeFlow.filterNotNull().collect { systemUiDelegate.applyTheme(it) } }
                launch { settingsViewModel.settingsVisibleFlow.collect { applySystemBars(hasWindowFocus()) } }
                launch { settingsViewModel.styleFlow.filterNotNull().collect { binding.viewNightModeOverlay.isVisible = it.isNightMode } }
                launch { settingsViewModel.screenOrientationFlow.filterNotNull().collect { requestedOrientation = it } }
                launch {
                    settingsViewModel.brightnessFlow.filterNotNull().collect { brightness ->
                        window.attributes = window.attributes.apply { screenBrightness = brightness }
                    }
                }
            }
        }
    }

    private fun applySystemBars(hasFocus: Boolean) {
        systemUiDelegate.onWindowFocusChanged(
            hasFocus = hasFocus,
            isToolbarVisible = settingsViewModel.settingsVisibleFlow.value == true,
            isStatusBarVisibleSetting = promptViewModel.isStatusBarVisible,
            theme = settingsViewModel.themeTypeFlow.value,
        )
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        applySystemBars(hasFocus)
    }

    override fun onMultiWindowModeChanged(isInMultiWindowMode: Boolean, newConfig: Configuration) {
        super.onMultiWindowModeChanged(isInMultiWindowMode, newConfig)
        systemUiDelegate.onMultiWindowModeChanged(isInMultiWindowMode)
    }

    override fun onPictureInPictureModeChanged(isInPictureInPictureMode: Boolean, newConfig: Configuration) {
        super.onPictureInPictureModeChanged(isInPictureInPictureMode, newConfig)
        systemUiDelegate.onPipModeChanged(isInPictureInPictureMode)
    }

    /**
     * Keys turn pages: left/right (and the volume keys when the setting is on) move to the previous
     * or next page, or close the settings overlay first.
     */
    override fun dispatchKeyEvent(event: KeyEvent): Boolean =
        NovelViewerInputHandler.handleKeyEvent(
            event = event,
            isRunningAutoMode = promptViewModel.uiState.value is NovelViewerPromptUiState.Playing,
            isScrollMode = settingsViewModel.isScrollViewer(),
            isVolumeKeyMoveEnable = settingsViewModel.selectedSettingsFlow.value?.isVolumeKeyMove == true,
            isSettingsVisible = settingsViewModel.settingsVisibleFlow.value == true,
            onDismissSettings = settingsViewModel::dismissSettings,
            onMovePreviousPage = novelViewerViewModel::requestMovePrev,
            onMoveNextPage = novelViewerViewModel::requestMoveNext,
            onSetReleaseTimer = { screenKeeper.resetReleaseTimer() },
        ) || super.dispatchKeyEvent(event)

    /**
     * The reader shows a page: the view models take its place, and the read-mode bottom bar its
     * progress and its menus (TTS, auto read), which act on a shown page.
     */
    internal fun updatePageState(state: NovelViewerPageState) {
        novelViewerViewModel.updatePageState(state)
        settingsViewModel.setPageState(state)
        bottomBarViewModel.updateProgress(state.progress)
        bottomBarViewModel.setBottomMenuEnabled(true)
        promptViewModel.updateProgress(state.progress)
    }

    /**
     * Auto read (prompt mode): the prompt view model's requests go to the reader through the viewer
     * view model, and the states the reader reports back show its settings (in place of the
     * read-mode ones, while TTS is not running) and keep the screen on while it reads. Its speed and
     * style are those of the selected settings; at the end of a page it goes on on the next one.
     */
    private suspend fun observePromptMode() = coroutineScope {
        launch {
            promptViewModel.eventFlow.collect { event ->
                when (event) {
                    is NovelViewerPromptViewModel.Event.Play -> novelViewerViewModel.playPrompt(event.cfi)
                    NovelViewerPromptViewModel.Event.Pause -> novelViewerViewModel.pausePrompt()
                    NovelViewerPromptViewModel.Event.Resume -> novelViewerViewModel.resumePrompt()
                    NovelViewerPromptViewModel.Event.Release -> novelViewerViewModel.stopPrompt()
                    NovelViewerPromptViewModel.Event.MoveToNextSentence -> novelViewerViewModel.movePromptNext()
                    NovelViewerPromptViewModel.Event.MoveToPreviousSentence -> novelViewerViewModel.movePromptPrev()
                }
            }
        }
        launch {
            settingsViewModel.selectedSettingsFlow.filterNotNull().collect { settings ->
                promptViewModel.setTtsSpeed(settings.promptSpeed)
                promptViewModel.setHighlightStyle(NovelViewerPromptHighlightStyle.valueOf(settings.promptModeStyle.name))
            }
        }
        launch {
            novelViewerViewModel.uiStateFlow.collect(NovelViewerActivityObserveViewerTitleFlowCollector { promptViewModel.setTitle(it.orEmpty()) })
        }
        combine(ttsViewModel.uiState.filterNotNull(), promptViewModel.uiState, ::combineAutoReadModeState).collect { (ttsState, promptState) ->
            val ttsRunning = ttsState is NovelViewerTTSViewModel.UiState.TTSRunning
            when (promptState) {
                is NovelViewerPromptUiState.Playing -> applyPromptSettings(promptState.speed, promptState.highlightStyle)
                is NovelViewerPromptUiState.InPause -> applyPromptSettings(promptState.speed, promptState.highlightStyle)
                NovelViewerPromptUiState.Done -> if (novelViewerViewModel.uiState.value.pageState?.isLastPageShowing != false) {
                    promptViewModel.release()
                } else {
                    novelViewerViewModel.requestMoveNext()
                    promptViewModel.play()
                }
                NovelViewerPromptUiState.Released -> if (promptViewModel.isReleasedAndPromptActive()) promptViewModel.markPromptInactive()
                NovelViewerPromptUiState.Loading -> Unit
            }
            showPromptModeSettings(promptState != NovelViewerPromptUiState.Released && !ttsRunning)
            if (!ttsRunning) isKeepScreenOn = promptState is NovelViewerPromptUiState.Playing
        }
    }

    /** A speed new to the reading prompt is sent to the reader and kept in the settings, as is its style. */
    private fun applyPromptSettings(speed: NovelViewerTTSSpeed, style: NovelViewerPromptHighlightStyle) {
        if (promptViewModel.updateSpeedIfChanged(speed)) {
            novelViewerViewModel.setPromptSpeed(speed)
            settingsViewModel.changePromptSpeed(speed)
        }
        if (settingsViewModel.selectedSettingsFlow.value?.promptModeStyle != style.toDomainModel()) {
            settingsViewModel.updateHighlightStyle(style.toDomainModel())
        }
    }

    /** The prompt-mode settings (top bar and bottom bar) are laid over the read-mode ones, which are hidden. */
    private fun showPromptModeSettings(show: Boolean) {
        val shown = supportFragmentManager.findFragmentByTag(TAG_PROMPT_MODE_SETTINGS)
        if (show && shown == null) {
            settingsViewModel.dismissSettings()
            supportFragmentManager.beginTransaction()
                .add(R.id.layout_setting, NovelViewerSettingsInPromptModeFragment(), TAG_PROMPT_MODE_SETTINGS).commit()
        } else if (!show && shown != null) {
            supportFragmentManager.beginTransaction().remove(shown).commit()
        }
    }

    /**
     * Actions of the read-mode bottom bar (continue viewing, previous/next volume, refresh,
     * progress seek).
     */
    internal suspend fun processSettingsBottomBarInReadModeEvent(event: NovelViewerSettingsBottomBarInReadModeViewModel.Event) {
        when (event) {
            NovelViewerSettingsBottomBarInReadModeViewModel.Event.StartContinueViewingMode -> settingsViewModel.saveContinueMode(true)
            NovelViewerSettingsBottomBarInReadModeViewModel.Event.StopContinueViewingMode -> settingsViewModel.saveContinueMode(false)
            NovelViewerSettingsBottomBarInReadModeViewModel.Event.MoveNextVolume -> novelViewerViewModel.selectNextVolume()
            NovelViewerSettingsBottomBarInReadModeViewModel.Event.MovePreviousVolume -> novelViewerViewModel.selectPreviousVolume()
            NovelViewerSettingsBottomBarInReadModeViewModel.Event.RefreshNovelViewer -> reloadViewerFromActivity()
            is NovelViewerSettingsBottomBarInReadModeViewModel.Event.ChangeEPubProgress -> novelViewerViewModel.requestMoveToProgress(event.progress)
        }
    }

    internal fun applyEndViewShowing(isShowing: Boolean) {
        novelViewerViewModel.setShowingEndView(isShowing)
        novelViewerViewModel.uiStateFlow.value?.let { novelViewerViewModel.setEndViewVisited(it.contentsNo, it.volumeNo, isShowing) }
    }

    /**
     * Reloads the state of the shown volume (contents and volume state), keeping the reader.
     */
    internal fun reloadPage() {
        novelViewerViewModel.refresh()
    }

    /**
     * Sets the viewer up again for the shown volume; after a purchase isRefreshContent also
     * reloads the volume info.
     */
    internal fun reloadViewerFromActivity(isRefreshContent: Boolean = false, isPurchasedByClick: Boolean = false) {
        val success = novelViewerViewModel.uiStateFlow.value ?: return
        pendingPurchaseInfo = null
        novelViewerViewModel.requestViewerSetup(
            contentsNo = success.contentsNo,
            volumeNo = success.volumeNo,
            loadVolumeInfo = isRefreshContent || isPurchasedByClick,
            drmFileReplaced = false,
            finishOnError = false,
            playTTS = false,
            playPromptMode = false,
            forceFirstPage = false,
            providedUserId = success.userId,
            currentVolume = null,
            isFirstSetup = false,
        )
    }

    /**
     * The set-up volume is opened: the view model holds its location (initLocation), TTS and the
     * prompt mode start when asked, and the viewer's onboarding shows until it has been closed once.
     */
    internal fun showViewerAt(
        contentNo: Int,
        volumeNo: Int,
        initLocation: String?,
        playTTS: Boolean,
        playPromptMode: Boolean,
    ) {
        isTtsAutoPlay = playTTS
        if (playPromptMode) ttsPromptState = NovelViewerPromptState.PLAYING
        novelViewerViewModel.saveReadStartRecordIfNeed(contentNo, volumeNo, null, initLocation)
        novelViewerViewModel.saveContentsVolume(contentNo, volumeNo)
        if (settingsViewModel.isShowingOnboarding()) {
            lifecycleScope.launch { lifecycle.withResumed { NovelViewerOnboardingDialogFragment.show(supportFragmentManager) } }
        }
    }

    /**
     * Opens the DRM file of the shown volume for the screen; a file that does not open shows the
     * licence or load-failure message while the volume is still the shown one.
     */
    internal fun loadContent(contentsNo: Int, volumeNo: Int, ttsUiState: State<Any>, onLoaded: (RandomAccessFile) -> Unit) {
        lifecycleScope.launch(LoadContentExceptionHandler(CoroutineExceptionHandler, this, contentsNo, volumeNo)) {
            onLoaded(checkNotNull(loadDrmFile(ttsUiState)) { "file of $contentsNo/$volumeNo not opened" })
        }
    }

    /**
     * Downloads the file of the volume, showing its progress; false when it could not be loaded.
     */
    internal suspend fun loadVolumeContent(contentsNo: Int, volumeNo: Int, isEpubDownload: Boolean): Boolean {
        downloadViewModel.setViewerLaunchVolumeNo(contentsNo, volumeNo)
        DrmDownloadService.startImmediateDownload(this, contentsNo, volumeNo)
        val result = downloadViewModel.downloadUiState
            .onEach { state ->
                if (state is DrmDownloadUiState.InProgressDownload && state.contentLength > 0) {
                    dialogDelegate.updateDownloadProgress((state.downloadLength * 100 / state.contentLength).toInt())
                }
            }
            .first { state ->
                (state is DrmDownloadUiState.Completed && state.contentsNo == contentsNo && state.volumeNo == volumeNo) ||
                    (state is DrmDownloadUiState.DownloadFailure && state.contentsNo == contentsNo && state.volumeNo == volumeNo)
            }
        dialogDelegate.dismissDownloadProgressDialog()
        downloadViewModel.updateToIdle()
        return result is DrmDownloadUiState.Completed
    }

    /**
     * The file of the volume is there (or the volume was bought): the set-up runs again and
     * opens it.
     */
    internal fun showVolumeViewer(
        contentsNo: Int,
        volumeNo: Int,
        requiredRightVersion: Boolean,
        isFreeOrRent: Boolean,
        playTTS: Boolean,
        playPromptMode: Boolean,
        isFirstSetup: Boolean,
        forceFirstPage: Boolean,
        drmFileReplaced: Boolean = false,
        isOnlyPurchase: Boolean = false,
        volumeModel: MetaVolume? = null,
    ) {
        novelViewerViewModel.requestViewerSetup(
            contentsNo = contentsNo,
            volumeNo = volumeNo,
            loadVolumeInfo = isOnlyPurchase || requiredRightVersion,
            drmFileReplaced = drmFileReplaced,
            finishOnError = isFirstSetup,
            playTTS = playTTS,
            playPromptMode = playPromptMode,
            forceFirstPage = forceFirstPage,
            providedUserId = null,
            currentVolume = volumeModel,
            isFirstSetup = isFirstSetup,
        )
    }

    /**
     * A volume to buy before reading: a free one can be shown; otherwise the purchase dialog
     * leads to the contents home, where it is bought, and this volume is not shown now.
     */
    internal suspend fun prepareVolume(
        volume: MetaVolume,
        contentsNo: Int,
        title: String,
        genreNo: Int,
        volumeUnitName: String?,
    ): Boolean {
        if (volume.free) return true
        dialogDelegate.showPaidMultiPurchaseDialog { navigator.openContentsHome(this, contentsNo) }
        return false
    }

    /**
     * True when (chapterId, contentId) is the shown (contentsNo, volumeNo); includeSpeakRequest
     * resumes the prompt reading there.
     */
    internal fun applyContents(chapterId: Int, contentId: Int, includeSpeakRequest: Boolean): Boolean {
        val success = novelViewerViewModel.uiStateFlow.value ?: return false
        if (success.contentsNo != chapterId || success.volumeNo != contentId) return false
        if (includeSpeakRequest) novelViewerViewModel.resumePrompt()
        return true
    }

    /**
     * TTS reads from the selected paragraph.
     */
    internal suspend fun loadTtsTextSuspend(text: String) {
        ttsViewModel.play(text, resume = false)
    }

    /**
     * A reading note of the kind named by code (MEMO) for the selected text at cfi opens in the memo
     * editor, which stores it once written.
     */
    internal fun sendViewerEvent(code: String, cfi: String, content: String) {
        val state = novelViewerViewModel.uiStateFlow.value ?: return
        val data = novelViewerViewModel.uiState.value
        val scrap = ViewerScrap.create(
            userId = state.userId,
            contentsNo = state.contentsNo,
            volumeNo = state.volumeNo,
            serviceType = ServiceType.NOVEL,
            scrapType = code,
            location = null,
            cfi = cfi,
            selectedText = content,
            selectedType = "TEXT",
            memoText = null,
            timeStamp = data.getServiceTime(),
            title = state.viewerData.title,
            authorName = state.contentsTitle,
            displayVolumeName = state.contentsSubtitle,
            thumbnailUrl = state.viewerData.thumbnailUrl,
            progress = data.readingPercent,
            tableOfContents = null,
        )
        startActivity(MemoEditorActivity.createIntent(this, scrap.toViewerScrapParcelable()))
    }

    /**
     * The settings view model knows whether the onboarding dialog is showing, from its view's creation
     * to its destruction.
     */
    private fun observeOnboardingShowing() {
        supportFragmentManager.registerFragmentLifecycleCallbacks(object : FragmentManager.FragmentLifecycleCallbacks() {
            override fun onFragmentViewCreated(fm: FragmentManager, f: Fragment, v: View, savedInstanceState: Bundle?) {
                if (f is NovelViewerOnboardingDialogFragment) settingsViewModel.setShowingState(true)
            }

            override fun onFragmentViewDestroyed(fm: FragmentManager, f: Fragment) {
                if (f is NovelViewerOnboardingDialogFragment) settingsViewModel.setShowingState(false)
            }
        }, false)
    }

    /**
     * A note chosen in the reading notes: the reader moves to its place and the settings close.
     */
    private fun moveToNote(cfi: String) {
        novelViewerViewModel.requestMoveToCfi(cfi)
        settingsViewModel.dismissSettings()
    }

    /**
     * The passage to share: the dialog shares it as text or opens the image editor in the viewer's theme.
     */
    private fun showExtractDialog(data: NovelViewerExtractData) {
        val themeResId = (settingsViewModel.themeTypeFlow.value ?: BindableViewerThemeType.WHITE).style
        NovelViewerExtractDialogFragment.newInstance(data, themeResId).show(supportFragmentManager, "NovelViewerExtractDialogFragment")
    }

    internal fun addScraps(scraps: List<*>) {
        novelViewerViewModel.onScrapChangedFromSdk(
            ScrapChangeInfo(ScrapChangeAction.ADD, scraps.filterIsInstance<WebtoonEPubScrap>()),
        )
    }

    internal fun deleteScraps(scraps: List<*>) {
        novelViewerViewModel.onScrapChangedFromSdk(
            ScrapChangeInfo(ScrapChangeAction.REMOVE, scraps.filterIsInstance<WebtoonEPubScrap>()),
        )
    }

    internal fun showErrorDialog(message: CharSequence?, onDismiss: () -> Unit) {
        dialogDelegate.showErrorDialog(message, onDismiss)
    }

    /**
     * A blocked user cannot read: the message is shown and the viewer closes on dismissal.
     */
    internal fun showBlockedUserDialog(message: String?) {
        dialogDelegate.showErrorDialog(message, null)
    }

    /**
     * The volume could not be loaded: the default failure message is shown and the viewer closes
     * on dismissal.
     */
    internal fun handleVolumeLoadFailure() {
        dialogDelegate.showErrorDialog(null, null)
    }

    /**
     * The contents need an adult terms agreement first ([Terms] name): the agreement screen is
     * opened in place of the viewer.
     */
    internal fun forwardTerms(termsName: String) {
        TermsAgreementActivity.start(this, Terms.valueOf(termsName))
        finish()
    }

    internal fun onBackRequested() {
        onBackPressedDispatcher.onBackPressed()
    }

    /**
     * The end view's next volume opens as the bottom bar's does; its comments open on the
     * comment screen.
     */
    internal fun getEndViewCallbacks(): EndViewCallbacks = EndViewCallbacks(
        onClickComment = { contentsNo, volumeNo, _, _, _, _, _ ->
            if (contentsNo != null) {
                commentLauncher.launch(
                    navigator.getIntent(this, IntentProvider.UniqueName.COMMENT)
                        .putExtra("pageId", CommentPageId.createPageId(ServiceType.NOVEL, contentsNo, volumeNo))
                        .putExtra("serviceTicketId", CommentTicket.toTicketId(ServiceType.NOVEL)),
                )
            }
        },
        onClickNextVolume = { volume, _ -> novelViewerViewModel.selectVolume(volume) },
    )

    internal fun clearPendingDialog() {
        isPromptDialogShown = false
    }

    /**
     * Data the TTS service needs about the open volume.
     */
    data class TtsContentInfo(
        val contentsNo: Int,
        val volumeNo: Int,
        val volumeName: String?,
        val savedVolumeName: String?,
        val savedEpisode: String?,
        val authorName: String?,
        val contentsList: List<*>?,
        val contentsTitle: String?,
        val contentsSubtitle: String?,
        val isFreeOnPeriod: Boolean,
        val ageRestrict: Any?,
        val pageCountForDailyMission: Int,
        val isEnd: Boolean,
    )

    /**
     * Volume whose end view is refreshed.
     */
    data class EndViewRefreshInfo(
        val contentsNo: Int,
        val volumeNo: Int,
        val volumeUnitName: String?,
    )

    /**
     * Page-view log of the viewer.
     */
    data class PageViewInfo(
        val pageName: IntegrationLogPageName,
        val serviceType: ServiceType,
        val productNo: Int,
        val isEndOfContent: Boolean,
    )

    companion object {
        const val EXTRA_CONTENTS_NO = "contentsNo"
        const val EXTRA_VOLUME_NO = "volumeNo"
        const val EXTRA_REQUIRED_RIGHT_UPDATE = "REQUIRED_RIGHT_UPDATE"
        private const val TAG_PROMPT_MODE_SETTINGS = "promptModeSettings"
    }
}
