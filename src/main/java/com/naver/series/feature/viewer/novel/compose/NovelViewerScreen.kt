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
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.cymenix.android.compose.epubreader.EPubViewerCallbacks
import com.cymenix.android.compose.epubreader.EPubViewerConfig
import com.cymenix.android.compose.epubreader.EPubViewerState
import com.cymenix.android.compose.epubreader.WebtoonEPubViewer
import com.cymenix.android.compose.epubreader.model.WebtoonEPubContentsFile
import com.cymenix.android.compose.epubreader.model.WebtoonEPubLayout
import com.cymenix.android.compose.epubreader.rememberEPubViewerState
import com.naver.series.domain.model.viewer.novel.NovelViewerPromptState
import com.naver.series.domain.model.viewer.novel.NovelViewerSelectedSettings
import com.naver.series.domain.model.viewer.novel.WebtoonTTSModelFileUpdateInfoItem
import com.naver.series.domain.model.viewer.novel.scrap.NovelViewerPageState
import com.naver.series.feature.viewer.novel.activity.NovelViewerActivity
import com.naver.series.feature.viewer.novel.activity.loadDrmFile
import com.naver.series.feature.viewer.novel.adapter.ComposeEPubReaderTTSAdapter
import com.naver.series.feature.viewer.novel.compose.endview.EndViewCallbacks
import com.naver.series.feature.viewer.novel.viewmodel.NovelViewerSettingsViewModel
import com.naver.series.feature.viewer.novel.viewmodel.NovelViewerTTSViewModel
import com.naver.series.feature.viewer.novel.viewmodel.NovelViewerViewModel
import com.naver.series.navigator.FragmentCreator
import java.io.RandomAccessFile
import kotlinx.coroutines.flow.filterIsInstance

/**
 * The EPUB viewer screen: opens the DRM file of the volume the view model shows and renders it
 * with the reader, in the layout and tap mode the settings choose. Until the volume and its file
 * are ready a progress indicator is shown. Reader events go out through the callbacks.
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
    val activity = LocalContext.current as NovelViewerActivity
    val uiState by vm.uiStateFlow.collectAsStateWithLifecycle()
    val settings by settingsViewModel.selectedSettingsFlow.collectAsStateWithLifecycle()
    val ttsState = rememberUpdatedState<Any>(ttsUiState() ?: Unit)

    BackHandler(onBack = onBackPressed)

    // The file of the shown volume, keyed by (contentsNo, volumeNo); the previous one is closed
    // when another volume is opened and when the screen leaves the composition.
    val loadedFile = remember { mutableStateOf<Pair<Pair<Int, Int>, RandomAccessFile?>?>(null) }
    val volumeKey = uiState?.let { it.contentsNo to it.volumeNo }
    LaunchedEffect(volumeKey) {
        if (volumeKey != null && loadedFile.value?.first != volumeKey) {
            loadedFile.value?.second?.close()
            loadedFile.value = volumeKey to activity.loadDrmFile(ttsState)
        }
    }
    DisposableEffect(Unit) {
        onDispose { loadedFile.value?.second?.close() }
    }

    val success = uiState
    val file = loadedFile.value?.takeIf { it.first == volumeKey }?.second
    if (success == null || file == null) {
        Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
            CircularProgressIndicator()
        }
        return
    }

    val viewerState = rememberEPubViewerState()
    // Commands of the view model (moves, bookmarks, reading notes, prompt mode) are applied to the
    // reader.
    val commandScope = rememberCoroutineScope()
    val currentViewerState = rememberUpdatedState<EPubViewerState?>(viewerState)
    val selectionFlag = remember { mutableStateOf(false) }
    LaunchedEffect(vm) {
        vm.bookmarkFlow
            .filterIsInstance<NovelViewerViewModel.ViewerCommand>()
            .collect(ViewerCommandCollector(commandScope, onTtsPromptStateChanged, currentViewerState, selectionFlag))
    }
    val initialLocation = remember(volumeKey) { NovelViewerInitialLocationResolver.resolve(success.lastReadLocation) }
    val ttsAdapter = remember(volumeKey) { ComposeEPubReaderTTSAdapter(getCurrentCfi = { viewerState.cfi.orEmpty() }) }
    DisposableEffect(ttsAdapter) {
        onAddTtsListener(ttsAdapter)
        onDispose {
            ttsAdapter.release()
            onClearTtsListeners()
        }
    }
    LaunchedEffect(success.pageState) {
        success.pageState?.let(onPageChanged)
    }

    val config = EPubViewerConfig(
        contentsFile = WebtoonEPubContentsFile.JavaRandomAccessFile(file),
        _initialCfi = initialLocation.location,
        layout = if (settings?.viewerType == NovelViewerSelectedSettings.ViewerType.SCROLL) WebtoonEPubLayout.SCROLL else WebtoonEPubLayout.PAGE,
        pageTap = settings?.touchSection?.toPageTap(),
    )
    WebtoonEPubViewer(
        modifier = Modifier.fillMaxSize(),
        state = viewerState,
        config = config,
        callbacks = EPubViewerCallbacks(
            onClick = { settingsViewModel.showSettings() },
            onZoomIn = { settingsViewModel.increaseFontLevel() },
            onZoomOut = { settingsViewModel.decreaseFontLevel() },
            onAutoReadPageEnd = onTtsEnded,
            onPageShowingRateChanged = { rate -> onPageShowingRateUpdated(listOf(rate, 1f - rate)) },
        ),
    )
}
