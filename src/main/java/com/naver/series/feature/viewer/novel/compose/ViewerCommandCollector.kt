/*
 * Collects ViewModel commands and applies them to the current EPubViewerState: navigation,
 * highlights, auto-read (prompt) control and scrap edits. Each command reads the viewer state
 * once; if none is present, the command is dropped. Most commands run inline, but PlayPrompt
 * launches a coroutine in the given scope that waits for the viewer to load and for speech nodes
 * before starting auto-read. The prompt-related commands keep two pieces of shared state in step:
 * the selection flag and the prompt state reported through onPromptStateChanged.
 */
package com.naver.series.feature.viewer.novel.compose

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

import com.naver.series.domain.model.viewer.novel.NovelViewerPromptState
import com.naver.series.feature.viewer.novel.viewmodel.NovelViewerViewModel.ViewerCommand
import com.cymenix.android.compose.epubreader.EPubViewerState
import com.cymenix.android.compose.epubreader.model.WebtoonEPubScrap
import com.cymenix.android.compose.epubreader.tts.model.TTSSpeechNodeInfo

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

import timber.log.Timber

/**
 * ViewModel Command를 처리하는 Flow Collector
 */
internal class ViewerCommandCollector(
    private val scope: CoroutineScope,
    private val onPromptStateChanged: (NovelViewerPromptState) -> Unit,
    private val viewerState: State<EPubViewerState?>,
    private val selectionFlag: MutableState<Boolean>,
) : FlowCollector<ViewerCommand> {
    /**
     * Commands are handled one at a time in flow order, apart from PlayPrompt, whose work
     * continues after emit returns.
     */
    override suspend fun emit(value: ViewerCommand) {
        handleCommand(value)
    }

    private suspend fun handleCommand(command: ViewerCommand) {
        // The state captured here is reused for the whole command, including inside the PlayPrompt
        // coroutine, even if viewerState changes later.
        val state = viewerState.value ?: return
        when (command) {
            is ViewerCommand.MoveNext -> state.moveNext()
            is ViewerCommand.MovePrev -> state.movePrevious()
            is ViewerCommand.MoveToProgress -> state.moveProgress(command.progress)
            is ViewerCommand.MoveToCfi -> state.moveToCfi(command.cfi)
            is ViewerCommand.MoveToEndView -> state.moveViewerEnd(command.index)
            is ViewerCommand.Highlight -> state.highlight(command.startOffset, command.endOffset, command.node, command.isTts)
            is ViewerCommand.ClearSpeechHighlight -> state.clearSpeechHighlight()
            is ViewerCommand.PlayPrompt -> {
                // Launched separately so the collector is not suspended for the several seconds
                // this setup can take; later commands are handled meanwhile.
                scope.launch(Dispatchers.Main) {
                    var retryCount = 0
                    // Polls at most 30 times at 100 ms, so the wait for loaded contents is about 3
                    // seconds at most.
                    while (!state.isViewerReady() && retryCount < 30) {
                        delay(100) // wait until the viewer state is ready.
                        retryCount++
                    }
                    // On timeout, selection is turned off and STOP is reported, so the UI does not
                    // stay in a starting state.
                    if (!state.isViewerReady()) {
                        Timber.e("Failed to start prompt mode: ViewerState not ready")
                        setSelectionFlag(selectionFlag, false)
                        onPromptStateChanged(NovelViewerPromptState.STOP)
                        return@launch
                    }

                    // A fixed 500 ms pause after readiness, before the first request for speech
                    // nodes.
                    delay(500)
                    // Retry getSpeechNodeInfo up to 5 times until it returns non-empty nodes
                    var speechNodeInfo: TTSSpeechNodeInfo? = null
                    retryCount = 0
                    // Up to 5 attempts; an empty node list or a thrown exception both count as
                    // failures, and each failure waits 1 second, so this phase can take about 5
                    // seconds.
                    while (retryCount < 5) {
                        try {
                            val info = state.getSpeechTextNodesSuspend(command.cfi)
                            if (info.nodes.isNotEmpty()) {
                                speechNodeInfo = info
                                break
                            }
                        } catch (e: IllegalStateException) {
                            Timber.w(e, "SpeechTextNodesDelegate not set (retry=$retryCount), retrying...")
                        } catch (e: Exception) {
                            Timber.w(e, "Failed to get speech nodes (retry=$retryCount), retrying...")
                        }
                        delay(1000)
                        retryCount++
                    }

                    // After 5 failed attempts retryCount is 5, which the log reports; the same
                    // STOP handling as the readiness timeout follows.
                    if (speechNodeInfo == null || speechNodeInfo.nodes.isEmpty()) {
                        Timber.e("Failed to start prompt mode: No text nodes found after $retryCount retries.")
                        setSelectionFlag(selectionFlag, false)
                        onPromptStateChanged(NovelViewerPromptState.STOP)
                        return@launch
                    }

                    // Starts reading at the index and offset returned with the nodes, so reading
                    // begins at the position found for the command's cfi.
                    state.playAutoRead(
                        speechNodeInfo.nodes,
                        speechNodeInfo.currentIndex,
                        speechNodeInfo.currentStartOffset
                    )
                    // Selection is enabled and PLAYING reported only after playback has been
                    // started.
                    setSelectionFlag(selectionFlag, true)
                    onPromptStateChanged(NovelViewerPromptState.PLAYING)
                }
            }
            is ViewerCommand.PauseAutoRead -> {
                state.pauseAutoRead()
                onPromptStateChanged(NovelViewerPromptState.PAUSE)
            }
            is ViewerCommand.ResumeAutoRead -> {
                state.resumeAutoRead()
                setSelectionFlag(selectionFlag, true)
                onPromptStateChanged(NovelViewerPromptState.PLAYING)
            }
            is ViewerCommand.StopAutoRead -> {
                // Selection is disabled first, then playback is stopped and its highlight and
                // snapshot cleared before STOP is reported.
                setSelectionFlag(selectionFlag, false)
                state.stopAutoRead()
                state.clearSpeechHighlight()
                state.clearAutoReadSnapshot()
                onPromptStateChanged(NovelViewerPromptState.STOP)
            }
            is ViewerCommand.SetAutoReadSpeed -> {
                state.setAutoReadSpeed(command.cpm)
            }
            is ViewerCommand.PlayAutoRead -> {
                // Unlike PlayPrompt, this path reports no prompt state change; only the selection
                // flag is set.
                state.playAutoRead(command.nodes, command.startIndex, command.startOffset)
                setSelectionFlag(selectionFlag, true)
            }
            is ViewerCommand.MovePromptPrev -> {
                state.movePrevAutoRead()
            }
            is ViewerCommand.MovePromptNext -> {
                state.moveNextAutoRead()
            }
            is ViewerCommand.AddScrapToSdk -> {
                state.sendAddScraps(listOf(command.scrap))
            }
            is ViewerCommand.AddBookmarkFromTopBar -> {
                // The viewer's current cfi takes precedence; the command's cfi is used only when
                // the viewer has none.
                val cfiStr = state.cfi ?: command.cfi
                val scrap = WebtoonEPubScrap(
                    cfi = WebtoonEPubScrap.Cfi(cfiStr, null),
                    type = WebtoonEPubScrap.Type.BOOKMARK,
                )
                state.sendAddScraps(listOf(scrap))
            }
            is ViewerCommand.RemoveAllBookmarksFromTopBar -> {
                // A set is built so that each scrap's membership check is a hash lookup.
                val cfiSet = command.bookmarkCfis.toSet()
                val bookmarkScraps = state.currentScraps()
                    .filter { it.type == WebtoonEPubScrap.Type.BOOKMARK }
                // Only bookmark-type scraps whose cfi is in the command's list are removed; other
                // scrap types at the same position are kept, and no request is sent when nothing
                // matches.
                val toRemove = bookmarkScraps.filter { it.cfi?.cfi in cfiSet }
                if (toRemove.isNotEmpty()) {
                    state.sendRemoveScraps(toRemove)
                }
            }
            is ViewerCommand.RemoveScrapFromList -> {
                state.sendRemoveScraps(listOf(command.scrap))
            }
        }
    }
}

/**
 * The viewer counts as ready once it has loaded contents (its contents key is set).
 */
private fun EPubViewerState.isViewerReady(): Boolean = contentsKey != null

/**
 * Shared helper for the prompt paths that turn text selection on or off through the shared
 * MutableState.
 */
private fun setSelectionFlag(selectionFlag: MutableState<Boolean>, enabled: Boolean) {
    selectionFlag.value = enabled
}
