/*
 * Opens one volume of a DRM comic, shows it in the ToonViewer through SeriesToonViewerDecorator,
 * and keeps the viewer in step with the settings, end view and message view models. onCreate
 * checks the extras, builds the decorator, starts the collectors and asks ViewerViewModel to load.
 * A Loading state runs setupVolume, which does the right check, download, license check, file
 * opening and read-position restore in that order and then moves the view model to Loaded.
 * onVolumeLoaded then applies the viewer type and scroll position. Scrolling, gestures and volume
 * keys move pages through the decorator, and each scroll reports progress and the read position
 * back to the view models.
 */
package com.naver.series.feature.viewer.comic.ui.viewer

import android.app.Dialog
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.naver.comicviewer.imageloader.markingdots.ImageTypeMarking
import com.naver.comicviewer.imageloader.markingdots.TraceMarkingPainter
import com.naver.comicviewer.imageloader.markingdots.WatermarkPainter
import com.naver.epub.drm.pasoo.PasooDRMFactory
import com.naver.series.analytics.external.core.ClientLogger
import com.naver.series.common.download.DrmDownloadService
import com.naver.series.common.download.state.DrmDownloadUiState
import com.naver.series.common.download.viewmodel.ViewerLaunchDownloadViewModel
import com.naver.series.common.drm.DRMService
import com.naver.series.common.ui.dialog.DownloadNetworkUtils
import com.naver.series.common.ui.viewer.ViewerPostLoadingFlow
import com.naver.series.common.ui.viewer.ViewerSetupLicenseState
import com.naver.series.common.ui.viewer.ViewerUiState
import com.naver.series.common.ui.viewer.ViewerViewModel
import com.naver.series.common.ui.viewer.event.ViewerBrazeEventDispatcher
import com.naver.series.core.device.id.DeviceIdProvider
import com.naver.series.data.mapper.viewer.common.ViewerVolumeMapper
import com.naver.series.domain.common.NetworkStateChecker
import com.naver.series.domain.model.message.InAppMessage
import com.naver.series.domain.model.viewer.ComicViewerType
import com.naver.series.domain.model.viewer.comic.ComicViewerTouchSection
import com.naver.series.domain.model.viewer.common.ComicReadingStartPosition
import com.naver.series.domain.model.viewer.common.ViewerRightCheckState
import com.naver.series.extension.android.ui.showDialogSafely
import com.naver.series.feature.viewer.comic.R
import com.naver.series.feature.viewer.comic.databinding.ActivityComicViewerBinding
import com.naver.series.feature.viewer.comic.ui.onboarding.ComicViewerOnboardingViewModel
import com.naver.series.feature.viewer.comic.ui.setting.ComicViewerEventViewModel
import com.naver.series.feature.viewer.comic.ui.setting.ComicViewerSettingsFragment
import com.naver.series.feature.viewer.comic.ui.setting.ComicViewerSettingsViewModel
import com.naver.series.feature.viewer.comic.ui.setting.ViewerSettingEvent
import com.naver.series.feature.viewer.comic.ui.viewer.epub.comic.ComicResourceProvider
import com.naver.series.feature.viewer.comic.ui.viewer.epub.comic.RandomAccessComicFile
import com.naver.series.feature.viewer.comic.ui.widget.ComicViewerGestureLayout
import com.naver.series.feature.viewer.comic.ui.widget.GestureDirection
import com.naver.series.feature.viewer.common.end.EndViewViewModel
import com.naver.series.feature.viewer.common.end.mapper.EndViewItemResponseListToEndViewSectionUiStateListMapper
import com.naver.series.feature.viewer.common.fold.bookFoldUnfoldedFlow
import com.naver.series.navigator.FragmentCreator
import com.naver.series.navigator.Navigator
import com.naver.webtoon.event.EventDispatcher
import com.naver.webtoon.toonviewer.transition.TransitionType
import dagger.hilt.android.AndroidEntryPoint
import java.text.SimpleDateFormat
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

/**
 * Comic viewer: opens the downloaded DRM comic file of the volume given by the intent extras
 * "contentsNo" / "volumeNo", shows it in the ToonViewer and hosts the settings overlay and the end
 * view. Loading runs through [ViewerViewModel]: Pending -> Loading (right check, download,
 * license) -> Loaded, or Error.
 */
@AndroidEntryPoint
class ComicViewerActivity : Hilt_ComicViewerActivity() {

    @Inject
    lateinit var endViewSectionUiStateListMapper: EndViewItemResponseListToEndViewSectionUiStateListMapper

    @Inject
    lateinit var comicResourceProvider: ComicResourceProvider

    @Inject
    lateinit var downloadNetworkUtils: DownloadNetworkUtils

    @Inject
    lateinit var viewerVolumeMapper: ViewerVolumeMapper

    @Inject
    lateinit var drmService: DRMService

    @Inject
    lateinit var navigator: Navigator

    @Inject
    lateinit var fragmentCreator: FragmentCreator

    @Inject
    lateinit var eventDispatcher: EventDispatcher

    @Inject
    lateinit var clientLogger: ClientLogger

    @Inject
    lateinit var networkStateChecker: NetworkStateChecker

    @Inject
    lateinit var deviceIdProvider: DeviceIdProvider

    @Inject
    lateinit var viewerBrazeEventDispatcher: ViewerBrazeEventDispatcher

    /**
     * Dispatcher on which setupVolume opens the DRM file; it is also handed to the decorator's
     * image loader.
     */
    @Inject
    lateinit var coroutineDispatcher: CoroutineDispatcher

    /**
     * Internal, unlike the other view models, so code outside this class can reach the viewer and
     * event state.
     */
    internal val viewerViewModel: ViewerViewModel by viewModels()
    internal val eventViewModel: ComicViewerEventViewModel by viewModels()
    private val settingsViewModel: ComicViewerSettingsViewModel by viewModels()
    private val downloadViewModel: ViewerLaunchDownloadViewModel by viewModels()
    private val onboardingViewModel: ComicViewerOnboardingViewModel by viewModels()
    private val endViewViewModel: EndViewViewModel by viewModels()

    private lateinit var binding: ActivityComicViewerBinding
    /**
     * Set in onCreate only after the extras check passes; code that can run without it checks
     * isInitialized first.
     */
    internal lateinit var seriesToonViewerDecorator: SeriesToonViewerDecorator

    /** Same decorator, under the name the layout listeners use. */
    internal val toonViewerDecorator: SeriesToonViewerDecorator
        get() = seriesToonViewerDecorator

    /**
     * The one error dialog on screen; a new one dismisses the old one first, and onDestroy
     * dismisses it.
     */
    private var errorDialog: Dialog? = null
    /**
     * The comic file of the volume being shown; it is closed when another volume replaces it and
     * in onDestroy.
     */
    private var openedFile: RandomAccessComicFile? = null
    /**
     * Null until setupVolume builds it for a volume; provideWatermarkPainter hands out this
     * current value.
     */
    private var watermarkPainter: WatermarkPainter? = null
    /** Where the open volume starts: its last read place (see [restoreReadPosition]). */
    private var readingStart: ComicReadingStartPosition? = null

    /**
     * Created on first use, when collectViewerState launches setupVolume; it routes that
     * coroutine's uncaught exceptions to the helper built with this activity.
     */
    private val exceptionHandler by lazy { ComicViewerExceptionHandler(CoroutineExceptionHandler, this) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityComicViewerBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // A missing extra reads as -1, so either number below zero stops here.
        val contentsNo = intent.getIntExtra(EXTRA_CONTENTS_NO, -1)
        val volumeNo = intent.getIntExtra(EXTRA_VOLUME_NO, -1)
        // Without both numbers there is nothing to open.
        if (contentsNo < 0 || volumeNo < 0) {
            finish()
            return
        }
        // The saved orientation is applied before the viewer is built, so the first layout already
        // uses it.
        settingsViewModel.currentScreenOrientation()?.let { requestedOrientation = it }

        // The decorator must exist before the collectors and the gesture listener below, since all
        // of them call it.
        seriesToonViewerDecorator = SeriesToonViewerDecorator(
            context = this,
            toonViewer = binding.toonViewer,
            provideWatermarkPainter = ProvideWatermarkPainterReference(this),
        )
        // The loader runs in lifecycleScope, so image loading stops with the activity.
        seriesToonViewerDecorator.setupLoader(comicResourceProvider, lifecycleScope, coroutineDispatcher)
        seriesToonViewerDecorator.addScrollListener { onViewerScrolled() }
        // Taps below the end view's top go to the end view, not to the page-turn gestures.
        binding.toonViewer.addOnLayoutChangeListener { _, _, _, _, _, _, _, _, _ ->
            binding.gestureLayout.touchAvailableHeight = seriesToonViewerDecorator.bottomOffset
        }

        // After recreation the fragment manager restores the settings fragment, so one is added
        // only when the container is empty; commitNow makes it present before the collectors
        // start.
        if (supportFragmentManager.findFragmentById(R.id.viewer_settings_container) == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.viewer_settings_container, ComicViewerSettingsFragment())
                .commitNow()
        }
        binding.gestureLayout.onClickListener = object : ComicViewerGestureLayout.OnClickListener {
            override fun onGesture(gestureDirection: GestureDirection): Boolean = handleGesture(gestureDirection)
        }

        // The collectors are registered before loadContent, and each collects only from STARTED
        // onward.
        collectViewerState()
        collectSettingEvents()
        collectSettings()
        collectMessages()

        viewerViewModel.loadContent(contentsNo, volumeNo)
    }

    /**
     * setIntent makes later reads of intent return the new extras. Unlike onCreate, invalid
     * numbers are ignored here and the open volume stays.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
        val contentsNo = intent.getIntExtra(EXTRA_CONTENTS_NO, -1)
        val volumeNo = intent.getIntExtra(EXTRA_VOLUME_NO, -1)
        if (contentsNo >= 0 && volumeNo >= 0) loadVolume(contentsNo, volumeNo)
    }

    override fun onDestroy() {
        // Dismissed first so the dialog's window does not outlive the activity.
        errorDialog?.dismiss()
        // On the early finish path in onCreate the decorator was never built, hence the check.
        if (::seriesToonViewerDecorator.isInitialized) seriesToonViewerDecorator.releaseImageLoader()
        runCatching { openedFile?.close() }
        // Only a real close reports the viewer closed; a configuration change also destroys the
        // activity, but not when finishing.
        if (isFinishing) {
            viewerViewModel.onViewerClosed()
            // A viewer closed without a shown volume was not read: its close mission is suppressed.
            if (viewerViewModel.viewerUiStateFlow.value !is ViewerUiState.Loaded) viewerViewModel.cancelViewerClose()
        }
        super.onDestroy()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // The volume keys turn pages only while the setting is on.
        if (settingsViewModel.useVolumeMove.value == true && ::seriesToonViewerDecorator.isInitialized) {
            when (keyCode) {
                KeyEvent.KEYCODE_VOLUME_DOWN -> {
                    seriesToonViewerDecorator.moveToNextItem(); return true
                }
                KeyEvent.KEYCODE_VOLUME_UP -> {
                    seriesToonViewerDecorator.moveToPreviousItem(); return true
                }
            }
        }
        return super.onKeyDown(keyCode, event)
    }

    private fun collectViewerState() {
        // Each state passed by DrmFileStateLoadingFlow is treated as Loading, and setupVolume runs
        // in its own coroutine under exceptionHandler, so a slow step does not hold up later
        // states.
        DrmFileStateLoadingFlow(viewerViewModel.viewerUiStateFlow)
            .flowWithLifecycle(lifecycle, Lifecycle.State.STARTED)
            .onEach { state -> lifecycleScope.launch(exceptionHandler) { setupVolume(state as ViewerUiState.Loading) } }
            .launchIn(lifecycleScope)
        // A second collector on the same state flow reacts to Loaded and Error; other states are
        // handled above or ignored.
        viewerViewModel.viewerUiStateFlow
            .flowWithLifecycle(lifecycle, Lifecycle.State.STARTED)
            .onEach { state ->
                when (state) {
                    is ViewerUiState.Loaded -> onVolumeLoaded(state)
                    is ViewerUiState.Error -> {
                        val exception = state.exception
                        LoadToonViewerBlock(exception, this).invoke(lifecycleScope)
                    }
                    else -> Unit
                }
            }
            .launchIn(lifecycleScope)
    }

    /**
     * Right check, then the downloaded file, then the license; on success the file is shown and
     * the view model moves to Loaded.
     */
    private suspend fun setupVolume(state: ViewerUiState.Loading) {
        val contentsNo = state.contentsNo
        val volumeNo = state.targetVolumeNo
        // A right-check result that does not match the target volume ends this run with no dialog;
        // a later Loading state starts a new one.
        if (!state.isRightCheckMatching(volumeNo)) return
        // Only Valid goes on. Each refusal shows its own message, and any other state gets the
        // default message.
        when (val right = state.rightCheckState) {
            is ViewerRightCheckState.Valid -> Unit
            is ViewerRightCheckState.PurchaseLimit -> return showErrorDialog(right.message)
            is ViewerRightCheckState.BlockedUserError -> return showErrorDialog(right.userMessage)
            is ViewerRightCheckState.NoRight -> return showErrorDialog(getString(R.string.viewer_expired_rights))
            else -> return showErrorDialog()
        }

        // The launch volume is registered before the download starts, so the predicate below can
        // pick out the result for this volume.
        downloadViewModel.setViewerLaunchVolumeNo(contentsNo, volumeNo)
        DrmDownloadService.startImmediateDownload(this, contentsNo, volumeNo)
        // Suspends until the first download state for volumeNo; only Completed carries a path, so
        // any other first state ends the load.
        val download = DownloadDrmFileFilterFlow(downloadViewModel.downloadUiState)
            .first(DownloadDrmFileViewerLaunchPredicate(volumeNo))
        val path = (download as? DrmDownloadUiState.Completed)?.downloadedPath
        // Reset before the branch, so the shared download state goes back to Idle on success and
        // on failure.
        downloadViewModel.updateToIdle()
        if (path == null) {
            showErrorDialog((download as? DrmDownloadUiState.DownloadFailure)?.errorMessage)
            viewerViewModel.onViewerLoadFailed()
            return
        }

        // The license is checked in offline-reader mode whenever there is no network connection.
        viewerViewModel.checkLicense(
            contentsNo = contentsNo,
            volumeNo = volumeNo,
            isOfflineReader = !networkStateChecker.isConnected(),
            forceReCheck = false,
            isReplacedDrmFile = false,
        )
        // Waits for the first non-null license state for this contentsNo and volumeNo; anything
        // other than Pass ends the load as failed.
        val license = CheckLicenseFilterFlow(viewerViewModel.licenseSetupStates.filterNotNull(), contentsNo, volumeNo).first()
        if (license !is ViewerSetupLicenseState.Pass) {
            showErrorDialog(getString(R.string.viewer_license_check_error))
            viewerViewModel.onViewerLoadFailed()
            return
        }

        try {
            // The DRM resolver and the file are created on the injected dispatcher, not on the
            // main thread.
            val file = withContext(coroutineDispatcher) {
                val resolver = PasooDRMFactory().createResolver(drmService.createDcfManager(path))
                RandomAccessComicFile(resolver.openFile(path))
            }
            // The old file is closed only after the new one has opened; if opening throws, the old
            // file stays open and referenced.
            runCatching { openedFile?.close() }
            openedFile = file
            // A new painter per volume, stamped with the volume number and the user id, or an
            // empty id when none is known.
            watermarkPainter = TraceMarkingPainter(volumeNo, viewerViewModel.userIdState.value.orEmpty(), ImageTypeMarking.BOOKS_COMIC)
            // A null contentsType is passed as an empty string.
            seriesToonViewerDecorator.setDirectionFromString(state.data.contentsType.orEmpty())
            seriesToonViewerDecorator.loadComic(file, comicResourceProvider) {
                seriesToonViewerDecorator.addEndView(fragmentCreator) {}
            }
            // Must run before updateToLoadedState: onVolumeLoaded reads readingStart when the
            // Loaded state arrives. It may wait on the user's answer to the continue dialog.
            readingStart = restoreReadPosition(state)
            viewerViewModel.updateToLoadedState()
        } catch (e: Exception) {
            // Any exception while opening or showing the file goes to LoadToonViewerBlock, and the
            // volume does not reach Loaded.
            LoadToonViewerBlock(e, this).invoke(lifecycleScope)
        }
    }

    /**
     * The volume's last read place (ViewerPostLoadingFlow); one read further on elsewhere
     * (RemoteHistory) is offered first and, declined, the volume starts at its first page. Pages are
     * saved as read places from here on (ViewerViewModel.saveReadPosition).
     */
    private suspend fun restoreReadPosition(state: ViewerUiState.Loading): ComicReadingStartPosition {
        // A one-element flow of this Loading state passes through ViewerPostLoadingFlow, and the
        // first non-null result gives the start position.
        val start = ViewerPostLoadingFlow(flowOf(state), viewerViewModel).filterNotNull().first().readingStartPosition
        // Example: RemoteHistory for volume 3 at page 12, declined, becomes NoHistory for volume 3
        // at page 0. onVolumeLoaded ignores page 0, so the volume opens at its start.
        val restored = if (start is ComicReadingStartPosition.RemoteHistory && !confirmMoveToLastReadPosition(start.lastReadDate)) {
            ComicReadingStartPosition.NoHistory(start.contentsNo, start.volumeNo, 0)
        } else {
            start
        }
        viewerViewModel.setRestoreReadRecordPosition(restored)
        return restored
    }

    /**
     * The coroutine resumes from whichever listener fires; the cancel listener covers back and
     * outside taps, so closing the dialog without a button still ends the wait.
     */
    private suspend fun confirmMoveToLastReadPosition(lastReadDate: Long): Boolean = suspendCancellableCoroutine { continuation ->
        val time = SimpleDateFormat(getString(R.string.viewer_continue_read_time), Locale.KOREA).format(lastReadDate)
        AlertDialog.Builder(this)
            .setTitle(R.string.viewer_continue_read_alert_title)
            .setMessage(getString(R.string.viewer_continue_read_alert, time))
            .setPositiveButton(R.string.yes, MoveToLastReadPositionConfirmPositiveListener(continuation))
            .setNegativeButton(R.string.no, MoveToLastReadPositionConfirmNegativeListener(continuation))
            .setOnCancelListener(MoveToLastReadPositionConfirmCancelListener(continuation))
            .create()
            .showDialogSafely()
    }

    private fun onVolumeLoaded(state: ViewerUiState.Loaded) {
        // The event view model gets the loaded state before the viewer type and progress below are
        // reported.
        eventViewModel.updateLoadedViewerUiState(state)
        settingsViewModel.setCurrentVolumeNo(state.volumeNo)
        // scrollViewYn picks scroll or slide for this volume; persistent = false is passed with
        // it.
        val type = if (state.data.scrollViewYn) ComicViewerType.SCROLL else ComicViewerType.SLIDE
        eventViewModel.updateViewerType(type, persistent = false)
        state.data.brazeEventList?.let { viewerBrazeEventDispatcher.dispatch(this, it) }
        // The block below picks where to scroll. Example: readingStart is volume 5 at page 8, a
        // volume 5 Loaded state arrives and uiEventState is null, so page 8 is used. If volume 6
        // loads instead, there is no position, and the viewer scrolls back to the top unless this
        // is the first setup.
        viewerViewModel.setResponsiveI2IData(state.contentsNo)
        // A saved page (after recreation) wins over the volume's last read place.
        val savedPosition = viewerViewModel.uiEventState.value
            ?: readingStart?.takeIf { it.volumeNo == state.volumeNo && it.pageNo > 0 }?.pageNo
        if (savedPosition != null) {
            // The listener receives the page, so the scroll waits for a layout pass of the viewer.
            binding.toonViewer.addOnLayoutChangeListener(
                OptimalWidthPaddingLayoutListener(binding.toonViewer, this, savedPosition)
            )
        } else if (!state.isFirstSetup) {
            seriesToonViewerDecorator.resetScroll()
        }
        // Progress is reported right away, not only on the first scroll.
        updateProgress()
        lifecycleScope.launch {
            // Suspends until the onboarding state is known, then shows onboarding only if it is
            // true.
            if (onboardingViewModel.onboardingShowingState.filterNotNull().first()) showOnboardingWhenResumed()
        }
    }

    /** Another volume opens at its own read place, not at the page saved for the one before. */
    private fun loadVolume(contentsNo: Int, volumeNo: Int) {
        // Cleared before the new load starts.
        viewerViewModel.clearReadPosition()
        viewerViewModel.loadContent(contentsNo, volumeNo)
    }

    private fun collectSettingEvents() {
        eventViewModel.sharedEventFlow
            .flowWithLifecycle(lifecycle, Lifecycle.State.STARTED)
            .onEach { event ->
                val loaded = viewerViewModel.viewerUiStateFlow.value as? ViewerUiState.Loaded
                // Each event reads the Loaded state at that moment; volume moves do nothing while
                // no volume is loaded.
                when (event) {
                    // Reload keeps the current volume; the continue-viewing events have no effect
                    // in this viewer.
                    ViewerSettingEvent.RefreshViewer -> viewerViewModel.reload()
                    ViewerSettingEvent.StartContinueViewingMode -> Unit
                    ViewerSettingEvent.StopContinueViewingMode -> Unit
                    is ViewerSettingEvent.ChangeViewerType -> applyViewerType(event.viewerType)
                    is ViewerSettingEvent.ChangeProgress -> seriesToonViewerDecorator.moveToItem(event.progress)
                    is ViewerSettingEvent.MoveVolume -> loaded?.let {
                        loadVolume(it.contentsNo, event.volume.volumeNo)
                    }
                    // A next or previous volume is opened only if the loaded data names one; the
                    // next-volume move also goes through runEndViewAction.
                    ViewerSettingEvent.MoveNextVolume -> loaded?.data?.volumes?.nextVolume?.let {
                        runEndViewAction { loadVolume(loaded.contentsNo, it.volumeNo) }
                    }
                    ViewerSettingEvent.MovePreviousVolume -> loaded?.data?.volumes?.preVolume?.let {
                        loadVolume(loaded.contentsNo, it.volumeNo)
                    }
                }
            }
            .launchIn(lifecycleScope)
        // The end view's next volume opens here; its concern change refreshes the viewer.
        endViewViewModel.volumeNextFlow
            .flowWithLifecycle(lifecycle, Lifecycle.State.STARTED)
            .onEach { volume ->
                (viewerViewModel.viewerUiStateFlow.value as? ViewerUiState.Loaded)?.let { loadVolume(it.contentsNo, volume.volumeNo) }
            }
            .launchIn(lifecycleScope)
        // Goes through the event view model, so it follows the same path as a RefreshViewer event.
        endViewViewModel.viewerRefreshFlow
            .flowWithLifecycle(lifecycle, Lifecycle.State.STARTED)
            .onEach { eventViewModel.refreshComicViewer() }
            .launchIn(lifecycleScope)
    }

    private fun collectSettings() {
        // The fold posture is passed to settings, which own the page-spread state combined further
        // down.
        bookFoldUnfoldedFlow()
            .flowWithLifecycle(lifecycle, Lifecycle.State.STARTED)
            .onEach { settingsViewModel.setBookFoldUnfolded(it) }
            .launchIn(lifecycleScope)
        // Example: SCROLL gives vertical taps whatever the section, and SLIDE gives vertical taps
        // only with the VERTICAL section. The end view follows scroll mode alone.
        combine(settingsViewModel.touchSection, ToolbarViewerTypeFlow(eventViewModel.bottomToolbarUiState)) { section, type ->
            section to type
        }
            .flowWithLifecycle(lifecycle, Lifecycle.State.STARTED)
            .onEach { (section, type) ->
                binding.gestureLayout.setVerticalMode(isVerticalTouchSection(type, section))
                endViewViewModel.setVerticalMode(type == ComicViewerType.SCROLL)
            }
            .launchIn(lifecycleScope)
        // Each transition change goes straight to the decorator.
        settingsViewModel.transitionType
            .flowWithLifecycle(lifecycle, Lifecycle.State.STARTED)
            .onEach { seriesToonViewerDecorator.setTransitionType(it) }
            .launchIn(lifecycleScope)
        settingsViewModel.useNightMode
            .flowWithLifecycle(lifecycle, Lifecycle.State.STARTED)
            .onEach { binding.foregroundNightMode.isVisible = it }
            .launchIn(lifecycleScope)
        // A null orientation leaves the current requestedOrientation as it is.
        settingsViewModel.screenOrientation
            .flowWithLifecycle(lifecycle, Lifecycle.State.STARTED)
            .onEach { orientation -> orientation?.let { requestedOrientation = it } }
            .launchIn(lifecycleScope)
        // The window attributes are reassigned, because changing the returned object alone does
        // not apply it.
        settingsViewModel.systemBrightnessAndBrightness
            .flowWithLifecycle(lifecycle, Lifecycle.State.STARTED)
            .onEach { (useSystem, brightness) ->
                window.attributes = window.attributes.apply {
                    // -1 hands the brightness back to the system setting.
                    screenBrightness = if (useSystem) -1f else brightness
                }
            }
            .launchIn(lifecycleScope)
        // A change in the toolbar's viewer type or in the page spread re-applies both together; no
        // type yet means nothing is applied.
        combine(
            ToolbarViewerTypeFlow(eventViewModel.bottomToolbarUiState),
            settingsViewModel.pageSpreadState,
        ) { type, spread -> type to spread }
            .flowWithLifecycle(lifecycle, Lifecycle.State.STARTED)
            .onEach { (type, spread) ->
                if (type != null) seriesToonViewerDecorator.applyViewerType(type, spread)
            }
            .launchIn(lifecycleScope)
        // Each popup emission passed by EndViewPopupFlow is marked as shown.
        viewerViewModel.popupOnEndViewUiState
            .flowWithLifecycle(lifecycle, Lifecycle.State.STARTED)
            .let { EndViewPopupFlow(it) }
            .onEach { viewerViewModel.setEndViewPopupShown() }
            .launchIn(lifecycleScope)
    }

    /**
     * Message collectors run only from STARTED, like the rest.
     */
    private fun collectMessages() {
        // The mission result is put into the compose view and then consumed at once;
        // onClickInViewerPushMessage clears the view again.
        viewerViewModel.contentsPassMissionEvents
            .flowWithLifecycle(lifecycle, Lifecycle.State.STARTED)
            .onEach { result ->
                binding.composePushMessage.setContent { ContentsPassMissionContent(result, this).invoke() }
                viewerViewModel.consumeContentsPassMission()
            }
            .launchIn(lifecycleScope)
        // The dialog appears only for event text that passes the predicate and only while the view
        // model still wants it shown; closing it records that it is no longer visible.
        viewerViewModel.dailyFreeParticipateEvents
            .flowWithLifecycle(lifecycle, Lifecycle.State.STARTED)
            .filter { CheckEventTextPredicate().invoke(it) && viewerViewModel.needToShowParticipateDailyFreeDialog() }
            .onEach { description ->
                // Shown once for the work.
                showDailyFreePromotionParticipateDialog(description) { viewerViewModel.setDailyFreeDialogVisible(false) }
            }
            .launchIn(lifecycleScope)
    }

    /**
     * Used by the ChangeViewerType event: it reads the current page spread once, whereas
     * collectSettings re-applies on every change.
     */
    private fun applyViewerType(type: ComicViewerType) {
        lifecycleScope.launch {
            seriesToonViewerDecorator.applyViewerType(type, settingsViewModel.pageSpreadState.first())
        }
    }

    /**
     * Returns false, leaving the gesture unhandled, before the decorator exists and for directions
     * not listed below.
     */
    private fun handleGesture(direction: GestureDirection): Boolean {
        if (!::seriesToonViewerDecorator.isInitialized) return false
        // In right-to-left books the horizontal meaning flips. Example: in RTL a tap on the right
        // edge goes to the previous page, and in LTR to the next page.
        val rtl = seriesToonViewerDecorator.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL
        when (direction) {
            GestureDirection.PAGE_EDGE_CENTER -> toggleSettings()
            GestureDirection.PAGE_EDGE_RIGHT, GestureDirection.PAGE_EDGE_BOTTOM ->
                if (rtl) seriesToonViewerDecorator.moveToPreviousItem() else seriesToonViewerDecorator.moveToNextItem()
            GestureDirection.PAGE_EDGE_LEFT, GestureDirection.PAGE_EDGE_TOP ->
                if (rtl) seriesToonViewerDecorator.moveToNextItem() else seriesToonViewerDecorator.moveToPreviousItem()
            else -> return false
        }
        return true
    }

    /**
     * Three cases: no fragment is added anew, a hidden one is shown, and a shown one is hidden.
     */
    private fun toggleSettings() {
        // The settings fragment removes itself at the end of its dismiss animation: it is added anew.
        val fragment = supportFragmentManager.findFragmentById(R.id.viewer_settings_container)
        // commit() rather than the commitNow() of onCreate, so the change runs after this call
        // returns.
        supportFragmentManager.beginTransaction().apply {
            when {
                fragment == null -> add(R.id.viewer_settings_container, ComicViewerSettingsFragment())
                fragment.isHidden -> show(fragment)
                else -> hide(fragment)
            }
        }.commit()
    }

    /**
     * Each scroll refreshes progress, the tap area above the end view, the saved read position (a
     * 0-based cut index) and the end and end-view flags.
     */
    private fun onViewerScrolled() {
        updateProgress()
        val decorator = seriesToonViewerDecorator
        binding.gestureLayout.touchAvailableHeight = decorator.bottomOffset
        viewerViewModel.saveReadPosition(decorator.currentCutIndex)
        viewerViewModel.updateDidFullyScrolled(decorator.isAtEnd)
        viewerViewModel.updateEndViewShow(decorator.isEndViewVisible())
    }

    private fun updateProgress() {
        val decorator = seriesToonViewerDecorator
        // The index is 0-based and the page shown is 1-based. Example: cut 0 of 40 items shows as
        // page 1 of 40.
        eventViewModel.updateProgress(totalPage = decorator.contentItemCount, currentPage = decorator.currentCutIndex + 1)
    }

    /**
     * Shows the error dialog (the default message when none is given); confirming closes the viewer.
     * A failed load (Error) can be tried again.
     */
    internal fun showErrorDialog(message: String? = null) {
        // No dialog once the activity is closing; the previous dialog is dismissed so only one is
        // shown.
        if (isFinishing) return
        errorDialog?.dismiss()
        errorDialog = AlertDialog.Builder(this)
            .setMessage(message ?: getString(R.string.viewer_default_fail_error_message))
            .setPositiveButton(R.string.confirm) { _, _ -> finish() }
            .setOnCancelListener { finish() }
            .apply {
                // Whether to offer retry is read once, when the dialog is built, not when the
                // button is pressed.
                if (viewerViewModel.viewerUiStateFlow.value is ViewerUiState.Error) {
                    setNegativeButton(R.string.network_retry) { _, _ -> retryLoad() }
                }
            }
            .create()
            .also { it.showDialogSafely() }
    }

    /**
     * With a volume open, retryLoadContent goes back to it; with none, a forced reload would skip the
     * right check, download and licence, so the volume loads anew from Pending.
     */
    private fun retryLoad() {
        // Only an Error state can be retried; any other state ignores the press.
        val failed = viewerViewModel.viewerUiStateFlow.value as? ViewerUiState.Error ?: return
        if (failed.currentVolumeNo != null) {
            viewerViewModel.retryLoadContent()
        } else {
            viewerViewModel.toPendingState()
            loadVolume(failed.contentsNo, failed.targetVolumeNo)
        }
    }

    /**
     * Lets the helpers given this activity show dialogs the same way the activity does.
     */
    internal fun showDialogSafely(dialog: Dialog) = dialog.showDialogSafely()

    /**
     * Shows the default error message, with retry offered only if the state is Error.
     */
    internal fun reportUnhandledError() {
        showErrorDialog()
    }

    /**
     * Null until setupVolume has built the painter for a volume.
     */
    internal fun provideWatermarkPainter(): WatermarkPainter? = watermarkPainter

    /**
     * A notification's target key is checked for the mission before the message view is cleared.
     */
    internal fun onClickInViewerPushMessage(message: InAppMessage) {
        message.notification?.targetKey?.let { viewerViewModel.checkContentsPassMissionPushReceived(it) }
        binding.composePushMessage.setContent {}
    }

    /**
     * The two intent keys are read by onCreate and onNewIntent. getSeriesToonViewerDecorator
     * throws if the decorator has not been set, as on the early finish in onCreate.
     */
    companion object {
        private const val EXTRA_CONTENTS_NO = "contentsNo"
        private const val EXTRA_VOLUME_NO = "volumeNo"

        internal fun getSeriesToonViewerDecorator(activity: ComicViewerActivity): SeriesToonViewerDecorator =
            activity.seriesToonViewerDecorator

        /** Screen width, height (dp) and orientation: the layout inputs of the page spread. */
        internal fun getLayoutTriple(activity: ComicViewerActivity, configuration: Configuration): Triple<Int, Int, Int> =
            Triple(configuration.screenWidthDp, configuration.screenHeightDp, configuration.orientation)
    }
}

/** Taps turn pages at the top and bottom in scroll mode and with the vertical touch section, else at the left and right. */
internal fun isVerticalTouchSection(viewerType: ComicViewerType?, touchSection: ComicViewerTouchSection): Boolean =
    viewerType == ComicViewerType.SCROLL || touchSection == ComicViewerTouchSection.VERTICAL
