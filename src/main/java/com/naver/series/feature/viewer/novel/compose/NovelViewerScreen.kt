/*
 * Hosts the EPUB reading screen and wires the view models, the hosting activity and the reader
 * widget together. The view model's state yields a (contentsNo, volumeNo) key, and the activity
 * opens that volume's file. The file and the chosen settings form the reader config. The reader's
 * position, notes and menu actions flow back out through snapshot flows and callbacks, while view
 * model commands and TTS sentences flow into the reader. TTS bars, sheets and model-download
 * dialogs are drawn over the reader in the same Box. A helper reports the volume's loading dialog
 * as shown, hidden or dismissed, and String.field pulls single values out of data-class text.
 */
package com.naver.series.feature.viewer.novel.compose

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.cymenix.android.compose.epubreader.EPubViewerCallbacks
import com.cymenix.android.compose.epubreader.EPubViewerState
import com.cymenix.android.compose.epubreader.ScrapChangeAction
import com.cymenix.android.compose.epubreader.WebtoonEPubViewer
import com.cymenix.android.compose.epubreader.core.contextmenu.ContextMenuItemType
import com.cymenix.android.compose.epubreader.model.WebtoonEPubColor
import com.cymenix.android.compose.epubreader.model.WebtoonEPubContentsFile
import com.cymenix.android.compose.epubreader.model.WebtoonEPubLayout
import com.cymenix.android.compose.epubreader.model.WebtoonEPubPrompterType
import com.cymenix.android.compose.epubreader.model.WebtoonEPubScrap
import com.cymenix.android.compose.epubreader.rememberEPubViewerState
import com.naver.series.domain.model.viewer.novel.NovelViewerPromptState
import com.naver.series.domain.model.viewer.novel.WebtoonTTSModelFileUpdateInfoItem
import com.naver.series.domain.model.viewer.novel.scrap.NovelViewerPageState
import com.naver.series.domain.model.viewer.novel.tts.WebtoonTTSDownloadState
import com.naver.series.feature.viewer.common.end.model.EndViewSectionUiState
import com.naver.series.feature.viewer.novel.activity.NovelViewerActivity
import com.naver.series.feature.viewer.novel.adapter.ComposeEPubReaderTTSAdapter
import com.naver.series.feature.viewer.novel.compose.endview.EndViewCallbacks
import com.naver.series.feature.viewer.novel.compose.endview.NovelEndViewScreen
import com.naver.series.feature.viewer.novel.compose.tts.TTSSettingsScreen
import com.naver.series.feature.viewer.novel.compose.tts.TTSSettingsScreenProperties
import com.naver.series.feature.viewer.novel.compose.tts.TTSSpeedSelectionBottomSheet
import com.naver.series.feature.viewer.novel.compose.tts.TTSTimerCancelAlert
import com.naver.series.feature.viewer.novel.compose.tts.TTSTimerSettingBottomSheet
import com.naver.series.feature.viewer.novel.compose.tts.TTSVoiceSelectionBottomSheet
import com.naver.series.feature.viewer.novel.compose.tts.WebtoonTTSDownloadDialog
import com.naver.series.feature.viewer.novel.compose.tts.WebtoonTTSDownloadProgressScreen
import com.naver.series.feature.viewer.novel.compose.tts.toTTSModelProperties
import com.naver.series.feature.viewer.novel.mapper.toEPubScrapList
import com.naver.series.feature.viewer.novel.service.NovelViewerTTSService
import com.naver.series.feature.viewer.novel.viewmodel.NovelViewerSettingsViewModel
import com.naver.series.feature.viewer.novel.viewmodel.NovelViewerTTSViewModel
import com.naver.series.feature.viewer.novel.viewmodel.NovelViewerViewModel
import com.naver.series.feature.viewer.novel.viewmodel.uistate.NovelViewerUiState
import com.naver.series.navigator.FragmentCreator
import java.io.RandomAccessFile
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map

/**
 * The EPUB viewer screen: opens the DRM file of the volume the view model shows and renders it
 * with the reader, in the layout and tap mode the settings choose. Until the volume and its file
 * are ready a progress indicator is shown. Reader events (page, end view, reading notes, the
 * selection menu) go out through the callbacks. While TTS runs, its bars ([TTSSettingsScreen])
 * take the place of the read-mode settings.
 */
@Composable
internal fun NovelViewerScreen(
    vm: NovelViewerViewModel,
    settingsViewModel: NovelViewerSettingsViewModel,
    fragmentCreator: FragmentCreator,
    onBackPressed: () -> Unit,
    onPageChanged: (NovelViewerPageState) -> Unit,
    onRetryRequested: () -> Unit,
    onSimpleViewerClicked: () -> Unit,
    onShowPageRequested: (chapterId: Int, contentId: Int) -> Unit,
    onHideDialogRequested: (chapterId: Int, contentId: Int) -> Unit,
    onDismissDialogRequested: (chapterId: Int, contentId: Int) -> Unit,
    onResetViewerRequested: () -> Unit,
    onParagraphSelected: (String) -> Unit,
    onPlayTtsRequested: (String) -> Unit,
    onTtsEnded: () -> Unit,
    onTtsPromptStateChanged: (NovelViewerPromptState) -> Unit,
    onHighlighted: (cfi: String, content: String) -> Unit,
    onMemoed: (cfi: String, content: String) -> Unit,
    onScrapAdded: (List<*>) -> Unit,
    onScrapDeleted: (List<*>) -> Unit,
    onShared: (cfi: String, contentId: String?, content: String) -> Unit,
    onAddTtsListener: (ComposeEPubReaderTTSAdapter) -> Unit,
    onClearTtsListeners: () -> Unit,
    onEndViewVisibilityChanged: (isShowing: Boolean, chapterId: Int?, contentId: Int?) -> Unit,
    endViewCallbacks: EndViewCallbacks,
    ttsViewModel: NovelViewerTTSViewModel,
    onKeepScreenOnChanged: (Boolean) -> Unit,
    ttsUiState: () -> NovelViewerTTSViewModel.UiState?,
    onPageShowingRateUpdated: (List<Float>) -> Unit,
    onWebtoonTTSDownloadError: (Throwable) -> Unit,
    onWebtoonTTSDownloadStart: (WebtoonTTSModelFileUpdateInfoItem, Boolean) -> Unit,
    onWebtoonTTSDownloadCancel: () -> Unit,
) {
    // The cast throws ClassCastException unless the composition's context is a
    // NovelViewerActivity, because loading, page-state updates and colours all go through that
    // activity.
    val activity = LocalContext.current as NovelViewerActivity
    val uiState by vm.uiStateFlow.collectAsStateWithLifecycle()
    val settings by settingsViewModel.selectedSettingsFlow.collectAsStateWithLifecycle()
    val themeType by settingsViewModel.themeTypeFlow.collectAsStateWithLifecycle()
    val isLandscape = LocalConfiguration.current.orientation == android.content.res.Configuration.ORIENTATION_LANDSCAPE
    // Handed to loadContent as a State, so the activity can read whichever TTS state is current
    // when it looks, rather than the one at launch. A null TTS state is stored as Unit.
    val ttsState = rememberUpdatedState<Any>(ttsUiState() ?: Unit)

    BackHandler(onBack = onBackPressed)

    // The file of the shown volume, keyed by (contentsNo, volumeNo); the previous one is closed
    // when another volume is opened and when the screen leaves the composition, and a file whose
    // load ends after another volume was asked for is closed at once.
    val loadedFile = remember { mutableStateOf<Pair<*, RandomAccessFile?>?>(null) }
    // The key is null until the view model has state, and pair equality means a recomposition with
    // the same volume never counts as a new one.
    val volumeKey = uiState?.let { it.contentsNo to it.volumeNo }
    // Read inside the load callback, which can run after later recompositions, so it must hold the
    // newest key rather than the one captured at launch.
    val currentVolumeKey by rememberUpdatedState(volumeKey)
    LaunchedEffect(volumeKey) {
        // The file is reopened only when the held file belongs to a different key, so a restart
        // for the same volume keeps the open file.
        if (volumeKey != null && loadedFile.value?.first != volumeKey) {
            // The old file is closed and the holder cleared before the new load starts, so the
            // progress indicator shows instead of the previous volume's content.
            loadedFile.value?.second?.close()
            loadedFile.value = null
            activity.loadContent(volumeKey.first, volumeKey.second, ttsState) {
                // Example: (1, 1) is loading when (1, 2) is requested. When (1, 1) finishes,
                // currentVolumeKey is (1, 2), so that file is closed, and only the (1, 2) result
                // is stored.
                if (currentVolumeKey == volumeKey) loadedFile.value = volumeKey to it else it.close()
            }
        }
    }
    // The state holder itself is passed, not its value, so disposal sees whichever file is held at
    // that moment.
    DisposableEffect(Unit) { NovelViewerLoadedFileDisposable(loadedFile) }

    // Only the TTSRunning variant counts as running. Any other variant, or null, leaves the
    // read-mode UI in place.
    val ttsRunning = ttsUiState() as? NovelViewerTTSViewModel.UiState.TTSRunning
    val webtoonDownload by ttsViewModel.webtoonDownloadState.collectAsStateWithLifecycle()

    Box(modifier = Modifier.fillMaxSize()) {
        val success = uiState
        // A held file is used only if its key matches the current volume, which covers the window
        // between a key change and the effect clearing the holder.
        val file = loadedFile.value?.takeIf { it.first == volumeKey }?.second
        val selected = settings
        // Any missing piece shows the spinner and removes the whole reader subtree. Everything
        // remembered below, including the reader state, is therefore recreated for each volume.
        if (success == null || file == null || selected == null) {
            CircularProgressIndicator(modifier = Modifier.align(Alignment.Center))
        } else {
            val viewerState = rememberEPubViewerState()
            // Commands of the view model (moves, bookmarks, reading notes, prompt mode) are applied to the
            // reader.
            val commandScope = rememberCoroutineScope()
            // The collector gets the holder rather than the value, so it always applies commands
            // to the current reader state.
            val currentViewerState = rememberUpdatedState<EPubViewerState?>(viewerState)
            val selectionFlag = remember { mutableStateOf(false) }
            // Keyed on the view model instance, so collection restarts only if the view model
            // changes. Emissions of bookmarkFlow that are not ViewerCommands are discarded.
            LaunchedEffect(vm) {
                vm.bookmarkFlow
                    .filterIsInstance<NovelViewerViewModel.ViewerCommand>()
                    .collect(ViewerCommandCollector(commandScope, onTtsPromptStateChanged, currentViewerState, selectionFlag))
            }
            // Remembered per volume, so the saved place is resolved once when a volume opens, and
            // later updates to lastReadLocation do not move the reader.
            val initialLocation = remember(volumeKey) { NovelViewerInitialLocationResolver.resolve(success.lastReadLocation) }
            // A change of the viewer type (page <-> scroll) rebuilds the reader in the other layout, which
            // reopens at the place shown before the change.
            var layoutChangeCfi by remember(volumeKey) { mutableStateOf<String?>(null) }
            // Only a real change of viewer type, where old differs from new, stores the current
            // cfi. That cfi then takes precedence over the initial location in the config.
            LaunchedEffect(viewerState) {
                settingsViewModel.viewerTypeEventFlow.collectEvent { event ->
                    if (event.item.old != event.item.new) layoutChangeCfi = viewerState.cfi
                }
            }
            // One adapter per volume. Its cfi lambda reads the reader state each time it is
            // called, so it always sees the latest place, with an empty string while the reader
            // has none.
            val ttsAdapter = remember(volumeKey) { ComposeEPubReaderTTSAdapter(getCurrentCfi = { viewerState.cfi.orEmpty() }) }
            val clearTtsListeners = rememberUpdatedState(onClearTtsListeners)
            // The adapter is registered when it is created. On disposal the latest
            // onClearTtsListeners is used, because the callback is read through
            // rememberUpdatedState.
            DisposableEffect(ttsAdapter) {
                onAddTtsListener(ttsAdapter)
                NovelViewerTtsDisposable(ttsAdapter, clearTtsListeners)
            }
            // The sentence the TTS service speaks is highlighted in the reader.
            LaunchedEffect(ttsAdapter) {
                // A null sentence means nothing is being spoken, so any previous speech highlight
                // is removed.
                ttsAdapter.sentenceFlow.collect { sentence ->
                    if (sentence == null) {
                        viewerState.clearSpeechHighlight()
                    } else {
                        // Offsets are relative to the whole text node. For example, slicedOffset
                        // 120 and range 5..9 give start 125, and count 5 gives highlight(125,
                        // 130).
                        val start = sentence.slicedOffset + sentence.range.first
                        viewerState.highlight(start, start + sentence.range.count(), sentence.originalTextNode, isTts = true)
                    }
                }
            }
            // The reader's place goes to the view models as a page state.
            val pageStateCallback = rememberUpdatedState<(NovelViewerPageState) -> Unit> { state ->
                activity.updatePageState(state)
                // The activity is updated first and the caller second, so the activity already
                // holds the new state when onPageChanged runs.
                onPageChanged(state)
            }
            // Lets the page-state collector read the current volume's ui state, even though this
            // effect is keyed only on the reader state.
            val currentUiState = rememberUpdatedState<NovelViewerUiState?>(success)
            LaunchedEffect(viewerState) {
                // Every reader field read here, and the settings' viewer type, is tracked, so any
                // change produces a new snapshot. Consecutive equal snapshots are dropped by
                // distinctUntilChanged. nbooksUri is always null, and bookmarks are the left-page
                // cfis followed by the right-page cfis.
                snapshotFlow {
                    PageStateSnapshot(
                        cfi = viewerState.cfi,
                        nbooksUri = null,
                        progress = viewerState.progress,
                        isLastPage = viewerState.isViewerEndEnabled,
                        page = viewerState.currentPageIndex,
                        endCfi = viewerState.rightPageCfi,
                        bookmarks = viewerState.leftPageCfis + viewerState.rightPageCfis,
                        viewerType = settings?.viewerType,
                        hasPageBookmark = viewerState.isSinglePageBookmarked,
                        leftPageBookmarkCfis = viewerState.leftPageCfis,
                        rightPageBookmarkCfis = viewerState.rightPageCfis,
                    )
                }.distinctUntilChanged().collect(NovelViewerSnapshotFilterCollector(PageStateCollector(pageStateCallback, currentUiState)))
            }
            // The read place is saved whenever the viewer leaves the foreground.
            val lifecycleOwner = LocalLifecycleOwner.current
            DisposableEffect(lifecycleOwner) {
                // On pause, the page state the view model holds at that moment is saved as a
                // non-automatic save. Nothing is saved when it has no page state yet.
                val observer = LifecycleEventObserver { _, event ->
                    if (event == Lifecycle.Event.ON_PAUSE) vm.uiState.value.pageState?.let { vm.saveReadLocation(it.cfi, it.nbooksUri, isAuto = false) }
                }
                lifecycleOwner.lifecycle.addObserver(observer)
                // Keyed on the lifecycle owner, so a new owner gets a fresh observer. The owner
                // and observer are handed to the disposable together.
                NovelViewerLifecycleDisposable(lifecycleOwner, observer)
            }
            // Also runs on first composition, so the initial end-view state, usually false, is
            // reported once before any change.
            LaunchedEffect(viewerState.isViewerEndEnabled) {
                onEndViewVisibilityChanged(viewerState.isViewerEndEnabled, success.contentsNo, success.volumeNo)
            }
            // Given the volume numbers as chapter and content ids, matching the callbacks'
            // parameters.
            NovelViewerPromptDialogEffects(viewerState, success.contentsNo, success.volumeNo, onShowPageRequested, onHideDialogRequested, onDismissDialogRequested)
            // Every reading note the reader has held: it reports a change as text
            // (ScrapChangeInfo(action=..., scraps=[...])), and the changed notes are those whose text it holds.
            val seenScraps = remember(viewerState) { mutableSetOf<WebtoonEPubScrap>() }
            LaunchedEffect(viewerState) {
                // The set only grows and drops equal duplicates, and it is remembered per reader
                // state, so it restarts with each reader.
                snapshotFlow { viewerState.scraps }.collect { seenScraps += it }
            }
            // The volume's saved notes (those of the note lists) are set on the reader once it has loaded the
            // volume, and again whenever they change.
            LaunchedEffect(viewerState) {
                // combine emits only after both sources have a value. Notes arriving before the
                // reader has loaded are held until contentsKey is non-null. After that, a new
                // contentsKey or a distinct notes list sends the latest notes again.
                combine(snapshotFlow { viewerState.contentsKey }.filterNotNull(), vm.uiState.map { it.scraps }.filterNotNull().distinctUntilChanged()) { _, scraps -> scraps }
                    .collect { viewerState.sendSetScraps(it.toEPubScrapList()) }
            }
            // A note the view model failed to save is taken off the reader again, one it failed to delete put back.
            val rollbackViewerState = rememberUpdatedState(viewerState)
            LaunchedEffect(viewerState) {
                // The rollback gets the holder, so an event arriving later still acts on the
                // current reader state.
                vm.scrapEvents.collectEvent { handleScrapRollback(rollbackViewerState, vm, it) }
            }
            // A null item list yields no sections, and entries that are not EndViewSectionUiState
            // are discarded.
            val endSections = success.endViewItems.orEmpty().filterIsInstance<EndViewSectionUiState>().toImmutableList()
            // The page and scroll layouts both build this same end view. isConcern comes from the
            // first MetaSection, or is false when there is none, and the reload callback is
            // replaced with onRetryRequested.
            val endView: @Composable () -> Unit = {
                NovelEndViewScreen(
                    sections = endSections,
                    episodeTitle = success.contentsSubtitle.orEmpty(),
                    contentsNo = success.contentsNo,
                    isConcern = endSections.filterIsInstance<EndViewSectionUiState.MetaSection>().firstOrNull()?.isConcern ?: false,
                    videoAdAutoPlayBehavior = null,
                    callbacks = endViewCallbacks.copy(onClickReloadNetwork = onRetryRequested),
                )
            }

            // The chosen settings and the theme's colours reach the reader through its config.
            val color = remember(themeType) { themeType?.let(activity::epubColorOf) ?: WebtoonEPubColor() }
            // One contents file per opened file: the reader reloads its contents when this changes, not
            // when a setting does.
            val contentsFile = remember(file) { WebtoonEPubContentsFile.JavaRandomAccessFile(file) }
            // Rebuilt on every composition from the current settings. The start place is
            // layoutChangeCfi when a viewer-type change set it, otherwise the resolved saved
            // location.
            val config = selected.toEPubViewerConfig(
                contentsFile = contentsFile,
                initialCfi = layoutChangeCfi ?: initialLocation.location,
                color = color,
                isLandscape = isLandscape,
            )
            // A tap opens the settings, and zooming steps the font level. A showing rate r is
            // reported as [r, 1 - r], so 0.3 becomes [0.3, 0.7]. For a note change, the reader's
            // current notes are added to the seen set first, so a note added just now can be
            // matched. Notes whose text appears in the change text are reported as deleted when it
            // names REMOVE, and as added otherwise.
            WebtoonEPubViewer(
                modifier = Modifier.fillMaxSize(),
                state = viewerState,
                config = config,
                callbacks = EPubViewerCallbacks(
                    pageBuildViewerEnd = { endView() },
                    scrollBuildViewerEnd = { endView() },
                    onClick = { settingsViewModel.showSettings() },
                    onZoomIn = { settingsViewModel.increaseFontLevel() },
                    onZoomOut = { settingsViewModel.decreaseFontLevel() },
                    onAutoReadPageEnd = onTtsEnded,
                    onPageShowingRateChanged = { rate -> onPageShowingRateUpdated(listOf(rate, 1f - rate)) },
                    onScrapChanged = { info ->
                        seenScraps += viewerState.currentScraps()
                        val changed = seenScraps.filter { info.contains(it.toString()) }
                        if (info.contains("action=${ScrapChangeAction.REMOVE}")) onScrapDeleted(changed) else onScrapAdded(changed)
                    },
                    // The menu item's name and the selection as text (WebtoonEPubSelectionChange(..., cfi=...,
                    // nbooksUri=..., text=..., rects=..., overlappedScraps=...)).
                    onContextMenuItemClick = { item, selection ->
                        val cfi = selection.field("cfi", "nbooksUri").orEmpty()
                        val text = selection.field("text", "rects").orEmpty()
                        when (ContextMenuItemType.valueOf(item)) {
                            // Highlight and Memo pass the selection's cfi and text, and either can
                            // be empty when its field is missing.
                            ContextMenuItemType.Highlight -> onHighlighted(cfi, text)
                            ContextMenuItemType.Memo -> onMemoed(cfi, text)
                            // The nbooksUri field is passed as is, so it may be null.
                            ContextMenuItemType.Share -> onShared(cfi, selection.field("nbooksUri", "text"), text)
                            // The TTS service is started before the paragraph is handed over.
                            ContextMenuItemType.Listen -> {
                                NovelViewerTTSService.startService(activity)
                                onParagraphSelected(cfi)
                            }
                            ContextMenuItemType.AutoScroll -> onPlayTtsRequested(cfi)
                            // Deletes every note of the reader whose text appears in the selection
                            // text, which lists the notes the selection overlaps.
                            ContextMenuItemType.Delete -> viewerState.sendRemoveScraps(viewerState.currentScraps().filter { selection.contains(it.toString()) })
                        }
                    },
                ),
            )
        }

        // While TTS runs, its bars take the place of the read-mode settings.
        LaunchedEffect(ttsRunning != null) {
            // Keyed on the running flag, so it fires only on a transition, and it dismisses the
            // settings only when TTS starts.
            if (ttsRunning != null) settingsViewModel.dismissSettings()
        }
        if (ttsRunning != null) {
            // These flags live inside the running branch, so they reset to false when TTS stops
            // and the branch leaves the composition.
            var timerCancelShowing by remember { mutableStateOf(false) }
            var voiceSheetShowing by remember { mutableStateOf(false) }
            var speedSheetShowing by remember { mutableStateOf(false) }
            var timerSheetShowing by remember { mutableStateOf(false) }
            // The play/pause click reports whether TTS is playing now: true pauses it, and false
            // resumes it.
            TTSSettingsScreen(
                properties = TTSSettingsScreenProperties(
                    title = ttsRunning.title,
                    bottomBarProperties = ttsRunning.toTTSModelProperties(
                        voiceDisplayName = ttsRunning.selectedVoice?.displayName.orEmpty(),
                        onPlayPauseClick = { playing -> if (playing) ttsViewModel.pause() else ttsViewModel.resume() },
                        onPreviousSentenceClick = ttsViewModel::movePreviousSentence,
                        onNextSentenceClick = ttsViewModel::moveNextSentence,
                        onVoiceSettingClick = { voiceSheetShowing = true },
                        onSpeedSettingClick = { speedSheetShowing = true },
                        onTimerSettingClick = { timerSheetShowing = true },
                        onTimerCancelClick = { timerCancelShowing = true },
                        onHelpClick = ttsViewModel::showTTSHelpInAppBrowser,
                        onCloseClick = ttsViewModel::releaseTTS,
                    ),
                    onSettingsVisibilityChange = onKeepScreenOnChanged,
                ),
            )
            // Always composed, and shown by its flag. Confirming closes the alert first and then
            // clears the timer.
            TTSTimerCancelAlert(
                show = timerCancelShowing,
                onConfirm = {
                    timerCancelShowing = false
                    ttsViewModel.clearTimer()
                },
                onDismiss = { timerCancelShowing = false },
            )
            if (voiceSheetShowing) {
                TTSVoiceSelectionBottomSheet(
                    voice = ttsRunning.selectedVoice,
                    selectableVoices = ttsRunning.selectableVoices,
                    onVoiceSelected = ttsViewModel::changeVoice,
                    onDismissRequest = { voiceSheetShowing = false },
                    onClickClientLogEvent = {},
                )
            }
            if (speedSheetShowing) {
                // A null speed is ignored.
                TTSSpeedSelectionBottomSheet(
                    selectedSpeed = ttsRunning.selectedSpeed,
                    // the engine takes the speed, and the settings keep it
                    onSpeedSelected = { speed -> speed?.let { ttsViewModel.changeSpeed(it); settingsViewModel.changeTTSSpeed(it) } },
                    onDismissRequest = { speedSheetShowing = false },
                    onClickClientLogEvent = {},
                )
            }
            // Composed while TTS runs, with visibility controlled by its flag. The chosen timer's
            // hours and minutes go to the TTS view model.
            TTSTimerSettingBottomSheet(
                isVisible = timerSheetShowing,
                onTimerSet = { timer -> ttsViewModel.setTimer(timer.hours, timer.minutes) },
                onDismissRequest = { timerSheetShowing = false },
            )
        }
        // Drawn last in the Box, so download progress and dialogs cover the reader. They appear
        // whether or not a volume is loaded.
        when (val download = webtoonDownload) {
            is WebtoonTTSDownloadState.Downloading ->
                WebtoonTTSDownloadProgressScreen(download.percentage, download.totalSize, onCancel = onWebtoonTTSDownloadCancel)
            is WebtoonTTSDownloadState.Failed -> LaunchedEffect(download) {
                // Keyed on the failed state, so each failure is reported once and then cleared,
                // letting the state move on.
                onWebtoonTTSDownloadError(download.error)
                // Cleared right after reporting, so the same error is not reported again.
                ttsViewModel.clearWebtoonTTSDownloadError()
            }
            // The model download the TTS start, a voice or an update asks for: downloaded, or skipped.
            is WebtoonTTSDownloadState.DownloadConfirmation ->
                WebtoonTTSDownloadDialog(onDismiss = ttsViewModel::playWithoutDownload, onClickDownload = { onWebtoonTTSDownloadStart(download.downloadFile, false) })
            is WebtoonTTSDownloadState.VoiceDownloadRequired ->
                WebtoonTTSDownloadDialog(onDismiss = ttsViewModel::playWithoutDownload, onClickDownload = { onWebtoonTTSDownloadStart(download.downloadFile, false) })
            is WebtoonTTSDownloadState.UpdateRequired ->
                WebtoonTTSDownloadDialog(onDismiss = ttsViewModel::playWithoutDownload, onClickDownload = { onWebtoonTTSDownloadStart(download.updateFile, true) })
            else -> Unit
        }
    }
}

/**
 * The loading dialog of a volume: once the reader has loaded the volume, its page is shown (the
 * prompt reading a volume was opened for resumes) or else the dialog is hidden; it is dismissed
 * when the volume leaves the screen.
 */
@Composable
private fun NovelViewerPromptDialogEffects(
    viewerState: EPubViewerState,
    contentsNo: Int,
    volumeNo: Int,
    onShowPageRequested: (chapterId: Int, contentId: Int) -> Unit,
    onHideDialogRequested: (chapterId: Int, contentId: Int) -> Unit,
    onDismissDialogRequested: (chapterId: Int, contentId: Int) -> Unit,
) {
    // The cast has the same precondition as the screen's: the context must be a
    // NovelViewerActivity.
    val activity = LocalContext.current as NovelViewerActivity
    // Nothing happens until the reader has loaded. Then the page is shown if the activity's prompt
    // state is PLAYING, and the dialog is hidden otherwise.
    LaunchedEffect(viewerState.isContentLoaded) {
        if (!viewerState.isContentLoaded) return@LaunchedEffect
        if (activity.ttsPromptState == NovelViewerPromptState.PLAYING) onShowPageRequested(contentsNo, volumeNo) else onHideDialogRequested(contentsNo, volumeNo)
    }
    val onDismiss = rememberUpdatedState(onDismissDialogRequested)
    // Keyed on the volume numbers, so dispose runs with the old volume's numbers when the volume
    // changes and when this leaves the composition. It calls the latest dismiss callback.
    DisposableEffect(contentsNo, volumeNo) {
        onDispose { onDismiss.value(contentsNo, volumeNo) }
    }
}

/** The value of [name] in a data class's text, up to the field [next]; null when absent or "null". */
private fun String.field(name: String, next: String): String? =
    substringAfter("$name=", "").substringBefore(", $next=").takeIf { it.isNotEmpty() && it != "null" }
