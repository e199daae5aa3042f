package com.cymenix.android.compose.epubreader

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.SaverScope
import androidx.compose.runtime.saveable.listSaver
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import com.cymenix.android.compose.epubreader.model.WebtoonEPubScrap
import com.cymenix.android.compose.epubreader.model.WebtoonEPubSpeechNode
import com.cymenix.android.compose.epubreader.model.fromTtsSpeechNode
import com.cymenix.android.compose.epubreader.tts.engine.player.external.SpeechTextNodesDelegate
import com.cymenix.android.compose.epubreader.tts.model.TTSSpeechNode
import com.cymenix.android.compose.epubreader.tts.model.TTSSpeechNodeInfo
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow

/**
 * contentUrl only seeds first creation; restored state or later calls ignore changed values.
 */
@Composable
fun rememberEPubViewerState(
    contentUrl: String? = null,
): EPubViewerState = rememberSaveable(
    saver = EPubViewerState.saver()
) { createEPubViewerState(contentUrl) }

private fun createEPubViewerState(
    contentUrl: String?,
) = EPubViewerState(contentUrl)

private fun saveState(
    scope: SaverScope,
    state: EPubViewerState,
): List<Any?> {
    // The list order defines the positions that restoreState reads.
    return listOf(state.cfi, state.chapterKey, state.progress, state.selectedIndex, state.savedIndex)
}

/**
 * Reads by position, so the order must match saveState. Index 1 (chapterKey) is skipped. A missing
 * or mistyped progress becomes 1f, savedIndex becomes 0 and selectedIndex becomes null.
 */
private fun restoreState(list: List<Any?>): EPubViewerState? {
    val cfi = list.getOrNull(0) as? String
    val progress = list.getOrNull(2) as? Float ?: 1f
    val selectedIndex = list.getOrNull(3) as? Int
    val savedIndex = list.getOrNull(4) as? Int ?: 0
    return EPubViewerState(cfi).apply {
        this.progress = progress
        this.selectedIndex = selectedIndex
        this.savedIndex = savedIndex
    }
}

class EPubViewerState(initialCfi: String?) {

    companion object {
        private val lock = Any()

        // Shared across instances; a new state starts from the last stored auto-read session.
        private var sharedSnapshot: AutoReadSessionSnapshot? = null

        fun saver() = stateSaver

        // Saver for `EPubViewerState` instances.
        private val stateSaver = listSaver<EPubViewerState, Any?>(
            save = { saveState(this, it) },
            restore = { restoreState(it) },
        )
    }

    /**
     * nodeIndex indexes into nodes. contentsKey records the key current when playback started.
     */
    data class AutoReadSessionSnapshot(
        val contentsKey: String?,
        val nodes: List<WebtoonEPubSpeechNode>,
        val nodeIndex: Int,
        val startOffset: Int,
        val isPaused: Boolean,
    )

    // We define these view commands as the ViewerCommand interface for communication with the view.
    interface ViewerCommand {
        data class MoveCfi(val cfi: String) : ViewerCommand
        data class MoveProgress(val progress: Float) : ViewerCommand
        data object MovePrevious : ViewerCommand
        data object MoveNext : ViewerCommand
        data object SelectionClear : ViewerCommand
        data class SelectionEnable(val enable: Boolean) : ViewerCommand
        data class Highlight(
            val startOffset: Int,
            val endOffset: Int,
            val node: WebtoonEPubSpeechNode,
            val isTts: Boolean,
        ) : ViewerCommand

        data class PlayAutoRead(
            val nodes: List<WebtoonEPubSpeechNode>,
            val startIndex: Int,
            val startOffset: Int,
        ) : ViewerCommand

        data class GetSpeechTextNodes(val cfi: String? = null) : ViewerCommand
        /**
         * currentIndex is the selectedIndex held before this move, which may be null.
         */
        data class MoveViewerEnd(val index: Int, val currentIndex: Int?) : ViewerCommand
        data object StopAutoRead : ViewerCommand
        data object PauseAutoRead : ViewerCommand
        data object ResumeAutoRead : ViewerCommand
        data class Search(val query: String) : ViewerCommand
        data class AddScrap(
            val scraps: List<WebtoonEPubScrap>,
        ) : ViewerCommand

        data class RemoveScrap(
            val scraps: List<WebtoonEPubScrap>,
        ) : ViewerCommand

        data class SetScrap(
            val scraps: List<WebtoonEPubScrap>,
        ) : ViewerCommand

        data class SetAutoReadSpeed(val cpm: Int) : ViewerCommand
        data class SetInterceptTouch(val enabled: Boolean = false) : ViewerCommand
        data object ClearSpeechHighlight : ViewerCommand
        data object MoveNextAutoRead : ViewerCommand
        data object MovePrevAutoRead : ViewerCommand
    }

    // Channel for sending commands to the view.
    private val commands = Channel<ViewerCommand>(Channel.BUFFERED)

    // Flow of commands for the view to collect.
    val commandFlow = commands.receiveAsFlow()

    var contentsKey: String? by mutableStateOf(null)
        private set

    private fun readSharedSnapshot(): AutoReadSessionSnapshot? = synchronized(lock) { sharedSnapshot }

    /**
     * The shared copy is written under the lock before the instance state, so a state created
     * afterwards starts from this snapshot.
     */
    private fun saveAutoReadSnapshot(next: AutoReadSessionSnapshot?) {
        synchronized(lock) { sharedSnapshot = next }
        autoReadSnapshot = next
    }

    fun updateContentsKey(key: String) {
        if (contentsKey != key) {
            contentsKey = key
            // A snapshot is kept only if it was taken for the new key. A snapshot whose
            // contentsKey is null is dropped once any key is set.
            if (autoReadSnapshot?.contentsKey != key) {
                saveAutoReadSnapshot(null)
            }
        }
    }

    /**
     * Initialized from the shared snapshot, so a new state reflects the last session from any
     * instance.
     */
    var autoReadSnapshot by mutableStateOf<AutoReadSessionSnapshot?>(readSharedSnapshot())
        private set

    /**
     * Current reading position in EPUB CFI format.
     */
    var cfi by mutableStateOf(initialCfi)

    var extraKey by mutableStateOf<String?>(null)

    /**
     * Current chapter's key; saved by the saver but not restored.
     */
    var chapterKey by mutableStateOf<String?>(null)

    var scrollPosition by mutableFloatStateOf(0f)

    /** Internal flag for touch event interception */
    internal var interceptTouch = false
        set(value) {
            field = value
        }

    var isNavigating by mutableStateOf(false)

    var isMenuVisible by mutableStateOf(false)

    var isScrolling by mutableStateOf(false)

    var selectedIndex by mutableStateOf<Int?>(null)

    var pendingIndex by mutableStateOf<Int?>(null)

    var scraps by mutableStateOf<List<WebtoonEPubScrap>>(emptyList())

    fun currentScraps() = scraps

    var isSelectionEnabled by mutableStateOf(false)

    /**
     * Selection in the web view as the viewer reads it from the selection changes: a selection is
     * shown, and its handles are being dragged. Read by the page and scroll layouts.
     */
    var isSelectionActive by mutableStateOf(false)

    var isSelectionMoving by mutableStateOf(false)

    var isDragging by mutableStateOf(false)

    var isAutoReadPlaying by mutableStateOf(false)

    /**
     * The web view has finished loading the current content; cleared while a load runs. Each
     * finished load also puts a fresh object into contentLoadSignal, so repeated loads of the same
     * content are seen as changes. Written by the viewer.
     */
    var isContentLoaded by mutableStateOf(false)

    var contentLoadSignal by mutableStateOf(Any())

    /**
     * Where the layouts stand, as the viewer reads it: the web view shows its last page (so the
     * end pages may follow), the web view's page, and the scroll layout's first visible item
     * (0 is the web view) with its offset, restored on return.
     */
    var isViewerEndEnabled by mutableStateOf(false)

    var currentPageIndex by mutableIntStateOf(0)

    var currentItemIndex by mutableIntStateOf(0)

    var scrollTargetOffset by mutableIntStateOf(0)

    fun updateScrollPosition(index: Int, offset: Int) {
        currentItemIndex = index
        scrollTargetOffset = offset
    }

    /** Requests to the layouts to go back to the web view (page layout) or to the top (scroll layout); the layout clears them. */
    var isScrollToContentRequested by mutableStateOf(false)

    var isScrollToTopRequested by mutableStateOf(false)

    var pendingScrollPosition by mutableStateOf<Int?>(null)

    fun sendAddScraps(scraps: List<WebtoonEPubScrap>) {
        commands.trySend(ViewerCommand.AddScrap(scraps))
    }

    fun sendRemoveScraps(scraps: List<WebtoonEPubScrap>) {
        commands.trySend(ViewerCommand.RemoveScrap(scraps))
    }

    fun sendSetScraps(scraps: List<WebtoonEPubScrap>) {
        commands.trySend(ViewerCommand.SetScrap(scraps))
    }

    /**
     * Bookmarks of the shown page(s) as the viewer reads them from the web view: the single page,
     * or the left and right pages of a spread. Read by the bookmark layer.
     */
    var leftPageCfi by mutableStateOf<String?>(null)

    var rightPageCfi by mutableStateOf<String?>(null)

    var leftPageCfis by mutableStateOf<List<String>>(emptyList())

    var rightPageCfis by mutableStateOf<List<String>>(emptyList())

    val isLeftPageBookmarked: Boolean get() = leftPageCfis.isNotEmpty()

    val isRightPageBookmarked: Boolean get() = rightPageCfis.isNotEmpty()

    val isSinglePageBookmarked: Boolean get() = isLeftPageBookmarked || isRightPageBookmarked

    var isHighlighted by mutableStateOf(false)

    /**
     * A fresh Any() never equals the previous one, so every assignment counts as a state change,
     * even with nothing else changed.
     */
    var speechToken by mutableStateOf(Any())

    var searchResults by mutableStateOf<List<String>>(emptyList())

    var pageNodes by mutableStateOf<List<WebtoonEPubSpeechNode>>(emptyList())

    /** Set when a move or playback starts while an index is selected */
    var isHighlightCleared by mutableStateOf(false)


    var navIndex by mutableStateOf(0)

    var moveIndex by mutableStateOf(0)

    /** Saved and restored by the saver */
    var savedIndex by mutableIntStateOf(0)

    var progress by mutableFloatStateOf(1f)

    var speechTextNodesDelegate: SpeechTextNodesDelegate? = null

    var textExtractionDelegate: TextExtractionDelegate? = null

    interface TextExtractionDelegate {
        suspend fun wholeText(): String?

        suspend fun textInViewport(): String?
    }

    suspend fun getSpeechTextNodesSuspend(cfi: String?): TTSSpeechNodeInfo {
        // Throws IllegalStateException when no delegate is set or the delegate returns null.
        return speechTextNodesDelegate?.getSpeechTextNodes(cfi) ?: error("SpeechTextNodesDelegate is not set")
    }

    suspend fun getTextInViewport(): String {
        // Throws IllegalStateException when no delegate is set or it yields null.
        return textExtractionDelegate?.textInViewport() ?: error("TextExtractionDelegate is not set")
    }

    suspend fun getWholeText(): String {
        return textExtractionDelegate?.wholeText() ?: error("TextExtractionDelegate is not set")
    }

    fun moveToCfi(cfi: String) {
        // The flag is raised only when an index is selected. Other calls never reset it to false.
        if (selectedIndex != null) isHighlightCleared = true
        commands.trySend(ViewerCommand.MoveCfi(cfi))
    }

    fun updateAutoReadPosition(nodeIndex: Int, startOffset: Int) {
        val current = autoReadSnapshot
        // An index outside the stored nodes, or a missing snapshot, leaves the snapshot as it was.
        // It is still written back to the shared copy.
        val next = if (current != null && nodeIndex in current.nodes.indices) {
            current.copy(nodeIndex = nodeIndex, startOffset = startOffset)
        } else {
            current
        }
        saveAutoReadSnapshot(next)
    }

    fun pauseAutoRead() {
        // With no snapshot this stays null, but the pause command is still sent.
        saveAutoReadSnapshot(autoReadSnapshot?.copy(isPaused = true))
        commands.trySend(ViewerCommand.PauseAutoRead)
    }

    fun resumeAutoRead() {
        saveAutoReadSnapshot(autoReadSnapshot?.copy(isPaused = false))
        commands.trySend(ViewerCommand.ResumeAutoRead)
    }

    fun moveProgress(progress: Float, isUserTouch: Boolean = true) {
        // Programmatic moves, and moves to progress 1 or more, leave the highlight flag untouched.
        if (isUserTouch && progress < 1F) isHighlightCleared = true
        commands.trySend(ViewerCommand.MoveProgress(progress))
    }

    fun moveNext() {
        // While an index is selected or navigation is running, no command is sent and only
        // moveIndex changes.
        if (selectedIndex == null && !isNavigating) {
            commands.trySend(ViewerCommand.MoveNext)
        } else {
            moveIndex++
        }
    }

    fun movePrevious() {
        // Unlike moveNext, this checks only selectedIndex and ignores isNavigating.
        if (selectedIndex != null) navIndex++ else commands.trySend(ViewerCommand.MovePrevious)
    }


    fun moveNextAutoRead() {
        if (selectedIndex != null) isHighlightCleared = true
        commands.trySend(ViewerCommand.MoveNextAutoRead)
    }

    fun movePrevAutoRead() {
        if (selectedIndex != null) isHighlightCleared = true
        commands.trySend(ViewerCommand.MovePrevAutoRead)
    }

    fun clearSelection() {
        commands.trySend(ViewerCommand.SelectionClear)
    }

    fun enableSelection(enable: Boolean) {
        commands.trySend(ViewerCommand.SelectionEnable(enable))
    }

    fun playAutoRead(nodes: List<TTSSpeechNode>, startIndex: Int, startOffset: Int) {
        if (selectedIndex != null) isHighlightCleared = true
        val domainNodes = nodes.map { it.fromTtsSpeechNode() }
        // The snapshot is stored before the command is queued. startIndex is not checked against
        // the node list here.
        saveAutoReadSnapshot(
            AutoReadSessionSnapshot(
                contentsKey = contentsKey,
                nodes = domainNodes,
                nodeIndex = startIndex,
                startOffset = startOffset,
                isPaused = false,
            ),
        )
        commands.trySend(
            ViewerCommand.PlayAutoRead(
                nodes = domainNodes,
                startIndex = startIndex,
                startOffset = startOffset,
            ),
        )
    }

    fun clearAutoReadSnapshot() {
        saveAutoReadSnapshot(null)
    }

    fun highlight(startOffset: Int, endOffset: Int, node: TTSSpeechNode, isTts: Boolean) {
        if (selectedIndex != null) isHighlightCleared = true
        commands.trySend(
            ViewerCommand.Highlight(
                startOffset,
                endOffset,
                node.fromTtsSpeechNode(),
                isTts,
            ),
        )
    }

    fun moveViewerEnd(index: Int) {
        // Sends the selection from before this call, so the assignment below must come after the
        // send.
        commands.trySend(ViewerCommand.MoveViewerEnd(index, selectedIndex))
        selectedIndex = index
    }

    fun stopAutoRead() {
        saveAutoReadSnapshot(null)
        commands.trySend(ViewerCommand.StopAutoRead)
    }

    fun setAutoReadSpeed(cpm: Int) {
        commands.trySend(ViewerCommand.SetAutoReadSpeed(cpm))
    }

    fun clearSpeechHighlight() {
        commands.trySend(ViewerCommand.ClearSpeechHighlight)
    }
}
