package com.naver.series.feature.viewer.novel.activity

import android.content.res.Configuration
import android.os.Bundle
import android.view.KeyEvent
import android.view.WindowManager
import androidx.activity.viewModels
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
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
import com.naver.series.common.ui.viewer.event.ViewerBrazeEventDispatcher
import com.naver.series.core.viewer.drm.DCFManagerProvider
import com.naver.series.core.viewer.novel.tts.SeriesTTSVoiceProvider
import com.naver.series.domain.common.SeriesFileProvider
import com.naver.series.domain.model.common.ServiceType
import com.naver.series.domain.model.log.integration.IntegrationLogPageName
import com.naver.series.domain.model.viewer.MetaVolume
import com.naver.series.domain.model.viewer.novel.NovelViewerPromptState
import com.naver.series.domain.model.viewer.novel.scrap.NovelViewerPageState
import com.naver.series.feature.viewer.novel.compose.endview.EndViewCallbacks
import com.naver.series.feature.viewer.novel.databinding.NovelViewerActivityBinding
import com.naver.series.feature.viewer.novel.delegate.NovelViewerInputHandler
import com.naver.series.feature.viewer.novel.delegate.NovelViewerSystemUiDelegate
import com.naver.series.feature.viewer.novel.dialog.NovelViewerDialogDelegate
import com.naver.series.feature.viewer.novel.event.NovelViewerAppsFlyerDispatcher
import com.naver.series.feature.viewer.novel.event.NovelViewerEventDispatcher
import com.naver.series.feature.viewer.novel.event.NovelViewerFirebaseAnalytics
import com.naver.series.feature.viewer.novel.fragment.NovelViewerSettingsInReadModeFragment
import com.naver.series.feature.viewer.novel.service.NovelViewerTTSBinder
import com.naver.series.feature.viewer.novel.viewmodel.NovelViewerPromptViewModel
import com.naver.series.feature.viewer.novel.viewmodel.NovelViewerSettingsBottomBarInReadModeViewModel
import com.naver.series.feature.viewer.novel.viewmodel.NovelViewerSettingsViewModel
import com.naver.series.feature.viewer.novel.viewmodel.NovelViewerTTSViewModel
import com.naver.series.feature.viewer.novel.viewmodel.NovelViewerViewModel
import com.naver.series.feature.viewer.novel.viewmodel.uistate.NovelViewerPromptUiState
import com.naver.series.navigator.FragmentCreator
import com.naver.series.navigator.Navigator
import com.naver.series.navigator.openContentsHome
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

/**
 * Compose EPUB viewer of novels. Started with the extras "contentsNo" and "volumeNo" (and
 * optionally "REQUIRED_RIGHT_UPDATE"); the screen is [SetupComposeEpubViewContent], the state is
 * held by [NovelViewerViewModel] and its sibling view models.
 *
 * Work in progress: the members the split-out helpers of this package still call (showViewerAt,
 * loadVolumeContent, prepareVolume, applyContents, addScraps, ...) are listed in the feature
 * part's handover notes.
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
    }

    /**
     * The settings that act on the window: the theme's system bar colours, the status bar (shown
     * with the settings overlay or by the status bar setting), the night mode filter, the screen
     * orientation and the brightness (-1 leaves it to the system).
     */
    private fun observeWindowSettings(binding: NovelViewerActivityBinding) {
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch { settingsViewModel.themeTypeFlow.filterNotNull().collect(systemUiDelegate::applySystemBarColors) }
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
     * prompt mode start when asked.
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
     * A reading note of the kind named by code (BOOKMARK, HIGHLIGHT, MEMO) is added at cfi.
     */
    internal fun sendViewerEvent(code: String, cfi: String, content: String) {
        novelViewerViewModel.requestAddScrapToSdk(
            WebtoonEPubScrap(
                cfi = WebtoonEPubScrap.Cfi(cfi, "TEXT"),
                text = content,
                type = WebtoonEPubScrap.Type.valueOf(code),
            ),
        )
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

    internal fun getEndViewCallbacks(): EndViewCallbacks = EndViewCallbacks()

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
    }
}
