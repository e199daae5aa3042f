/*
 * Connects the Compose novel viewer screen to its hosting activity. Content collects the TTS view
 * model state, then passes it to NovelViewerScreen together with the viewer and settings view
 * models and callbacks that send each screen event back to the activity, its view models or the
 * TTS binder. The three content handlers (show page, hide dialog, dismiss dialog) each call
 * applyContents first and stop if it returns false, and only then change shared activity state
 * such as ttsPromptState and isPromptDialogShowing. Highlight and memo requests are refused while
 * reading notes are syncing or when the selection is longer than 300 characters. Suspending work,
 * such as loading TTS text and adding or deleting scraps, is launched on the activity's
 * lifecycleScope.
 */
package com.naver.series.feature.viewer.novel.activity

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.naver.series.common.ui.extension.setStatusBarVisible
import com.naver.series.core.nstat.NdsEventLogger
import com.naver.series.domain.model.viewer.ViewPosition
import com.naver.series.domain.model.viewer.novel.NovelViewerPromptState
import com.naver.series.domain.model.viewer.novel.scrap.NovelViewerPageState
import com.naver.series.extension.android.showSnackbar
import com.naver.series.extension.android.showSnackbarRes
import com.naver.series.feature.viewer.novel.R
import com.naver.series.feature.viewer.novel.adapter.ComposeEPubReaderTTSAdapter
import com.naver.series.feature.viewer.novel.compose.NovelViewerScreen
import com.naver.series.feature.viewer.novel.viewmodel.NovelViewerTTSViewModel
import com.naver.series.feature.viewer.novel.viewmodel.uistate.NovelViewerReadingNoteUiState
import kotlinx.coroutines.launch

/**
 * Compose content of the EPUB viewer, wiring [NovelViewerScreen] to the hosting activity.
 */
internal class SetupComposeEpubViewContent(
    private val activity: NovelViewerActivity
) {

    @Composable
    fun Content() {
        // collectAsStateWithLifecycle collects only while the lifecycle is at least STARTED, so
        // the screen keeps the last collected TTS state while the activity is stopped.
        val ttsUiState by activity.getTtsViewModel().uiState.collectAsStateWithLifecycle()

        val vm = activity.getNovelViewerViewModel()
        val settingsViewModel = activity.settingsViewModelOf()
        val fragmentCreator = activity.fragmentCreator
        // ttsUiState is passed as a lambda that reads the delegated State when called, so the read
        // happens wherever the screen invokes it and not here.
        NovelViewerScreen(
            vm = vm,
            settingsViewModel = settingsViewModel,
            fragmentCreator = fragmentCreator,
            onBackPressed = activity::onBackRequested,
            onPageChanged = activity::handlePageStateChange,
            onRetryRequested = {
                onReloadRequested()
            },
            onSimpleViewerClicked = {},
            onShowPageRequested = { chapterId, contentId ->
                onShowPageRequested(chapterId, contentId)
            },
            onHideDialogRequested = { chapterId, contentId ->
                onHideDialogRequested(chapterId, contentId)
            },
            onDismissDialogRequested = { chapterId, contentId ->
                onDismissDialogRequested(chapterId, contentId)
            },
            onResetViewerRequested = { onResetViewerRequested() },
            onParagraphSelected = { text -> onParagraphSelected(text) },
            onPlayTtsRequested = { onPlayTtsRequested(it) },
            onTtsEnded = { onTtsEnded() },
            onTtsPromptStateChanged = { onTtsPromptStateChanged(it) },
            onHighlighted = { cfi, content -> onHighlightRequested(cfi, content) },
            onMemoed = { cfi, content -> onMemoRequested(cfi, content) },
            onScrapAdded = { onScrapAdded(it) },
            onScrapDeleted = { onScrapDeleted(it) },
            onShared = { cfi, contentId, content ->
                onShareRequested(cfi, contentId, content)
            },
            onAddTtsListener = { adapter ->
                addTtsListener(adapter)
            },
            onClearTtsListeners = { clearTtsListeners() },
            onEndViewVisibilityChanged = { isShowing, chapterId, contentId ->
                onEndViewVisibilityChanged(isShowing, chapterId, contentId)
            },
            endViewCallbacks = activity.getEndViewCallbacks(),
            ttsViewModel = activity.getTtsViewModel(),
            onKeepScreenOnChanged = { keepScreenOn ->
                onKeepScreenOnChanged(keepScreenOn)
            },
            ttsUiState = { ttsUiState },
            onPageShowingRateUpdated = { rates ->
                onPageShowingRatesUpdated(rates)
            },
            onWebtoonTTSDownloadError = activity::handleWebtoonTTSDownloadException,
            onWebtoonTTSDownloadStart = activity::startWebtoonTTSFileDownloadService,
            onWebtoonTTSDownloadCancel = activity::cancelWebtoonTTSDownload,
        )
    }

    /**
     * Applies the requested content with a speak request, then reloads the viewer. The first
     * element of pendingPurchaseInfo gives isRefreshContent and the second gives
     * isPurchasedByClick, and a null pair makes both false. ttsPromptState is cleared only after
     * the reload has been started.
     */
    private fun onShowPageRequested(chapterId: Int, contentId: Int) {
        val applied = activity.applyContents(
            chapterId = chapterId,
            contentId = contentId,
            includeSpeakRequest = true
        )
        if (!applied) return
        val purchase = activity.pendingPurchaseInfo
        activity.reloadViewerFromActivity(
            isRefreshContent = purchase?.first ?: false,
            isPurchasedByClick = purchase?.second ?: false,
        )
        activity.ttsPromptState = null
    }

    /**
     * Same as onDismissDialogRequested except that it also clears the pending dialog. Neither of
     * these two handlers reloads the viewer or sends a speak request.
     */
    private fun onHideDialogRequested(chapterId: Int, contentId: Int) {
        val applied = activity.applyContents(
            chapterId = chapterId,
            contentId = contentId,
            includeSpeakRequest = false
        )
        if (!applied) return

        activity.isPromptDialogShowing = false
        activity.dialogDelegate.hideLoading()
        activity.clearPendingDialog()
        activity.ttsPromptState = null
    }

    private fun onDismissDialogRequested(chapterId: Int, contentId: Int) {
        val applied = activity.applyContents(
            chapterId = chapterId,
            contentId = contentId,
            includeSpeakRequest = false
        )
        if (!applied) return

        activity.isPromptDialogShowing = false
        activity.dialogDelegate.hideLoading()
        activity.ttsPromptState = null
    }

    /**
     * Reloads with the default arguments of reloadViewerFromActivity, so no purchase flags from
     * pendingPurchaseInfo are passed here.
     */
    private fun onResetViewerRequested() {
        activity.reloadViewerFromActivity()
    }

    private fun onParagraphSelected(text: String) {
        // loadTtsTextSuspend suspends, so it runs in a coroutine that the activity's
        // lifecycleScope cancels when the activity is destroyed.
        activity.lifecycleScope.launch {
            activity.loadTtsTextSuspend(text)
        }
    }

    private fun onPlayTtsRequested(text: String) {
        activity.getPromptViewModel().play(text)
    }

    private fun onTtsEnded() {
        // The same call as the DONE branch of onTtsPromptStateChanged, so the prompt view model
        // ends in the same state either way.
        activity.getPromptViewModel().markDone()
    }

    /**
     * The state the reader reports is set on the prompt view model (its requests, play, pause and
     * release, go the other way, to the reader).
     */
    private fun onTtsPromptStateChanged(state: NovelViewerPromptState) {
        when (state) {
            NovelViewerPromptState.PLAYING -> activity.getPromptViewModel().setPlaying()
            NovelViewerPromptState.PAUSE -> activity.getPromptViewModel().setInPause()
            NovelViewerPromptState.DONE -> activity.getPromptViewModel().markDone()
            NovelViewerPromptState.STOP -> activity.getPromptViewModel().setReleased()
        }
    }

    /**
     * The sync check comes first, so a selection that is too long while notes are still loading
     * gets the sync message, not the length one. A 301-character selection gets the over-length
     * message filled with 300 and 301, while exactly 300 characters is added as a highlight. The
     * highlight event is logged after the when, whichever branch ran.
     */
    private fun onHighlightRequested(cfi: String, content: String) {
        val highlightState = activity.getNovelViewerViewModel().uiState.value.highlightNoteState
        when {
            highlightState == NovelViewerReadingNoteUiState.Loading -> {
                activity.showSnackbarRes(R.string.viewer_reading_notes_uncompleted_sync)
            }
            content.length > MAX_EXTRACT_LENGTH -> {
                val message = activity.getString(
                    R.string.novel_viewer_extract_over_length,
                    MAX_EXTRACT_LENGTH,
                    content.length
                )
                activity.showSnackbar(message)
            }
            else -> {
                activity.getNovelViewerViewModel().addHighlight(cfi, content)
            }
        }
        NdsEventLogger.eventOnCurrentScreen(EVENT_ID_CONTEXT_HIGHLIGHT)
    }

    /**
     * Uses the same sync-then-length checks as highlighting, but a valid memo goes to
     * sendViewerEvent with the MEMO code instead of a view model call. The local function logs the
     * memo event in every branch.
     */
    private fun onMemoRequested(cfi: String, content: String) {
        fun logContextMemoEvent() {
            NdsEventLogger.eventOnCurrentScreen(EVENT_ID_CONTEXT_MEMO)
        }
        val highlightState = activity.getNovelViewerViewModel().uiState.value.highlightNoteState
        when {
            highlightState == NovelViewerReadingNoteUiState.Loading -> {
                activity.showSnackbarRes(R.string.viewer_reading_notes_uncompleted_sync)
                logContextMemoEvent()
            }
            content.length > MAX_EXTRACT_LENGTH -> {
                val message = activity.getString(
                    R.string.novel_viewer_extract_over_length,
                    MAX_EXTRACT_LENGTH,
                    content.length
                )
                activity.showSnackbar(message)
                logContextMemoEvent()
            }
            else -> {
                activity.sendViewerEvent(LOG_CODE_MEMO, cfi, content)
                logContextMemoEvent()
            }
        }
    }

    private fun onScrapAdded(scraps: List<*>) {
        // The untyped scrap list is passed on unchanged, and the add runs as a coroutine on the
        // lifecycle scope.
        activity.lifecycleScope.launch {
            activity.addScraps(scraps)
        }
    }

    private fun onScrapDeleted(scraps: List<*>) {
        activity.lifecycleScope.launch {
            activity.deleteScraps(scraps)
        }
    }

    /**
     * A null contentId is passed unchanged into ViewPosition. The share event is logged right
     * after the extraction request, without waiting for its result.
     */
    private fun onShareRequested(cfi: String, contentId: String?, content: String) {
        activity.getNovelViewerViewModel().extractText(
            viewPosition = ViewPosition(contentId, cfi),
            text = content
        )
        NdsEventLogger.eventOnCurrentScreen(EVENT_ID_CONTEXT_SHARE)
    }

    private fun addTtsListener(adapter: ComposeEPubReaderTTSAdapter) {
        // The adapter is handed to the binder, and clearTtsListeners later calls release on the
        // same binder.
        activity.ttsBinder.setAdapter(adapter)
    }

    /**
     * Releases the adapter held by the binder, whichever added it.
     */
    private fun clearTtsListeners() {
        activity.ttsBinder.release()
    }

    private fun onKeepScreenOnChanged(keepScreenOn: Boolean) {
        // The flag is stored every time, even when the status bar is left alone below.
        activity.isKeepScreenOn = keepScreenOn
        // The status bar follows keepScreenOn only while TTS is running, the prompt view model has
        // not marked it visible, and the activity is not in multi-window mode.
        if (activity.getTtsViewModel().uiState.value is NovelViewerTTSViewModel.UiState.TTSRunning
            && !activity.getPromptViewModel().isStatusBarVisible
            && !activity.isInMultiWindowMode
        ) {
            // The safe call skips the status bar change when the activity has no window.
            activity.window?.setStatusBarVisible(keepScreenOn)
        }
    }

    /**
     * Does nothing when there is no page state yet. It also does nothing when the controller finds
     * no significant change from the stored rates, so small shifts leave the state as it is.
     */
    private fun onPageShowingRatesUpdated(rates: List<Float>) {
        val state = activity.getNovelViewerViewModel().uiState.value.pageState ?: return
        if (!PageShowingRateUpdateController.hasSignificantChange(state.pageShowingRate, rates)) {
            return
        }
        // Matching the concrete subtype lets each one use its own copy, which replaces
        // pageShowingRate and keeps its other fields.
        val updated = when (state) {
            is NovelViewerPageState.SinglePage -> state.copy(pageShowingRate = rates)
            is NovelViewerPageState.SpreadPage -> state.copy(pageShowingRate = rates)
            is NovelViewerPageState.Scroll -> state.copy(pageShowingRate = rates)
        }
        activity.updatePageState(updated)
    }

    private fun onEndViewVisibilityChanged(isShowing: Boolean, chapterId: Int?, contentId: Int?) {
        // While a contents volume is pending, end view visibility only recomputes the deferred
        // end view showing through the coordinator instead of being applied.
        if (activity.pendingContentsVolume != null) {
            // The coordinator gets the current deferred value and the pending volume as the active
            // load key, and its result replaces deferredEndViewShowing.
            activity.deferredEndViewShowing = EndViewShowingLoadCoordinator.resolveEndViewShowing(
                currentDeferredEndViewShowing = activity.deferredEndViewShowing,
                activeContentLoadKey = activity.pendingContentsVolume,
                callbackContentsNo = chapterId,
                callbackVolumeNo = contentId,
                showing = isShowing,
            )
        } else {
            activity.applyEndViewShowing(isShowing)
        }
    }

    private fun onReloadRequested() {
        // A missing page state counts as the last page not showing.
        val lastPageShowing = activity.getNovelViewerViewModel().uiState.value.pageState?.isLastPageShowing ?: false
        // A full reload happens only when the last page is showing and continue mode is exactly
        // true; a null or false flag falls through to reloadPage.
        if (lastPageShowing && activity.settingsViewModelOf().continueModeFlow.value == true) {
            activity.reloadViewerFromActivity()
        } else {
            activity.reloadPage()
        }
    }

    private companion object {
        /**
         * Event ids sent to NdsEventLogger for the current screen.
         */
        const val EVENT_ID_CONTEXT_HIGHLIGHT = "contextHighlight"

        const val EVENT_ID_CONTEXT_MEMO = "contextMemo"

        const val EVENT_ID_CONTEXT_SHARE = "contextShare"

        /**
         * Code passed to sendViewerEvent for memo requests.
         */
        const val LOG_CODE_MEMO = "MEMO"

        /**
         * Inclusive upper limit on selection length for highlights and memos; it is also the first
         * number in the over-length message.
         */
        const val MAX_EXTRACT_LENGTH = 300
    }

}
