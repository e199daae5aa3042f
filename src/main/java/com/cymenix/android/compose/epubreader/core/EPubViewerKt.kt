/*
 * Hosts an EPubWebView inside Compose and wires it to the reader state, the callbacks and a
 * selection overlay. Events from the web view flow into EPubViewerState and the callbacks through
 * listeners. These listeners are remembered once and always call the latest callbacks. Commands
 * from state.commandFlow flow back into the view. While a selection is active, a full-screen
 * overlay intercepts pointer events. It uses the top-level classifier functions to either forward
 * a gesture to the web view or report a tap outside the selection. A splash box covers the content
 * from a load start until the load finishes, then fades out. The flags set by the loading listener
 * and the load effects drive when the splash shows and fades.
 */
package com.cymenix.android.compose.epubreader.core

import android.view.InputDevice
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.pointer.pointerInteropFilter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.unit.IntRect
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.compose.ui.zIndex
import com.cymenix.android.compose.epubreader.EPubViewerCallbacks
import com.cymenix.android.compose.epubreader.EPubViewerConfig
import com.cymenix.android.compose.epubreader.EPubViewerState
import com.cymenix.android.compose.epubreader.ScrapChangeInfo
import com.cymenix.android.compose.epubreader.core.contextmenu.SelectionContextMenu
import com.cymenix.android.compose.epubreader.core.logger.EPubLogger
import com.cymenix.android.compose.epubreader.core.viewer.layer.ScrapLayer
import com.cymenix.android.compose.epubreader.core.webview.EPubWebView
import com.cymenix.android.compose.epubreader.model.WebtoonEPubSelectionChange
import com.cymenix.android.compose.epubreader.tts.engine.player.internal.BridgeSpeechTextNodesDelegateImpl
import kotlinx.coroutines.delay
import kotlin.math.abs

// Actions on which a tap outside an active selection is reported
private val tapActions: Set<Int> = setOf(
    MotionEvent.ACTION_DOWN,
    MotionEvent.ACTION_MOVE,
    MotionEvent.ACTION_UP,
    MotionEvent.ACTION_CANCEL,
)

// Actions that are forwarded through dispatchGenericMotionEvent instead of dispatchTouchEvent
private val genericMotionActions: Set<Int> = setOf(
    MotionEvent.ACTION_BUTTON_PRESS,
    MotionEvent.ACTION_BUTTON_RELEASE,
    MotionEvent.ACTION_HOVER_MOVE,
    MotionEvent.ACTION_HOVER_EXIT,
    MotionEvent.ACTION_SCROLL,
)

/**
 * Actions that can begin a tap while a selection is shown; ACTION_BUTTON_PRESS lets a mouse click
 * start one as well as a touch down.
 */
private val selectionTapActions: Set<Int> = setOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_BUTTON_PRESS)

/**
 * Actions that continue a gesture already being forwarded; ACTION_DOWN is absent, so a new down is
 * always classified again rather than treated as part of the previous gesture.
 */
private val dragActions: Set<Int> = setOf(
    MotionEvent.ACTION_MOVE,
    MotionEvent.ACTION_UP,
    MotionEvent.ACTION_CANCEL,
    MotionEvent.ACTION_HOVER_MOVE,
    MotionEvent.ACTION_BUTTON_RELEASE,
    MotionEvent.ACTION_HOVER_EXIT,
)

/**
 * Actions that end a forwarded gesture and reset the per-gesture flags.
 */
private val releaseActions: Set<Int> = setOf(
    MotionEvent.ACTION_UP,
    MotionEvent.ACTION_CANCEL,
    MotionEvent.ACTION_BUTTON_RELEASE,
    MotionEvent.ACTION_HOVER_EXIT,
)

/**
 * Movement actions that a mouse-sourced gesture forwards only when it did not begin with a button
 * press; see isDragAction.
 */
private val mouseSourceDragActions: Set<Int> = setOf(
    MotionEvent.ACTION_MOVE,
    MotionEvent.ACTION_HOVER_MOVE,
)

/**
 * Decides whether an event starts a gesture that the overlay hands to the web view. It requires an
 * active, non-moving selection and one of selectionTapActions.
 */
fun isSelectionTapStart(
    actionMasked: Int,
    isSelectionActive: Boolean,
    isSelectionMoving: Boolean,
    isTapInsideContextMenu: Boolean,
    isTapInsideSelection: Boolean,
): Boolean {
    // Both branches of the inner disjunction require the point to be outside the context menu, so
    // together they accept any point outside the menu, on the selection or not. For example,
    // ACTION_DOWN on a selected word gives true, and ACTION_DOWN on the menu gives false.
    return isSelectionActive &&
        !isSelectionMoving &&
        (
            (isTapInsideSelection && !isTapInsideContextMenu) ||
                !isTapInsideContextMenu && !isTapInsideSelection
            ) &&
        selectionTapActions.contains(actionMasked)
}

/**
 * True only if every condition holds: an active, non-moving selection, a gesture already marked as
 * an outside candidate, a point on neither the menu nor the selection, and an action from
 * tapActions. ACTION_DOWN is included, so the first event of such a gesture can already return
 * true.
 */
fun isOutsideTap(
    actionMasked: Int,
    isSelectionActive: Boolean,
    isSelectionMoving: Boolean,
    isTapInsideContextMenu: Boolean,
    isTapInsideSelection: Boolean,
    isOutsideTapCandidate: Boolean,
): Boolean {
    return isSelectionActive &&
        !isSelectionMoving &&
        isOutsideTapCandidate &&
        !isTapInsideContextMenu &&
        !isTapInsideSelection &&
        tapActions.contains(actionMasked)
}

/**
 * Filters events of an already-forwarded gesture. Anything outside dragActions is rejected. Touch
 * events in the set always pass. For example, a mouse ACTION_HOVER_MOVE after a touch-style start
 * passes, but the same event after ACTION_BUTTON_PRESS is dropped. ACTION_UP and
 * ACTION_BUTTON_RELEASE always pass.
 */
fun isDragAction(
    actionMasked: Int,
    isMouseSource: Boolean,
    startedByMouseButtonPress: Boolean,
): Boolean {
    if (!dragActions.contains(actionMasked)) {
        return false
    }
    if (isMouseSource && mouseSourceDragActions.contains(actionMasked)) {
        return !startedByMouseButtonPress
    }
    return true
}

fun isReleaseAction(actionMasked: Int): Boolean {
    return releaseActions.contains(actionMasked)
}

/**
 * True when a mouse pointer with the primary button held acts on a selection that is either shown
 * or being dragged; either selection flag alone is enough.
 */
fun isMouseSelectionDrag(
    isSelectionActive: Boolean,
    isSelectionMoving: Boolean,
    isMousePointer: Boolean,
    isPrimaryButtonPressed: Boolean,
): Boolean {
    return (isSelectionActive || isSelectionMoving) &&
        isMousePointer &&
        isPrimaryButtonPressed
}

/**
 * Hit-tests a point against the selection rectangles. Each rectangle is scaled by the density and
 * then grown by the slop on every side, with inclusive bounds. Example: left 10, right 50, density
 * 2, slop 48 gives a horizontal range of -28..148.
 */
fun isPointInRects(
    rects: List<WebtoonEPubSelectionChange.SelectionRect>?,
    x: Float,
    y: Float,
    metricDensity: Float,
    extraHitSlopPx: Float,
): Boolean {
    // Null or empty rects never match, so a selection without rectangles counts as "outside" for
    // every point.
    if (rects.isNullOrEmpty()) return false
    // A non-positive density falls back to 1, leaving the rectangles unscaled; a negative slop is
    // clamped to 0.
    val safeDensity = if (metricDensity > 0f) metricDensity else 1f
    val safeExtraHitSlopPx = extraHitSlopPx.coerceAtLeast(0f)
    return rects.any { rect ->
        val left = rect.left * safeDensity - safeExtraHitSlopPx
        val right = rect.right * safeDensity + safeExtraHitSlopPx
        val bottom = rect.bottom * safeDensity + safeExtraHitSlopPx
        val top = rect.top * safeDensity - safeExtraHitSlopPx
        x in left..right && y in top..bottom
    }
}

/**
 * Missing bounds count as a hit, so until the menu reports its bounds, every point is treated as
 * on the menu. This blocks both tap starts and outside taps in the overlay.
 */
fun isPointInMenu(menuBounds: IntRect?, x: Float, y: Float): Boolean {
    val bounds = menuBounds ?: return true
    // Coordinates are truncated and compared with half-open ranges, so x = 99.7 against right =
    // 100 is inside, and x = 100.2 is not.
    return x.toInt() in bounds.left until bounds.right &&
        y.toInt() in bounds.top until bounds.bottom
}

/**
 * The menu counts as under the pointer only while the selection is shown and not being dragged.
 */
fun isPointerOnMenu(isSelectionActive: Boolean, isSelectionMoving: Boolean, isPointInsideContextMenu: Boolean): Boolean {
    return isSelectionActive && !isSelectionMoving && isPointInsideContextMenu
}

/**
 * The menu needs the feature flag, an active selection and at least one rectangle. The overlay
 * itself needs only the first two, so an active selection with no rects gets the overlay without
 * the menu.
 */
fun shouldShowSelectionContextMenu(
    selectionChange: WebtoonEPubSelectionChange,
    isSelectionContextMenuEnabled: Boolean,
): Boolean {
    return isSelectionContextMenuEnabled &&
        selectionChange.isActive &&
        !selectionChange.rects.isNullOrEmpty()
}

/**
 * Builds the viewer stack in z-order: web view, its intercept-click view at 0.5, the selection
 * overlay at 0.9, the context menu at 1, the scrap layer, and the splash cover at 2. A provided
 * web view is reused and kept across release; otherwise one is created and owned here.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
@Suppress("LongMethod", "CognitiveComplexMethod")
internal fun EPubViewer(
    modifier: Modifier = Modifier,
    state: EPubViewerState,
    config: EPubViewerConfig,
    callbacks: EPubViewerCallbacks = EPubViewerCallbacks(),
    providedWebView: EPubWebView? = null,
    showSelectionContextMenu: Boolean = true,
    onContextMenuSizeChanged: ((IntRect?) -> Unit)? = null,
) {
    // Latest selection reported by the web view; the overlay, the menu and the mouse-input guard
    // all read it.
    var selectionChange by remember {
        mutableStateOf(WebtoonEPubSelectionChange())
    }
    // Set in the AndroidView factory and cleared on release only for a view created here; the
    // command collector and dispatchToWebView both stop when it is null.
    var webView: EPubWebView? by remember { mutableStateOf(null) }
    var menuBounds by remember { mutableStateOf<IntRect?>(null) }
    // The next four flags describe the current overlay gesture and are cleared together by
    // resetSelectionTouch on release.
    var isOutsideTapCandidate by remember { mutableStateOf(false) }
    var isPointerMoved by remember { mutableStateOf(false) }
    var isForwardingToWebView by remember { mutableStateOf(false) }
    var isStartedByMouseButtonPress by remember { mutableStateOf(false) }
    // Pointer position at gesture start, compared against touchSlop to detect movement.
    var selectionActionTapStartX by remember { mutableFloatStateOf(0f) }
    var selectionActionTapStartY by remember { mutableFloatStateOf(0f) }
    val context = LocalContext.current
    val density = LocalDensity.current
    // Scale applied to selection rectangles before hit-testing them against overlay pointer
    // coordinates.
    val scaledDensity = remember(context) { context.resources.displayMetrics.density }
    // Platform touch slop in pixels; movement beyond it on either axis marks the pointer as moved.
    val touchSlop = remember(context) {
        ViewConfiguration.get(context).scaledTouchSlop.toFloat()
    }
    // Extra margin around selection rectangles so a touch just off the text still counts as on the
    // selection.
    val selectionHitboxExtendPx = remember(density) {
        with(density) { 24.dp.toPx() }
    }
    // A provided view that already has a CFI is treated as already loaded, so the splash starts
    // hidden and fully transparent.
    val isInitialLoadComplete = providedWebView?.cfi != null
    var isLoading by remember { mutableStateOf(!isInitialLoadComplete) }
    var isShowingSplash by remember { mutableStateOf(!isInitialLoadComplete) }
    val alphaAnim = remember { Animatable(if (isInitialLoadComplete) 0f else 1f) }
    var contentLoadStartTime by remember { mutableLongStateOf(0L) }
    var isLoadFinished by remember { mutableStateOf(false) }
    var loadFinishedCount by remember { mutableIntStateOf(0) }

    // Runs during composition: once a provided view reports a CFI, any splash state left from an
    // earlier composition is dropped without the fade.
    if (isInitialLoadComplete && isShowingSplash) {
        isLoading = false
        isShowingSplash = false
        isLoadFinished = false
    }

    // Snaps the cover to transparent whenever a reused, already-loaded view is detected.
    LaunchedEffect(isInitialLoadComplete) {
        if (isInitialLoadComplete) {
            alphaAnim.snapTo(0f)
        }
    }

    // loadedContentsFile is the file most recently sent for loading, and previousContentsFile is
    // the one whose stream is closed on a switch. currentContentsFile lets remembered listeners
    // compare against the latest config without being recreated.
    var loadedContentsFile by remember { mutableStateOf(config.contentsFile) }
    var previousContentsFile by remember { mutableStateOf(config.contentsFile) }
    val currentContentsFile by rememberUpdatedState(config.contentsFile)
    val currentContentsId by rememberUpdatedState(state.contentsKey)

    // Restarts an interrupted auto-read session if it still belongs to the current contents
    @Suppress("UNUSED_PARAMETER")
    fun resumeAutoReadSession(reason: String) {
        // The session resumes only when a snapshot exists and the view holds no auto-read nodes of
        // its own.
        val view = webView ?: return
        val snapshot = state.autoReadSnapshot
        if (snapshot != null && !view.hasAutoReadNodes()) {
            // A snapshot taken for other contents is discarded instead of replayed.
            if (snapshot.contentsKey != currentContentsId) {
                state.stopAutoRead()
                return
            }
            val size = snapshot.nodes.size
            val startIndex = snapshot.nodeIndex
            // Example: with 3 nodes, index 2 restarts at the last node, while index 3 or -1 stops
            // the session instead.
            if (startIndex >= 0 && startIndex < size) {
                view.startAutoRead(snapshot.nodes, snapshot.nodeIndex, snapshot.startOffset, snapshot.isPaused)
                return
            }
            state.stopAutoRead()
        }
    }

    // Remembered once, so it reads the mutable state above and the updated contents file rather
    // than captured values. A load start raises the cover and records the start time. A load end
    // signals the state and tries to resume auto-read.
    val onLoadingStateChanged = remember {
        EPubWebView.OnLoadingStateChangedListener { loading ->
            if (loading) {
                state.isContentLoaded = false
                contentLoadStartTime = System.currentTimeMillis()
                isLoadFinished = false
                isLoading = true
                isShowingSplash = true
            } else {
                // A finish is counted only for the file currently configured, so a late finish
                // from a replaced file cannot lower the cover for the new one.
                if (loadedContentsFile == currentContentsFile) {
                    isLoadFinished = true
                    // Incrementing the counter restarts the effect below even if isLoadFinished
                    // was already true.
                    loadFinishedCount = loadFinishedCount + 1
                }
                state.isContentLoaded = true
                // A fresh object each time gives observers a value that always differs from the
                // previous one.
                state.contentLoadSignal = Any()
                resumeAutoReadSession("loadComplete")
            }
        }
    }

    // Keeps the loading cover up for at least 100ms after loading started
    LaunchedEffect(loadFinishedCount) {
        if (isLoadFinished && loadedContentsFile == currentContentsFile) {
            // Example: a load that started 40 ms ago waits another 60 ms; one that started 150 ms
            // ago gives -50 and does not wait.
            val remainingMillis = 100L - (System.currentTimeMillis() - contentLoadStartTime)
            if (remainingMillis > 0L) {
                delay(remainingMillis)
            }
            isLoading = false
            isLoadFinished = false
        }
    }

    // Runs on every contents change, including the first composition. The contents key is the
    // file's hash code as a string.
    LaunchedEffect(config.contentsFile) {
        state.updateContentsKey(config.contentsFile.hashCode().toString())
        // On a real switch, the old file's stream is closed and any failure is only logged, so the
        // new file still loads.
        if (previousContentsFile != config.contentsFile) {
            try {
                previousContentsFile.streamFile.close()
                EPubLogger.debug("Closed previous contentsFile")
            } catch (e: Exception) {
                EPubLogger.error("Error closing previous contentsFile: ${e.message}")
            }
            previousContentsFile = config.contentsFile
        }
        // Raises the cover immediately, before the view itself reports that loading has started.
        loadedContentsFile = config.contentsFile
        contentLoadStartTime = System.currentTimeMillis()
        isLoadFinished = false
        isLoading = true
        isShowingSplash = true
    }

    // When loading ends while the splash is up, the cover is shown fully opaque for 500 ms and
    // then faded over 300 ms. If isLoading becomes true again meanwhile, the key change cancels
    // this run before the splash is hidden.
    LaunchedEffect(isLoading) {
        if (isLoading || !isShowingSplash) {
            return@LaunchedEffect
        }
        alphaAnim.snapTo(1f)
        delay(500L)
        alphaAnim.animateTo(0f, tween(300))
        isShowingSplash = false
    }

    // The remembered listeners read these delegates, so a caller passing new lambdas is picked up
    // without rebuilding or reattaching listeners.
    val currentOnClick by rememberUpdatedState(callbacks.onClick)
    val currentOnOverScroll by rememberUpdatedState(callbacks.onWebViewOverScroll)
    val currentOnSelectionChange by rememberUpdatedState(callbacks.onSelectionChange)
    val currentOnMemoClick by rememberUpdatedState(callbacks.onClickMemo)
    val currentOnSearchResult by rememberUpdatedState(callbacks.onSearchResult)
    val currentOnSpeechTextNodesResult by rememberUpdatedState(callbacks.onSpeechTextNodesResult)
    val currentOnContextMenuItemClick by rememberUpdatedState(callbacks.onContextMenuItemClick)
    val currentOnScrapChanged by rememberUpdatedState(callbacks.onScrapChanged)
    val currentOnLog by rememberUpdatedState(callbacks.onLog)
    val currentOnZoomIn by rememberUpdatedState(callbacks.onZoomIn)
    val currentOnZoomOut by rememberUpdatedState(callbacks.onZoomOut)
    val currentOnAutoReadPageEnd by rememberUpdatedState(callbacks.onAutoReadPageEnd)

    // Reinstalls the global logger callback whenever the log callback changes, passing null when
    // there is none.
    LaunchedEffect(currentOnLog) {
        // The logger reports (level, message, exception); the callback takes three strings.
        EPubLogger.setCallback(
            currentOnLog?.let { onLog ->
                { level: Int, message: String, exception: Exception? -> onLog(level.toString(), message, exception?.message.orEmpty()) }
            },
        )
    }

    // Each listener below is created once and stays valid across recompositions because it only
    // touches updated state or the state object.
    val overScrollListener = remember {
        EPubWebView.OverScrollListener { scrollX, scrollY, clamped ->
            currentOnOverScroll?.invoke(scrollX, scrollY, clamped)
        }
    }
    val clickListener = remember {
        EPubWebView.OnClickListener { location ->
            currentOnClick?.invoke(location.name)
        }
    }
    val memoClickListener = remember {
        EPubWebView.MemoClickListener { scraps ->
            currentOnMemoClick?.invoke(scraps.toString())
        }
    }
    val searchResultListener = remember {
        EPubWebView.SearchResultListener { result ->
            currentOnSearchResult?.invoke(result.orEmpty())
        }
    }
    val speechTextNodesResultListener = remember {
        EPubWebView.SpeechTextNodesResultListener { nodes, startIndex, endIndex ->
            currentOnSpeechTextNodesResult?.invoke(nodes.joinToString("\n") { it.text }, startIndex, endIndex)
        }
    }
    // Besides informing the caller, this drives the overlay: setting selectionChange recomposes
    // the overlay and the menu, and the state flags expose the selection to other readers.
    val selectionChangeListener = remember {
        EPubWebView.SelectionChangeListener { change ->
            selectionChange = change
            state.isSelectionActive = change.isActive
            state.isSelectionMoving = change.isMoving
            currentOnSelectionChange?.invoke(change.toString())
        }
    }
    val autoReadProgressListener = remember {
        EPubWebView.OnAutoReadProgressListener { current, total ->
            state.updateAutoReadPosition(current, total)
        }
    }
    val autoReadStoppedListener = remember {
        EPubWebView.OnAutoReadStoppedListener {
            // The view has stopped already, so only the state's session is dropped; no stop
            // command goes back to the view.
            state.clearAutoReadSnapshot()
        }
    }

    // Keyed on every field it copies, so a new instance exists only when one of them changes; the
    // update block passes it to setContent on each update.
    val contentConfig = remember(
        config.contentsFile,
        config.fontFile,
        config.readerFile,
        config.initialCfi,
        config.useNbooksUri,
        config.showCover,
        config.language,
        config.bookmarkIcon,
        config.memoIcon,
        config.bingeReadingEnabled,
    ) {
        EPubContentConfig(
            config.contentsFile,
            config.fontFile,
            config.readerFile,
            config.initialCfi,
            config.useNbooksUri,
            config.showCover,
            config.language,
            config.bookmarkIcon,
            config.memoIcon,
            config.bingeReadingEnabled,
        )
    }

    // The scales come from the config, so a scale change yields a new style config that the next
    // update applies.
    val styleConfig = remember(
        config.fontSize,
        config.lineHeight,
        config.color,
        config.prompterType,
        config.contentsPadding,
        config.fontSizeScale,
        config.lineHeightScale,
        config.layout,
        config.lineBreak,
        config.pageLayout,
        config.pageTap,
        config.pageTransition,
    ) {
        // Colors are flattened out of config.color; since the whole color object is a key, any
        // color change rebuilds this config.
        EPubStyleConfig(
            config.fontSize,
            config.lineHeight,
            config.color.backgroundColor,
            config.color.forceApplyColor,
            config.color.foregroundColor,
            config.color.highlightColor,
            config.color.memoHighlightColor,
            config.color.prompterHighlightColor,
            config.color.prompterUnderlineColor,
            config.prompterType,
            config.color.selectionHighlightColor,
            config.color.ttsHighlightColor,
            config.contentsPadding,
            config.fontSizeScale,
            config.lineHeightScale,
            config.layout,
            config.lineBreak,
            config.pageLayout,
            config.pageTap,
            config.pageTransition,
        )
    }

    // The CFI resets to the configured start only when the contents file changes, not when other
    // config fields change.
    LaunchedEffect(contentConfig.contentsFile) {
        state.cfi = contentConfig.initialCfi
    }

    // Restarts when the state or the view changes; with no view yet, nothing is collected until
    // the factory assigns one.
    LaunchedEffect(state, webView) {
        val view = webView ?: return@LaunchedEffect
        state.commandFlow.collect(ViewerCommandCollector(view))
    }

    // Hands a copy of the event to the web view; hover, scroll and button events go the generic route
    fun dispatchToWebView(event: MotionEvent): Boolean {
        // Without a view, the event is reported as not handled.
        val view: View = webView ?: return false
        // The copy is sent and recycled in finally, so the caller's event stays usable even if
        // dispatch throws.
        val eventCopy = MotionEvent.obtain(event)
        try {
            return if (genericMotionActions.contains(event.actionMasked)) {
                view.dispatchGenericMotionEvent(eventCopy)
            } else {
                view.dispatchTouchEvent(eventCopy)
            }
        } finally {
            eventCopy.recycle()
        }
    }

    // Ends the current overlay gesture; called on every release action.
    fun resetSelectionTouch() {
        isOutsideTapCandidate = false
        isPointerMoved = false
        isForwardingToWebView = false
        isStartedByMouseButtonPress = false
    }

    Box {
        // The factory detaches a provided view from any previous parent before reuse, registers it
        // as webView, installs the speech and text delegates, and loads content at state.cfi.
        AndroidView(
            factory = { viewContext ->
                val isReused = providedWebView != null
                val view = providedWebView ?: EPubWebView(viewContext)
                (view.parent as? ViewGroup)?.removeView(view)
                webView = view
                view.bridgeMaxQueueSize = config.bridgeMaxQueueSize
                if (isReused) {
                    // A reused view keeps its content, so the state is marked loaded without
                    // waiting for a load event.
                    state.isContentLoaded = true
                }
                state.speechTextNodesDelegate = BridgeSpeechTextNodesDelegateImpl(view)
                state.textExtractionDelegate = EPubTextExtractionDelegate(view)
                view.onReadyListener = EPubWebView.OnReadyListener { }
                view.onDestroyListener = EPubWebView.OnDestroyListener {
                    // Detaches the state from a destroyed view so later speech-node and text
                    // requests do not reach it.
                    state.speechTextNodesDelegate = null
                    // Clearing the loaded flag too keeps the state from treating a destroyed
                    // view's content as ready.
                    state.textExtractionDelegate = null
                    state.isContentLoaded = false
                }
                view.onScrapChangedListener = EPubWebView.OnScrapChangedListener { action, scraps ->
                    currentOnScrapChanged?.invoke(ScrapChangeInfo(action, scraps).toString())
                }
                view.onLoadingStateChangedListener = onLoadingStateChanged
                view.onAutoReadProgressListener = autoReadProgressListener
                view.onAutoReadStoppedListener = autoReadStoppedListener
                val syncViewerState = {
                    val firstPageCfi = view.bookmarkCfis?.getOrNull(0)
                    val secondPageCfi = view.bookmarkCfis?.getOrNull(1)
                    if (firstPageCfi != null) {
                        // The main CFI keeps its last value when the view has none. The left and
                        // right page CFIs are overwritten even with null.
                        state.cfi = firstPageCfi
                    }
                    state.leftPageCfi = firstPageCfi
                    state.rightPageCfi = secondPageCfi
                    state.progress = view.progress ?: 0f
                    state.isViewerEndEnabled = view.isLastPage()
                    state.currentPageIndex = view.page ?: 0
                    state.scraps = view.scrap
                    val firstPageBookmarks = view.bookmarks?.getOrNull(0)
                    val secondPageBookmarks = view.bookmarks?.getOrNull(1)
                    state.leftPageCfis = firstPageBookmarks?.map { it.cfi } ?: emptyList()
                    state.rightPageCfis = secondPageBookmarks?.map { it.cfi } ?: emptyList()
                }
                view.stateChangeListener = EPubWebView.StateChangeListener { syncViewerState() }
                syncViewerState()
                view.onClickListener = clickListener
                view.onScaleGestureChangedListener =
                    if (config.gestureZoomEnabled) {
                        // Zoom callbacks are wired only when gesture zoom is enabled; otherwise
                        // the listener is null. The update block repeats this so later config
                        // changes apply.
                        object : EPubWebView.OnScaleGestureChangedListener {
                            override fun onZoomOut() {
                                currentOnZoomOut?.invoke()
                            }

                            override fun onZoomIn() {
                                currentOnZoomIn?.invoke()
                            }

                            override fun onScaleBegin() {
                            }

                            override fun onScaleEnd() {
                            }
                        }
                    } else {
                        null
                    }
                view.setContent(contentConfig, styleConfig, state.cfi)
                view
            },
            modifier = modifier.background(config.color.backgroundColor),
            onRelease = { releasedView ->
                releasedView.selectionContextMouseInputGuard = null
                if (providedWebView == null) {
                    // A provided view stays referenced because it outlives this composable; only a
                    // view created here is dropped.
                    webView = null
                }
            },
            update = { view ->
                view.overScrollListener = overScrollListener
                view.onClickListener = clickListener
                view.selectionChangeListener = selectionChangeListener
                view.memoClickListener = memoClickListener
                view.searchResultListener = searchResultListener
                view.speechTextNodesResultListener = speechTextNodesResultListener
                view.onReadyListener = EPubWebView.OnReadyListener { }
                view.onScrapChangedListener = EPubWebView.OnScrapChangedListener { action, scraps ->
                    currentOnScrapChanged?.invoke(ScrapChangeInfo(action, scraps).toString())
                }
                view.onAutoReadPageEndListener = EPubWebView.OnAutoReadPageEndListener {
                    currentOnAutoReadPageEnd?.invoke()
                }
                view.onLoadingStateChangedListener = onLoadingStateChanged
                view.onAutoReadProgressListener = autoReadProgressListener
                view.onAutoReadStoppedListener = autoReadStoppedListener
                view.selectionContextMouseInputGuard = (
                    if (showSelectionContextMenu) {
                        { motionEvent: MotionEvent ->
                            val isInsideMenu = isPointInMenu(menuBounds, motionEvent.x, motionEvent.y)
                            // Scroll events report true whenever the selection is shown and not
                            // being dragged, wherever the pointer is. Other events report true
                            // only over the menu.
                            if (motionEvent.actionMasked == MotionEvent.ACTION_SCROLL) {
                                selectionChange.isActive && !selectionChange.isMoving
                            } else {
                                isPointerOnMenu(selectionChange.isActive, selectionChange.isMoving, isInsideMenu)
                            }
                        }
                    } else {
                        // With the context menu disabled, no guard is installed.
                        null
                    }
                )
                view.onScaleGestureChangedListener =
                    if (config.gestureZoomEnabled) {
                        object : EPubWebView.OnScaleGestureChangedListener {
                            override fun onZoomOut() {
                                currentOnZoomOut?.invoke()
                            }

                            override fun onZoomIn() {
                                currentOnZoomIn?.invoke()
                            }

                            override fun onScaleBegin() {
                            }

                            override fun onScaleEnd() {
                            }
                        }
                    } else {
                        null
                    }
                // The scales are part of the style config, so applying it carries them.
                view.setContent(contentConfig, styleConfig, state.cfi)
            },
        )

        // Before the factory has run, webView is still null, so the provided view is used to place
        // the intercept view.
        val interceptTargetView = webView ?: providedWebView
        if (interceptTargetView != null) {
            // Keyed by the target view, so a different web view creates a new interop view for its
            // own intercept view. The cleared semantics hide this layer from accessibility.
            key(interceptTargetView) {
                AndroidView(
                    factory = { _ ->
                        val interceptClickView = interceptTargetView.interceptClickView
                        (interceptClickView.parent as? ViewGroup)?.removeView(interceptClickView)
                        interceptClickView
                    },
                    modifier = Modifier.zIndex(0.5f).clearAndSetSemantics { },
                )
            }
        }

        // The menu also needs rectangles, while the overlay needs only an active selection and the
        // enabled flag.
        val isContextMenuVisible = shouldShowSelectionContextMenu(selectionChange, showSelectionContextMenu)
        val isSelectionOverlayEnabled = showSelectionContextMenu && selectionChange.isActive

        // Clears the stored menu bounds when the overlay goes away and reports null to the caller.
        LaunchedEffect(isSelectionOverlayEnabled) {
            if (!isSelectionOverlayEnabled) {
                menuBounds = null
                onContextMenuSizeChanged?.invoke(null)
            }
        }

        if (isSelectionOverlayEnabled) {
            // Every pointer event passes through here while a selection is shown. A tap start or
            // any event of a forwarded gesture is consumed and sent to the web view. Everything
            // else only tracks an outside-tap candidate and is consumed when isOutsideTap says so.
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .zIndex(0.9f)
                    .pointerInteropFilter { motionEvent ->
                        val isInsideMenu = isPointInMenu(menuBounds, motionEvent.x, motionEvent.y)
                        val isInsideSelection = isPointInRects(
                            selectionChange.rects,
                            motionEvent.x,
                            motionEvent.y,
                            scaledDensity,
                            selectionHitboxExtendPx,
                        )
                        val isTapStart = isSelectionTapStart(
                            motionEvent.actionMasked,
                            selectionChange.isActive,
                            selectionChange.isMoving,
                            isInsideMenu,
                            isInsideSelection,
                        )
                        if (isTapStart) {
                            // The gesture is forwarded to the web view until it is released
                            isOutsideTapCandidate = !isInsideSelection
                            isPointerMoved = false
                            isForwardingToWebView = true
                            // Recorded so that isDragAction can drop later mouse movement events
                            // of a gesture that began with a button press.
                            isStartedByMouseButtonPress =
                                motionEvent.actionMasked == MotionEvent.ACTION_BUTTON_PRESS &&
                                    motionEvent.isFromSource(InputDevice.SOURCE_MOUSE)
                            selectionActionTapStartX = motionEvent.x
                            selectionActionTapStartY = motionEvent.y
                            dispatchToWebView(motionEvent)
                            return@pointerInteropFilter true
                        }
                        // Every event of a forwarded gesture is consumed, even those isDragAction
                        // chooses not to forward.
                        if (isForwardingToWebView && dragActions.contains(motionEvent.actionMasked)) {
                            // Example: with a slop of 8 px and a start at x = 100, a move to x =
                            // 109 exceeds it and marks the pointer as moved; x = 108 does not.
                            if (motionEvent.actionMasked == MotionEvent.ACTION_MOVE &&
                                !isPointerMoved &&
                                (
                                    abs(motionEvent.x - selectionActionTapStartX) > touchSlop ||
                                        abs(motionEvent.y - selectionActionTapStartY) > touchSlop
                                    )
                            ) {
                                isPointerMoved = true
                            }
                            if (isDragAction(
                                    motionEvent.actionMasked,
                                    motionEvent.isFromSource(InputDevice.SOURCE_MOUSE),
                                    isStartedByMouseButtonPress,
                                )
                            ) {
                                dispatchToWebView(motionEvent)
                            }
                            // Release actions reset the gesture after being forwarded, so the next
                            // down is classified again.
                            if (isReleaseAction(motionEvent.actionMasked)) {
                                resetSelectionTouch()
                            }
                            return@pointerInteropFilter true
                        }
                        // Reached only when the event neither started nor continued a forwarded
                        // gesture, for example a down on the menu or while the selection is being
                        // dragged.
                        when (motionEvent.actionMasked) {
                            MotionEvent.ACTION_DOWN -> {
                                // A down on the menu or on the selection is never a candidate.
                                isOutsideTapCandidate = selectionChange.isActive && !isInsideMenu && !isInsideSelection
                                isPointerMoved = false
                                selectionActionTapStartX = motionEvent.x
                                selectionActionTapStartY = motionEvent.y
                            }
                            MotionEvent.ACTION_MOVE -> {
                                if (isOutsideTapCandidate &&
                                    !isPointerMoved &&
                                    (
                                        abs(motionEvent.x - selectionActionTapStartX) > touchSlop ||
                                            abs(motionEvent.y - selectionActionTapStartY) > touchSlop
                                        )
                                ) {
                                    isPointerMoved = true
                                }
                            }
                        }
                        // Recomputed for every event, so a later event of the gesture that lands
                        // on the menu or the selection is not reported as outside.
                        val isOutside = isOutsideTap(
                            motionEvent.actionMasked,
                            selectionChange.isActive,
                            selectionChange.isMoving,
                            isInsideMenu,
                            isInsideSelection,
                            isOutsideTapCandidate,
                        )
                        // Only up and cancel end an unforwarded gesture here; mouse release
                        // actions leave the flags set.
                        if (motionEvent.actionMasked == MotionEvent.ACTION_UP ||
                            motionEvent.actionMasked == MotionEvent.ACTION_CANCEL
                        ) {
                            resetSelectionTouch()
                        }
                        // True consumes the event in the overlay; false leaves it unconsumed.
                        isOutside
                    },
            )
            // Menu item clicks reach the caller as the item type name and the selection text.
            // Reported bounds are stored for the hit tests above and passed on to the caller.
            if (isContextMenuVisible) {
                SelectionContextMenu(
                    Modifier.zIndex(1f),
                    selectionChange,
                    config,
                    config.color.contextMenuBackgroundColor,
                    onItemClick = { type, change ->
                        currentOnContextMenuItemClick?.invoke(type.name, change.toString())
                    },
                    onBoundsChanged = { bounds ->
                        menuBounds = bounds
                        onContextMenuSizeChanged?.invoke(bounds)
                    },
                )
            }
        }

        // Drawn after the overlay and menu in this Box.
        ScrapLayer(state, config)

        // Shown from a load start until the fade above completes, covering the viewer with the
        // background color.
        if (isShowingSplash) {
            Box(
                modifier = Modifier
                    .matchParentSize()
                    .zIndex(2f)
                    .graphicsLayer {
                        // Stays fully opaque while loading and while a finished load waits out its
                        // minimum time; only afterwards does the fade animation drive the alpha.
                        alpha = if (!isLoading && !isLoadFinished) alphaAnim.value else 1f
                    }
                    .background(config.color.backgroundColor),
            )
        }
    }
}
