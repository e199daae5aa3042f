/*
 * Connects the host UI to a JavaScript e-book page. Caller requests become EPubBridgeFunction
 * objects. They wait in a BridgeFunctionQueue and are sent one at a time through onCall, once the
 * page has reported Ready and the view is active. The page answers with JSON strings passed to
 * handleEventJson, which decodes them and handles them on the main thread. A Callback event is
 * matched against the queue's current function, which is then completed so the next request can go
 * out. Replies update the shared EPubBridgeState (position, annotations, bookmarks, last-chapter
 * flag). Suspend text queries park a continuation that the matching callback or a 10-second timer
 * resumes.
 */
package com.cymenix.android.compose.epubreader.core.bridge

import android.content.Intent
import android.net.Uri
import android.os.Handler
import android.os.Looper
import com.cymenix.android.compose.epubreader.ScrapChangeAction
import com.cymenix.android.compose.epubreader.core.EPubContentConfig
import com.cymenix.android.compose.epubreader.core.EPubStyleConfig
import com.cymenix.android.compose.epubreader.core.logger.EPubLogger
import com.cymenix.android.compose.epubreader.model.WebtoonEPubClickLocation
import com.cymenix.android.compose.epubreader.model.WebtoonEPubContentsFile
import com.cymenix.android.compose.epubreader.model.WebtoonEPubFile
import com.cymenix.android.compose.epubreader.model.WebtoonEPubScrap
import com.cymenix.android.compose.epubreader.model.WebtoonEPubSelectionChange
import com.cymenix.android.compose.epubreader.model.WebtoonEPubSpeechNode
import com.cymenix.android.compose.epubreader.model.WebtoonEPubSpeechTextNodeInfo
import java.util.concurrent.CancellationException
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.decodeFromJsonElement

/**
 * The constructor callbacks are the only way results leave the bridge. onCall receives each
 * dispatched function's bridgeFunction string to run in the page. Every nullable listener is
 * simply skipped when null. maxQueueSize is handed to the BridgeFunctionQueue.
 */
internal class EPubBridge(
    private val contextProvider: ContextProvider,
    private val onCall: (String) -> Unit,
    private val onStateChanged: () -> Unit,
    private val onClick: (WebtoonEPubClickLocation) -> Unit,
    private val onSelectionChange: ((data: WebtoonEPubSelectionChange) -> Unit)?,
    private val onClickMemo: ((List<WebtoonEPubScrap>) -> Unit)?,
    private val onSearchResult: ((String?) -> Unit)?,
    private val onSpeechTextNodesResult: ((nodes: List<WebtoonEPubSpeechNode>, index: Int, offset: Int) -> Unit)?,
    private val onReady: (() -> Unit)?,
    private val onScrapChanged: ((action: ScrapChangeAction, scraps: List<WebtoonEPubScrap>) -> Unit)?,
    private val onLoadComplete: (() -> Unit)?,
    private val maxQueueSize: Int,
) {

    /**
     * Record of one event body that failed to decode; timestamp defaults to creation time and is
     * what recentFailures uses to age entries out after an hour.
     */
    private data class FailedMessage(
        val body: String,
        val exceptionType: String,
        val exceptionMessage: String?,
        val timestamp: Long = System.currentTimeMillis()
    )

    companion object

    /**
     * Event handling, the load timeout and the text-request timeouts are all posted here, so the
     * state changes they make run on the main thread.
     */
    private val mainHandler = Handler(Looper.getMainLooper())

    /**
     * Read and cleared when a ScrapGetAll callback arrives, then invoked with the decoded scraps,
     * or with an empty list on null or undecodable results.
     */
    private var scrapGetAllCallback: ((List<WebtoonEPubScrap>) -> Unit)? = null
    /**
     * Stays 0 until set; loadContent and applyStyle do nothing while either dimension is 0 or
     * less.
     */
    private var viewportHeight: Int = 0
    private var viewportWidth: Int = 0
    /**
     * loadContent replaces this with the content config's font file; applyStyle derives the
     * font-face name from its path.
     */
    private var epubFile: WebtoonEPubFile? = null
    /**
     * Contents file of the last load, compared on the next loadContent to decide whether
     * annotations belong to a different chapter.
     */
    private var contentsFile: WebtoonEPubContentsFile? = null
    /**
     * True until the first loadContent that passes the viewport check. It is passed to
     * canDispatchNext, makes applyStyle a no-op, and spares the very first load from clearing the
     * queue.
     */
    private var isFirstContent: Boolean = true
    /**
     * Holds waiting requests plus the one currently in flight; it is bounded by maxQueueSize.
     */
    private val functionQueue: BridgeFunctionQueue = BridgeFunctionQueue(maxQueueSize)
    /**
     * Set by highlightSpeechNode so that clearSpeechHighlight sends a clear request at most once
     * per highlight.
     */
    private var speechHighlightActive: Boolean = false

    /**
     * Whether the bridge view is active.
     */
    private var isViewActive: Boolean = false

    /**
     * Javascript bridge ready state.
     */
    private var isPageReady: Boolean = false

    /**
     * Speech text nodes data continuation.
     */
    private var speechNodesContinuation: Continuation<WebtoonEPubSpeechTextNodeInfo>? = null

    /**
     * Text viewport content continuation.
     */
    private var textViewportContinuation: Continuation<String>? = null

    /**
     * Whole text content continuation.
     */
    private var wholeTextContinuation: Continuation<String>? = null

    /**
     * Ready callback invoked when JS bridge completes Ready.
     */
    private var preReadyCallback: (() -> Unit)? = null

    /**
     * Push a new request to [functionQueue].
     *
     * If [isWebReady] is true, initiates [onCall] substitute immediately.
     */
    private fun enqueue(function: EPubBridgeFunction) {
        // Adding never dispatches by itself; consumeQueue decides whether anything can be sent
        // right now.
        functionQueue.enqueue(function)
        consumeQueue()
    }

    /**
     * Consume the request from [functionQueue].
     *
     * @see isPageReady
     */
    private fun consumeQueue() {
        EPubLogger.notifyDebug("consumeJS 호출: isWebReady=${isWebReady()}, hasCurrent=${functionQueue.hasCurrentFunction()}, isEmpty=${functionQueue.isQueueEmpty()}")
        // The dispatch decision is delegated to canDispatchNext, fed web readiness, whether a
        // function is in flight, queue emptiness, the first-content flag and pending-load status;
        // when it refuses, requests stay queued until a later consumeQueue call.
        if (!canDispatchNext(isWebReady(), functionQueue.hasCurrentFunction(), functionQueue.isQueueEmpty(), isFirstContent, functionQueue.hasPendingLoad())) return

        // An empty dequeue ends the attempt with nothing sent.
        val nextFunction = functionQueue.dequeue() ?: return

        EPubLogger.notifyDebug("${nextFunction.bridgeFunction}")
        // After this, handleCallback matches the page's next Callback event against
        // functionQueue.currentFunction, so only one function should be outstanding at a time.
        onCall(nextFunction.bridgeFunction)

        // Only Load requests get a watchdog; other functions wait for their callback, a parse
        // failure or reset.
        if (nextFunction is EPubBridgeFunction.Load) {
            scheduleLoadTimeout(nextFunction)
        }
    }

    private fun scheduleLoadTimeout(loadFunction: EPubBridgeFunction.Load) {
        // An earlier timer is cancelled first so only the latest Load has a live timeout.
        loadTimeoutTask?.let { mainHandler.removeCallbacks(it) }
        EPubLogger.notifyDebug("Load Timeout 예약됨 (10초)")
        // The task is kept so the Load callback and reset can remove it; 10_000 ms is 10 seconds.
        loadTimeoutTask = Runnable { onLoadTimeout(loadFunction) }.also {
            mainHandler.postDelayed(it, 10_000)
        }
    }

    /**
     * Whether the JavaScript environment and Foreground condition are satisfied.
     */
    private fun isWebReady(): Boolean = isPageReady && isViewActive

    /**
     * Drops the requests held in functionQueue; loadContent does the same for every load after the
     * first.
     */
    fun clearQueue() {
        functionQueue.clear()
    }

    /**
     * Chapter load timeout task.
     *
     * Cancelled if Chapter load callback arrives.
     */
    private var loadTimeoutTask: Runnable? = null

    /**
     * Consecutive JSON parsing failure count.
     *
     * Reset to 0 on event parsing success, incremented on Failure.
     */
    @Volatile
    private var consecutiveFailureCount: Int = 0

    /**
     * Recently failed JSON messages (max 5).
     *
     * Removed when 1 hour has elapsed since the message was added.
     */
    private val recentFailures = mutableListOf<FailedMessage>()

    /**
     * One state object for the bridge's lifetime, returned by getState and changed in place;
     * callers learn of changes through onStateChanged.
     */
    private val state: EPubBridgeState = EPubBridgeState()

    /**
     * Reports functionQueue.hasPendingLoad(), the same flag that consumeQueue gives to
     * canDispatchNext.
     */
    val isBusy: Boolean get() = functionQueue.hasPendingLoad()

    /**
     * Uses the Json instance from EPubBridgeFunction, so events are decoded with the same
     * configuration used for functions.
     */
    private val json: Json
        get() = EPubBridgeFunction.json

    fun getState(): EPubBridgeState = state

    /**
     * The callback runs on every Ready event, just before onReady.
     */
    fun setPreReadyCallback(callback: (() -> Unit)?) {
        preReadyCallback = callback
    }

    /**
     * Readiness needs both this flag and the page's Ready event; if Ready already arrived, queued
     * requests start flowing here.
     */
    fun setViewActive() {
        isViewActive = true
        consumeQueue()
    }

    fun setEpubFile(file: WebtoonEPubFile?) {
        epubFile = file
    }

    fun setViewportWidth(width: Int) {
        viewportWidth = width
    }

    fun setViewportHeight(height: Int) {
        viewportHeight = height
    }

    fun getViewportWidth(): Int = viewportWidth

    fun getViewportHeight(): Int = viewportHeight

    /**
     * Builds and queues the Load for a chapter. It clears anything queued from earlier loads,
     * drops annotations only when the contents file changed, and fixes the restore position.
     */
    fun loadContent(contentConfig: EPubContentConfig, styleConfig: EPubStyleConfig, viewerStateCfi: String?) {
        // Without a measured viewport nothing is queued and isFirstContent stays true, so a later
        // call is still treated as the first load.
        if (viewportWidth <= 0 || viewportHeight <= 0) return

        if (isFirstContent) {
            isFirstContent = false
        } else {
            // Requests queued for the previous content are discarded so they cannot run against
            // the new Load.
            functionQueue.clear()

            // Check if content has changed (unique by contentsFile)
            if (contentsFile != contentConfig.contentsFile) {
                EPubLogger.notifyDebug("New content detected (Chapter Move). Clearing scraps.")
                state.annotations = emptyList()
            } else {
                EPubLogger.notifyDebug("Same content detected (Reload/ViewModeChange). Keeping scraps for recovery.")
            }
        }

        // epubFile becomes the font file here, which is why applyStyle later reads its font name
        // from epubFile.
        contentsFile = contentConfig.contentsFile
        epubFile = contentConfig.fontFile

        // Resets the last-chapter flag until a Move or LastChapterReady event for the new content
        // sets it again.
        clearLastChapter()

        // Restore cfi priority:
        // 1. Passed restore cfi
        // 2. config initialCfi
        val effectiveCfi = viewerStateCfi ?: contentConfig.initialCfi
        // The Load carries viewport size, the current speech node from state and the effective
        // cfi.
        var loadFunction = contentConfig.toLoadFunction(contextProvider, styleConfig, viewportWidth, viewportHeight, state.speechNode, effectiveCfi)
        contentConfig.fontFile?.let {
            // Only ASCII letters of the font path survive; for example "fonts/My-Font_2.ttf"
            // becomes "fontsMyFontttf". applyStyle uses the same rule so both name the face
            // identically.
            val sanitizedName = it.path.filter { char -> char in 'a'..'z' || char in 'A'..'Z' }
            // Only fontFace is replaced; if the built Load has no style, style stays null and no
            // font face is sent.
            loadFunction = loadFunction.copy(
                style = loadFunction.style?.copy(
                    fontFace = EPubBridgeFunction.StyleBody.FontFace(name = sanitizedName)
                )
            )
        }
        enqueue(loadFunction)
    }

    /**
     * In this class state.enabled is the last-chapter flag: markLastChapter sets it, and loads and
     * moves clear it.
     */
    private fun clearLastChapter() {
        state.enabled = false
    }

    fun moveToProgress(progress: Float) {
        // Exact float equality; moving to 0.5 while state.progress is already 0.5 enqueues nothing
        // and leaves the last-chapter flag untouched.
        if (state.progress == progress) return
        clearLastChapter()

        enqueue(EPubBridgeFunction.MoveProgress(progress))
    }

    fun moveToCfi(cfi: String) {
        clearLastChapter()

        enqueue(EPubBridgeFunction.MoveCfi(cfi))
    }

    fun moveNext() {
        enqueue(EPubBridgeFunction.MoveNext)
    }

    fun movePrevious() {
        enqueue(EPubBridgeFunction.MovePrevious)
    }

    /**
     * Two separate requests, dispatched one after the other as each callback completes.
     */
    fun pauseMedia() {
        enqueue(EPubBridgeFunction.PauseAudios)
        enqueue(EPubBridgeFunction.PauseVideos)
    }

    /**
     * Cancels the load watchdog and completes any in-flight function so the queue is not left
     * waiting. It then empties the queue and clears both readiness flags, so nothing dispatches
     * until setViewActive and a new Ready event both happen.
     */
    fun reset() {
        loadTimeoutTask?.let { mainHandler.removeCallbacks(it) }
        loadTimeoutTask = null

        if (functionQueue.hasCurrentFunction()) functionQueue.completeCurrent()

        functionQueue.clear()
        isViewActive = false
        isPageReady = false
    }

    /**
     * JS Bridge event entry point.
     *
     * Parsed on the calling thread, then handled on the Main thread to perform UI operations.
     */
    fun handleEventJson(body: String) {
        EPubLogger.notifyDebug("$body")
        // Decoding happens on the calling thread and any exception is captured in the Result
        // rather than thrown to the caller.
        val result = runCatching { json.decodeFromString(EPubBridgeEvent.serializer(), body) }
        // The body travels with the result so failure logging can include it.
        mainHandler.post { handleEventResult(result, body) }
    }

    private fun handleEventResult(result: Result<EPubBridgeEvent>, body: String) {
        result.onFailure { throwable ->
            consecutiveFailureCount += 1
            // Bodies over 500 characters keep their first 500 characters followed by the original
            // length.
            val truncatedBody = if (body.length > 500) body.take(500) + "${body.length})" else body

            synchronized(recentFailures) {
                val now = System.currentTimeMillis()
                // Entries older than 3_600_000 ms (one hour) are pruned before the new one is
                // added.
                recentFailures.removeAll { it.timestamp < now - 3_600_000 }
                recentFailures.add(FailedMessage(truncatedBody, throwable::class.simpleName ?: "Unknown", throwable.message))
                // Caps the list at five: a sixth entry pushes out the oldest at index 0.
                if (recentFailures.size > 5) recentFailures.removeAt(0)
            }

            val recentFailuresInfo = synchronized(recentFailures) {
                // The last three failures are summarised, each body cut to 200 characters.
                recentFailures.takeLast(3).joinToString("\n---\n") { "${it.exceptionType}" + "${it.exceptionMessage}" + "${it.body.take(200)}" }
            }
            EPubLogger.logException(
                Exception("${throwable::class.simpleName}]\n연속 실패 횟수: $consecutiveFailureCount" + "\nBody: $truncatedBody" + "\n${if (recentFailures.size > 1) "최근 실패 메시지:\n$recentFailuresInfo" else ""}", throwable)
            )

            // Any undecodable message completes whatever function is current and moves on, so a
            // bad reply cannot stall the queue.
            functionQueue.completeCurrent()
            consumeQueue()
            return
        }

        val value = result.getOrThrow()
        consecutiveFailureCount = 0

        when (value) {
            is EPubBridgeEvent.Ready -> {
                // The page-ready flag is set before the callbacks run, so anything they enqueue is
                // dispatched at once, and consumeQueue then flushes the rest.
                isPageReady = true
                preReadyCallback?.invoke()
                onReady?.invoke()
                consumeQueue()
            }

            is EPubBridgeEvent.Click -> {
                val clickLocation = when (value.data.area) {
                    EPubBridgeEvent.Click.Data.Area.PREV -> WebtoonEPubClickLocation.PREV
                    EPubBridgeEvent.Click.Data.Area.CENTER -> WebtoonEPubClickLocation.CENTER
                    EPubBridgeEvent.Click.Data.Area.NEXT -> WebtoonEPubClickLocation.NEXT
                }
                onClick(clickLocation)
            }

            is EPubBridgeEvent.Log -> { /* No-op */
            }

            is EPubBridgeEvent.Move -> {
                // Position state is updated and the last-chapter flag checked before listeners are
                // told. A ScrapGet is then queued so annotations are reloaded for the new
                // position.
                state.updateFromMove(value.data)
                checkLastChapter(value.data)
                onStateChanged()

                enqueue(EPubBridgeFunction.ScrapGet)
            }

            is EPubBridgeEvent.SplitChapter -> {
            }

            is EPubBridgeEvent.ExternalLink -> {
                // A bad URL or a failed launch is only logged; the event is otherwise ignored.
                runCatching {
                    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(value.data.url))
                    contextProvider.launchIntent(intent)
                }.onFailure { throwable ->
                    val exception = Exception("ExternalLink 처리 실패: ${value.data.url}", throwable)
                    EPubLogger.logException(exception)
                }
            }

            is EPubBridgeEvent.OnSizeChanged -> {
            }

            is EPubBridgeEvent.SelectionChange -> {
                // State is updated and onStateChanged fires before the listener gets the converted
                // selection.
                state.updateSelection(value.data)
                onStateChanged()

                onSelectionChange?.invoke(
                    WebtoonEPubSelectionChange(
                        isActive = value.data.isActive,
                        isMoving = value.data.isMoving,
                        cfi = value.data.cfi,
                        nbooksUri = value.data.nbooksUri,
                        text = value.data.text,
                        rects = value.data.rects?.map { rect ->
                            WebtoonEPubSelectionChange.SelectionRect(top = rect.top, left = rect.left, right = rect.right, bottom = rect.bottom)
                        },
                        overlappedScraps = value.data.overlapped?.map { scrap -> toScrap(scrap) }
                    )
                )
            }

            is EPubBridgeEvent.ClickMemo -> {
                // A missing scrap list is reported as an empty list rather than skipping the
                // listener.
                val scraps = value.data.scraps?.map { toScrap(it) } ?: emptyList()
                onClickMemo?.invoke(scraps)
            }

            is EPubBridgeEvent.LastChapterReady -> markLastChapter()

            is EPubBridgeEvent.Callback -> {
                handleCallback(value)
            }
        }
    }

    /**
     * Maps a page scrap to the public model. Bookmarks show descText when present and fall back to
     * text; highlights and memos always use text.
     */
    private fun toScrap(scrapData: EPubBridgeEvent.ScrapData): WebtoonEPubScrap {
        val type = when (scrapData.type) {
            EPubBridgeEvent.ScrapData.Type.BOOKMARK -> WebtoonEPubScrap.Type.BOOKMARK
            EPubBridgeEvent.ScrapData.Type.HIGHLIGHT -> WebtoonEPubScrap.Type.HIGHLIGHT
            EPubBridgeEvent.ScrapData.Type.MEMO -> WebtoonEPubScrap.Type.MEMO
        }
        return WebtoonEPubScrap(
            cfi = WebtoonEPubScrap.Cfi(cfi = scrapData.cfiInfo.cfi, type = scrapData.cfiInfo.type),
            nbooksUri = scrapData.nbooksUri,
            text = if (type == WebtoonEPubScrap.Type.BOOKMARK) scrapData.descText ?: scrapData.text else scrapData.text,
            tocIndex = scrapData.tocIndex,
            type = type
        )
    }

    /**
     * state.bookmarks holds two cfi lists, and bookmarkCfis gives the cfi that selects the second
     * one. With bookmarkCfis [A, B], adding B goes to the second list and adding C to the first. A
     * cfi already in either list is skipped, and lists past index 1 are dropped when the pair is
     * rewritten.
     */
    private fun applyAddedBookmarks(addedScraps: List<WebtoonEPubScrap>) {
        val addedBookmarks = addedScraps.filter { it.type == WebtoonEPubScrap.Type.BOOKMARK }
        if (addedBookmarks.isEmpty()) return

        // With no bookmark state, it starts from two empty lists; a shorter list is padded to two.
        val bookmarkLists = state.bookmarks?.toMutableList()
            ?: mutableListOf<List<EPubBridgeEvent.TypedCfi>>(emptyList(), emptyList())
        while (bookmarkLists.size < 2) bookmarkLists.add(emptyList())

        val firstBookmarks = bookmarkLists[0].toMutableList()
        val secondBookmarks = bookmarkLists[1].toMutableList()
        val firstPageCfi = state.bookmarkCfis?.getOrNull(0)
        val secondPageCfi = state.bookmarkCfis?.getOrNull(1)

        for (scrap in addedBookmarks) {
            // Bookmarks without a cfi cannot be placed and are skipped.
            val cfi = scrap.cfi?.cfi ?: continue
            val typedCfi = EPubBridgeEvent.TypedCfi(cfi, scrap.cfi?.type)
            if (firstBookmarks.any { it.cfi == cfi }) continue
            if (secondBookmarks.any { it.cfi == cfi }) continue

            // A bookmark matching the second cfi goes to the second list
            if (secondPageCfi != null && cfi == secondPageCfi) {
                secondBookmarks.add(typedCfi)
                continue
            }
            firstBookmarks.add(typedCfi)
        }
        state.bookmarks = listOf(firstBookmarks, secondBookmarks)
    }

    /**
     * Removes bookmarks by cfi string from both lists; with no bookmark state there is nothing to
     * remove, and a missing list becomes empty.
     */
    private fun applyRemovedBookmarks(removedScraps: List<WebtoonEPubScrap>) {
        val removedBookmarks = removedScraps.filter { it.type == WebtoonEPubScrap.Type.BOOKMARK }
        if (removedBookmarks.isEmpty()) return
        val currentBookmarks = state.bookmarks ?: return

        val removedCfis = removedBookmarks.mapNotNull { it.cfi?.cfi }.toSet()
        val firstBookmarks = currentBookmarks.getOrNull(0)?.filter { it.cfi !in removedCfis } ?: emptyList()
        val secondBookmarks = currentBookmarks.getOrNull(1)?.filter { it.cfi !in removedCfis } ?: emptyList()
        state.bookmarks = listOf(firstBookmarks, secondBookmarks)
    }

    /**
     * After a full ScrapGet, the first bookmark list is rebuilt from every bookmark with a cfi,
     * while the second list is kept unchanged.
     */
    private fun applyScrapSet(scraps: List<WebtoonEPubScrap>) {
        val bookmarks = scraps
            .filter { it.type == WebtoonEPubScrap.Type.BOOKMARK }
            .mapNotNull { scrap -> scrap.cfi?.let { EPubBridgeEvent.TypedCfi(it.cfi, it.type) } }
        val secondBookmarks = state.bookmarks?.getOrNull(1) ?: emptyList()
        state.bookmarks = listOf(bookmarks, secondBookmarks)
    }

    /**
     * A callback names no function type, so it is read against the queue's current function;
     * callbackId is only logged. Unless a branch returns early, the function is completed,
     * listeners notified and the next request dispatched at the end.
     */
    private fun handleCallback(value: EPubBridgeEvent.Callback) {
        val currentFunction = functionQueue.currentFunction
        EPubLogger.notifyDebug("Callback 수신: ID=${value.data.callbackId}, Success=${value.data.success}, CurrentFunc=${currentFunction?.bridgeFunction?.take(50)}...")
        // A successful MoveCfi or MoveProgress clears the last-chapter flag; MoveNext and
        // MovePrevious do not.
        if (value.data.success && isMoveFunction(currentFunction)) clearLastChapter()

        when (currentFunction) {
            is EPubBridgeFunction.ScrapAdd -> {
                val resultJson = value.data.result

                if (resultJson != null) {
                    runCatching {
                        val scrapDataList = json.decodeFromJsonElement<List<EPubBridgeEvent.ScrapData>>(resultJson)
                        val addedScraps = scrapDataList.map { data ->
                            toScrap(data)
                        }
                        // Merges by cfi string with existing annotations first, so an existing
                        // entry wins over a new one with the same cfi. Scraps of different types
                        // on one cfi collapse to the first, and only the first scrap with a null
                        // cfi is kept.
                        val existingUris = HashSet<String?>()
                        val mergedList = mutableListOf<WebtoonEPubScrap>()
                        val currentScraps = state.annotations

                        for (scrap in currentScraps + addedScraps) {
                            if (existingUris.add(scrap.cfi?.cfi)) {
                                mergedList.add(scrap)
                            }
                        }

                        state.annotations = mergedList
                        applyAddedBookmarks(addedScraps)
                        // The listener gets the scraps the page reported as added, not the merged
                        // list.
                        onScrapChanged?.invoke(ScrapChangeAction.ADD, addedScraps)
                        onStateChanged()
                    }.onFailure { throwable ->
                        EPubLogger.logException(Exception("", throwable))
                    }
                }
            }

            is EPubBridgeFunction.ScrapSet -> { /* No-op */
            }

            is EPubBridgeFunction.ScrapGet -> {
                val resultJson = value.data.result
                if (resultJson != null) {
                    runCatching {
                        val scrapDataList = json.decodeFromJsonElement<List<EPubBridgeEvent.ScrapData>>(resultJson)
                        val scraps = scrapDataList.map { data ->
                            toScrap(data)
                        }
                        // Replaces annotations wholesale and rebuilds the first bookmark list; no
                        // onScrapChanged is raised for a reload.
                        state.annotations = scraps
                        applyScrapSet(scraps)
                    }.onFailure { throwable ->
                        EPubLogger.logException(Exception("", throwable))
                    }
                }
            }

            is EPubBridgeFunction.ScrapRemove -> {
                val resultJson = value.data.result
                if (resultJson != null) {
                    runCatching {
                        val scrapDataList = json.decodeFromJsonElement<List<EPubBridgeEvent.ScrapData>>(resultJson)
                        val removedScraps = scrapDataList.map { data ->
                            toScrap(data)
                        }
                        // Removal matches by cfi string only, so every annotation of any type at a
                        // removed cfi is dropped.
                        val removedUris = removedScraps.mapNotNull { it.cfi?.cfi }.toSet()
                        val filtered = state.annotations.filter { it.cfi?.cfi !in removedUris }

                        state.annotations = filtered
                        applyRemovedBookmarks(removedScraps)
                        onScrapChanged?.invoke(ScrapChangeAction.REMOVE, removedScraps)
                        onStateChanged()
                    }.onFailure { throwable ->
                        EPubLogger.logException(Exception("", throwable))
                    }
                }
            }

            is EPubBridgeFunction.ScrapGetAll -> {
                val continuation = scrapGetAllCallback
                // Cleared before decoding so the stored callback runs at most once.
                scrapGetAllCallback = null

                val resultJson = value.data.result
                if (resultJson != null) {
                    runCatching {
                        val scrapDataList = json.decodeFromJsonElement<List<EPubBridgeEvent.ScrapData>>(resultJson)
                        val allScraps = scrapDataList.map { scrapData ->
                            toScrap(scrapData)
                        }
                        continuation?.invoke(allScraps)
                    }.onFailure { throwable ->
                        EPubLogger.logException(Exception("", throwable))
                        // On a decoding failure or a null result the waiter still gets an answer:
                        // an empty list.
                        continuation?.invoke(emptyList())
                    }
                } else {
                    continuation?.invoke(emptyList())
                }
            }

            is EPubBridgeFunction.Load -> {
                // The Load answered, so its watchdog is cancelled.
                loadTimeoutTask?.let { mainHandler.removeCallbacks(it) }
                loadTimeoutTask = null

                // Annotations kept across a same-content reload are sent back to the page. The
                // ScrapSet goes out after this Load is completed at the end of handleCallback.
                if (state.annotations.isNotEmpty()) {
                    val bridgeScraps = state.annotations.map { it.toBridgeModel() }
                    enqueue(EPubBridgeFunction.ScrapSet(bridgeScraps))
                }
                onLoadComplete?.invoke()
            }

            is EPubBridgeFunction.Search -> {
                // The raw JSON text of the result is passed on, or null when the page sent none.
                onSearchResult?.invoke(value.data.result?.toString())
            }

            is EPubBridgeFunction.TextSpeech -> {
                val resultJson = value.data.result
                // With no result, a waiting getSpeechTextNodes resumes with an empty node list at
                // index 0, offset 0, and the listener gets the same empty values.
                if (resultJson == null) {
                    // No speech nodes available
                    EPubLogger.warn("TextSpeech result is null")
                    val emptyInfo = WebtoonEPubSpeechTextNodeInfo(nodes = emptyList(), currentIndex = 0, currentStartOffset = 0)
                    speechNodesContinuation?.resume(emptyInfo)
                    speechNodesContinuation = null
                    onSpeechTextNodesResult?.invoke(emptyList(), 0, 0)
                    return@handleCallback
                }

                runCatching {
                    val response = json.decodeFromJsonElement<EPubBridgeFunction.SpeechNodesResponse>(resultJson)
                    val nodes = response.allSentences.map { bridgeNode ->
                        WebtoonEPubSpeechNode(
                            chapterIndex = bridgeNode.chapterIndex,
                            spineIndex = bridgeNode.spineIndex,
                            partIndex = bridgeNode.partIndex,
                            nodeIndex = bridgeNode.nodeIndex,
                            nodeType = bridgeNode.nodeType,
                            text = bridgeNode.text,
                            cfi = bridgeNode.cfi
                        )
                    }

                    val currentIndex = response.currentIndex
                    val currentStartOffset = response.currentStartOffset
                    EPubLogger.notifyDebug("TextSpeech 파싱 성공: nodes=${nodes.size}, index=$currentIndex, offset=$currentStartOffset")

                    val nodeInfo = WebtoonEPubSpeechTextNodeInfo(
                        nodes = nodes,
                        currentIndex = currentIndex,
                        currentStartOffset = currentStartOffset
                    )
                    // The continuation is nulled right after resuming so the timer or a later
                    // request cannot resume it a second time.
                    speechNodesContinuation?.resume(nodeInfo)
                    speechNodesContinuation = null

                    onSpeechTextNodesResult?.invoke(nodes, currentIndex, currentStartOffset)
                }.onFailure { throwable ->
                    EPubLogger.logExceptionWithContext(Exception("", throwable))
                    val nodeInfo = WebtoonEPubSpeechTextNodeInfo(nodes = emptyList(), currentIndex = 0, currentStartOffset = 0)
                    // A decoding failure reaches the suspended caller as an exception, while the
                    // listener still gets empty values.
                    speechNodesContinuation?.resumeWithException(throwable)
                    speechNodesContinuation = null

                    onSpeechTextNodesResult?.invoke(emptyList(), 0, 0)
                }
            }

            is EPubBridgeFunction.TextViewport -> {
                // With no result, the waiting getTextInViewport resumes with "".
                if (value.data.result == null) {
                    EPubLogger.warn("TextViewport result is null")
                    textViewportContinuation?.resume("")
                    textViewportContinuation = null
                    return@handleCallback
                }

                runCatching {
                    val text = json.decodeFromJsonElement<String>(value.data.result)
                    EPubLogger.notifyDebug("TextViewport 파싱 성공: text length=${text.length}")
                    textViewportContinuation?.resume(text)
                    textViewportContinuation = null
                }.onFailure { throwable ->
                    EPubLogger.logExceptionWithContext(Exception("", throwable))
                    textViewportContinuation?.resumeWithException(throwable)
                    textViewportContinuation = null
                }
            }

            is EPubBridgeFunction.TextWhole -> {
                // With no result, the waiting getWholeText resumes with "".
                if (value.data.result == null) {
                    EPubLogger.warn("TextWhole result is null")
                    wholeTextContinuation?.resume("")
                    wholeTextContinuation = null
                    return@handleCallback
                }

                runCatching {
                    val text = json.decodeFromJsonElement<String>(value.data.result)
                    EPubLogger.notifyDebug("TextWhole 파싱 성공: text length=${text.length}")
                    wholeTextContinuation?.resume(text)
                    wholeTextContinuation = null
                }.onFailure { throwable ->
                    EPubLogger.logExceptionWithContext(Exception("", throwable))
                    wholeTextContinuation?.resumeWithException(throwable)
                    wholeTextContinuation = null
                }
            }

            // A callback with no function in flight changes nothing here, but still triggers
            // completeCurrent, onStateChanged and consumeQueue below.
            null -> { /* No-op */
            }

            else -> { /* No-op */
            }
        }

        // Completing the current function is what lets canDispatchNext allow the next request.
        functionQueue.completeCurrent()
        onStateChanged()
        consumeQueue()
    }

    /**
     * Only the two absolute moves count; relative page turns leave the last-chapter flag alone.
     */
    private fun isMoveFunction(function: EPubBridgeFunction?): Boolean {
        return function is EPubBridgeFunction.MoveCfi || function is EPubBridgeFunction.MoveProgress
    }

    private fun markLastChapter() {
        state.enabled = true
    }

    private fun checkLastChapter(data: EPubBridgeEvent.Move.Data) {
        // Only an explicit true sets the flag; false or null leaves it as it was.
        if (data.isLastChapter == true) markLastChapter()
    }

    /**
     * Fired 10 seconds after a Load was dispatched.
     */
    private fun onLoadTimeout(loadFunction: EPubBridgeFunction.Load) {
        // The identity check makes a stale timer do nothing once its Load is no longer the current
        // function.
        if (functionQueue.currentFunction === loadFunction) {
            EPubLogger.logExceptionWithContext(Exception("Load Function Timeout! Force completing."))
            // Force-completing frees the queue so later requests can still be dispatched after a
            // silent page.
            functionQueue.completeCurrent()
            consumeQueue()
        }
    }

    /**
     * Same request the Move handler queues; the reply replaces annotations and the first bookmark
     * list.
     */
    fun requestScraps() {
        enqueue(EPubBridgeFunction.ScrapGet)
    }

    /**
     * Local annotations change and listeners are told before the page confirms; the ScrapSet
     * callback itself changes nothing.
     */
    fun setScraps(scrapList: List<WebtoonEPubScrap>) {
        state.annotations = scrapList
        onStateChanged()

        val bridgeScraps = scrapList.map { it.toBridgeModel() }
        enqueue(EPubBridgeFunction.ScrapSet(bridgeScraps))
    }

    /**
     * Local state is only updated when the ScrapRemove callback lists what the page removed.
     */
    fun removeScraps(scrapList: List<WebtoonEPubScrap>) {
        val bridgeScraps = scrapList.map { it.toBridgeModel() }
        enqueue(EPubBridgeFunction.ScrapRemove(bridgeScraps))
    }

    /**
     * Skips scraps already held with the same type and cfi; scraps with a null cfi are always
     * sent. For example, adding a HIGHLIGHT at cfi X when a MEMO already sits at X still sends it.
     */
    fun addScraps(scrapList: List<WebtoonEPubScrap>) {
        val currentScraps = state.annotations
        val filtered = scrapList.filter { scrap ->
            val uri = scrap.cfi?.cfi
            val t = scrap.type

            if (uri == null || currentScraps.isEmpty()) {
                true
            } else {
                currentScraps.none { it.type == t && it.cfi?.cfi == uri }
            }
        }

        // When every scrap is already present nothing is queued.
        if (filtered.isEmpty()) {
            EPubLogger.notifyDebug("addScrap: 모든 스크랩이 이미 존재하여 추가 스킵")
            return
        }

        val bridgeScraps = filtered.map { it.toBridgeModel() }
        enqueue(EPubBridgeFunction.ScrapAdd(bridgeScraps))
    }

    fun search(query: String) {
        enqueue(EPubBridgeFunction.Search(query))
    }

    fun clearSelection() {
        enqueue(EPubBridgeFunction.SelectionClear)
    }

    fun setSelectionEnabled(enable: Boolean) {
        enqueue(EPubBridgeFunction.SelectionEnabled(enable))
    }

    /**
     * Only one viewport-text request can wait at a time: a newer call fails the older one with
     * CancellationException. The call fails if no answer arrives within 10 seconds.
     */
    suspend fun getTextInViewport(): String =
        suspendCancellableCoroutine { continuation ->
            textViewportContinuation?.resumeWithException(
                CancellationException("New getTextInViewport request cancelled previous one")
            )
            textViewportContinuation = continuation

            val timeoutRunnable = Runnable {
                // Identity check so a timer left by a superseded request does not clear the newer
                // continuation.
                if (textViewportContinuation == continuation) {
                    textViewportContinuation = null
                    continuation.resumeWithException(
                        Exception("getTextInViewport timeout after 10 seconds")
                    )
                }
            }
            mainHandler.postDelayed(timeoutRunnable, 10_000L)

            // Coroutine cancellation removes the timer and releases the slot if it still holds
            // this continuation.
            continuation.invokeOnCancellation {
                mainHandler.removeCallbacks(timeoutRunnable)
                if (textViewportContinuation == continuation) {
                    textViewportContinuation = null
                }
            }

            EPubLogger.notifyDebug("getTextInViewportSuspend: Requesting")
            // The request is queued only after the continuation is stored, so the callback always
            // finds it.
            enqueue(EPubBridgeFunction.TextViewport)
        }

    /**
     * Same single-waiter, 10-second pattern as getTextInViewport, resumed by the TextWhole
     * callback.
     */
    suspend fun getWholeText(): String =
        suspendCancellableCoroutine { continuation ->
            wholeTextContinuation?.resumeWithException(
                CancellationException("New getWholeText request cancelled previous one")
            )
            wholeTextContinuation = continuation

            val timeoutRunnable = Runnable {
                if (wholeTextContinuation == continuation) {
                    wholeTextContinuation = null
                    continuation.resumeWithException(
                        Exception("getWholeText timeout after 10 seconds")
                    )
                }
            }
            mainHandler.postDelayed(timeoutRunnable, 10_000L)

            continuation.invokeOnCancellation {
                mainHandler.removeCallbacks(timeoutRunnable)
                if (wholeTextContinuation == continuation) {
                    wholeTextContinuation = null
                }
            }

            EPubLogger.notifyDebug("getWholeTextSuspend: Requesting")
            enqueue(EPubBridgeFunction.TextWhole)
        }

    /**
     * Same single-waiter, 10-second pattern, resumed by the TextSpeech callback; that callback
     * also reports the result to onSpeechTextNodesResult.
     */
    suspend fun getSpeechTextNodes(cfi: String?): WebtoonEPubSpeechTextNodeInfo =
        suspendCancellableCoroutine { continuation ->
            speechNodesContinuation?.resumeWithException(
                CancellationException("New getSpeechTextNodes request cancelled previous one")
            )
            speechNodesContinuation = continuation

            val timeoutRunnable = Runnable {
                if (speechNodesContinuation == continuation) {
                    speechNodesContinuation = null
                    continuation.resumeWithException(
                        Exception("getSpeechTextNodes timeout after 10 seconds")
                    )
                }
            }
            mainHandler.postDelayed(timeoutRunnable, 10_000L)

            continuation.invokeOnCancellation {
                mainHandler.removeCallbacks(timeoutRunnable)
                if (speechNodesContinuation == continuation) {
                    speechNodesContinuation = null
                }
            }

            EPubLogger.notifyDebug("getSpeechTextNodesSuspend: Requesting with cfi=$cfi")
            enqueue(EPubBridgeFunction.TextSpeech(cfi))
        }

    /**
     * Sends the request without waiting; results arrive through onSpeechTextNodesResult. A pending
     * getSpeechTextNodes waiter is resumed by this reply as well.
     */
    fun requestSpeechTextNodes(cfi: String?) {
        EPubLogger.notifyDebug("getSpeechTextNodes: Requesting with cfi=$cfi")
        enqueue(EPubBridgeFunction.TextSpeech(cfi))
    }

    /**
     * Marks a highlight active so a later clearSpeechHighlight sends its clear request; Highlight
     * takes its arguments as end offset, node, start offset, type.
     */
    fun highlightSpeechNode(
        startOffset: Int,
        endOffset: Int,
        node: WebtoonEPubSpeechNode,
        isTts: Boolean
    ) {
        speechHighlightActive = true
        val nodeFull = node.toSpeechNodeFullBody()
        // TTS is used when the highlight follows text-to-speech playback; otherwise it is a PROMPT
        // highlight.
        val type = if (isTts) {
            EPubBridgeFunction.Highlight.Type.TTS
        } else {
            EPubBridgeFunction.Highlight.Type.PROMPT
        }
        enqueue(EPubBridgeFunction.Highlight(endOffset, nodeFull, startOffset, type))
    }

    /**
     * Restyles loaded content; it needs a measured viewport and a prior load. The font face comes
     * from epubFile using the letters-only name rule that loadContent uses. The position falls
     * back from the given cfi to the last cfi in state.
     */
    fun applyStyle(styleConfig: EPubStyleConfig, viewerStateCfi: String?) {
        if (viewportWidth <= 0 || viewportHeight <= 0) return
        if (isFirstContent) return

        val currentEpubFile = epubFile
        val fontFace = if (currentEpubFile != null) {
            val name = currentEpubFile.path.filter { it in 'a'..'z' || it in 'A'..'Z' }
            EPubBridgeFunction.StyleBody.FontFace(name = name)
        } else null

        // fontFace is always overwritten, so without epubFile the style is sent with no font face.
        val style = styleConfig.toStyleBody(contextProvider, viewportWidth, viewportHeight).copy(fontFace = fontFace)
        val styleCfi = viewerStateCfi ?: state.cfi

        enqueue(EPubBridgeFunction.Style(style, styleCfi))
    }

    /**
     * Does nothing unless a highlight was sent since the last clear, so repeated calls queue at
     * most one clear.
     */
    fun clearSpeechHighlight() {
        if (!speechHighlightActive) return
        speechHighlightActive = false
        enqueue(EPubBridgeFunction.SpeechHighlightClear)
    }

    /**
     * Returns the locally held annotations as last updated by setScraps or a scrap callback.
     */
    fun getScraps(): List<WebtoonEPubScrap> = state.annotations
}
