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
import com.cymenix.android.compose.epubreader.core.extension.displayDensity
import com.cymenix.android.compose.epubreader.core.logger.EPubLogger
import com.cymenix.android.compose.epubreader.core.viewer.layer.ScrapLayer
import com.cymenix.android.compose.epubreader.core.webview.EPubWebView
import com.cymenix.android.compose.epubreader.model.WebtoonEPubSelectionChange
import com.cymenix.android.compose.epubreader.model.toSpeechText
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

private val selectionTapActions: Set<Int> = setOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_BUTTON_PRESS)

private val dragActions: Set<Int> = setOf(
    MotionEvent.ACTION_MOVE,
    MotionEvent.ACTION_UP,
    MotionEvent.ACTION_CANCEL,
    MotionEvent.ACTION_HOVER_MOVE,
    MotionEvent.ACTION_BUTTON_RELEASE,
    MotionEvent.ACTION_HOVER_EXIT,
)

private val releaseActions: Set<Int> = setOf(
    MotionEvent.ACTION_UP,
    MotionEvent.ACTION_CANCEL,
    MotionEvent.ACTION_BUTTON_RELEASE,
    MotionEvent.ACTION_HOVER_EXIT,
)

private val mouseSourceDragActions: Set<Int> = setOf(
    MotionEvent.ACTION_MOVE,
    MotionEvent.ACTION_HOVER_MOVE,
)

fun isSelectionTapStart(
    actionMasked: Int,
    isSelectionActive: Boolean,
    isSelectionMoving: Boolean,
    isTapInsideContextMenu: Boolean,
    isTapInsideSelection: Boolean,
): Boolean {
    // Both bracketed branches require the point to be off the menu. This reduces to: selection
    // active, not being moved, not on the menu, and a DOWN or BUTTON_PRESS. Being inside or
    // outside the selection does not change the result.
    return isSelectionActive &&
        !isSelectionMoving &&
        (
            (isTapInsideSelection && !isTapInsideContextMenu) ||
                !isTapInsideContextMenu && !isTapInsideSelection
            ) &&
        selectionTapActions.contains(actionMasked)
}

fun isOutsideTap(
    actionMasked: Int,
    isSelectionActive: Boolean,
    isSelectionMoving: Boolean,
    isTapInsideContextMenu: Boolean,
    isTapInsideSelection: Boolean,
    isOutsideTapCandidate: Boolean,
): Boolean {
    // Needs a press that started outside both the menu and the selection, while the selection is
    // active and still. The current point must also be outside both.
    return isSelectionActive &&
        !isSelectionMoving &&
        isOutsideTapCandidate &&
        !isTapInsideContextMenu &&
        !isTapInsideSelection &&
        tapActions.contains(actionMasked)
}

fun isDragAction(
    actionMasked: Int,
    isMouseSource: Boolean,
    startedByMouseButtonPress: Boolean,
): Boolean {
    // Only move, release, cancel and hover actions can belong to a drag. A DOWN or BUTTON_PRESS
    // never does.
    if (!dragActions.contains(actionMasked)) {
        return false
    }
    // A mouse gesture that began with a button press does not forward plain or hover moves. Its
    // release actions are still forwarded, so the web view sees the gesture end.
    if (isMouseSource && mouseSourceDragActions.contains(actionMasked)) {
        return !startedByMouseButtonPress
    }
    return true
}

fun isReleaseAction(actionMasked: Int): Boolean {
    return releaseActions.contains(actionMasked)
}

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

fun isPointInRects(
    rects: List<WebtoonEPubSelectionChange.SelectionRect>?,
    x: Float,
    y: Float,
    metricDensity: Float,
    extraHitSlopPx: Float,
): Boolean {
    if (rects.isNullOrEmpty()) return false
    // Rects are in density-independent units and are scaled here. A zero or negative density falls
    // back to 1, and a negative slop is treated as 0.
    val safeDensity = if (metricDensity > 0f) metricDensity else 1f
    val safeExtraHitSlopPx = extraHitSlopPx.coerceAtLeast(0f)
    return rects.any { rect ->
        val left = rect.left * safeDensity - safeExtraHitSlopPx
        val right = rect.right * safeDensity + safeExtraHitSlopPx
        val bottom = rect.bottom * safeDensity - safeExtraHitSlopPx
        val top = rect.top * safeDensity + safeExtraHitSlopPx
        x in left..right && y in bottom..top
    }
}

fun isPointInMenu(menuBounds: IntRect?, x: Float, y: Float): Boolean {
    // Null bounds, as before the menu has reported its size, count as inside the menu. No outside
    // tap is detected until bounds arrive.
    val bounds = menuBounds ?: return true
    // Coordinates are truncated to Int, and the right and bottom edges are exclusive.
    return x.toInt() in bounds.left until bounds.right &&
        y.toInt() in bounds.top until bounds.bottom
}

fun isPointerOnMenu(isSelectionActive: Boolean, isSelectionMoving: Boolean, isPointInsideContextMenu: Boolean): Boolean {
    return isSelectionActive && !isSelectionMoving && isPointInsideContextMenu
}

fun shouldShowSelectionContextMenu(
    selectionChange: WebtoonEPubSelectionChange,
    isSelectionContextMenuEnabled: Boolean,
): Boolean {
    // A selection with null or empty rects shows no menu, even when active.
    return isSelectionContextMenuEnabled &&
        selectionChange.isActive &&
        !selectionChange.rects.isNullOrEmpty()
}

@OptIn(ExperimentalComposeUiApi::class)
@Composable
@Suppress("LongMethod", "CognitiveComplexMethod")
fun EPubViewer(
    modifier: Modifier = Modifier,
    state: EPubViewerState,
    config: EPubViewerConfig,
    callbacks: EPubViewerCallbacks = EPubViewerCallbacks(),
    providedWebView: EPubWebView? = null,
    showSelectionContextMenu: Boolean = true,
    onContextMenuSizeChanged: ((IntRect?) -> Unit)? = null,
) {
    var selectionChange by remember {
        mutableStateOf(WebtoonEPubSelectionChange())
    }
    var webView: EPubWebView? by remember { mutableStateOf(null) }
    var menuBounds by remember { mutableStateOf<IntRect?>(null) }
    var isOutsideTapCandidate by remember { mutableStateOf(false) }
    var isPointerMoved by remember { mutableStateOf(false) }
    var isForwardingToWebView by remember { mutableStateOf(false) }
    var isStartedByMouseButtonPress by remember { mutableStateOf(false) }
    var selectionActionTapStartX by remember { mutableFloatStateOf(0f) }
    var selectionActionTapStartY by remember { mutableFloatStateOf(0f) }
    val context = LocalContext.current
    val density = LocalDensity.current
    val scaledDensity = remember(context) { context.displayDensity() }
    // Movement is compared against this in pixels.
    val touchSlop = remember(context) {
        ViewConfiguration.get(context).scaledTouchSlop.toFloat()
    }
    // Extends each selection rect by 24dp on every side for hit-testing.
    val selectionHitboxExtendPx = remember(density) {
        with(density) { 24.dp.toPx() }
    }
    // Only a provided view that already holds a position counts as loaded. A view created here
    // always starts with the cover up.
    val isInitialLoadComplete = providedWebView?.cfi != null
    var isLoading by remember { mutableStateOf(!isInitialLoadComplete) }
    var isShowingSplash by remember { mutableStateOf(!isInitialLoadComplete) }
    val alphaAnim = remember { Animatable(if (isInitialLoadComplete) 0f else 1f) }
    var contentLoadStartTime by remember { mutableLongStateOf(0L) }
    var isLoadFinished by remember { mutableStateOf(false) }
    var loadFinishedCount by remember { mutableIntStateOf(0) }

    // This runs during composition, so a reused web view that already has a position never shows
    // the loading cover, not even for one frame.
    if (isInitialLoadComplete && isShowingSplash) {
        isLoading = false
        isShowingSplash = false
        isLoadFinished = false
    }

    LaunchedEffect(isInitialLoadComplete) {
        if (isInitialLoadComplete) {
            alphaAnim.snapTo(0f)
        }
    }

    var loadedContentsFile by remember { mutableStateOf(config.contentsFile) }
    var previousContentsFile by remember { mutableStateOf(config.contentsFile) }
    val currentContentsFile by rememberUpdatedState(config.contentsFile)
    val currentContentsId by rememberUpdatedState(config.contentsFile.contentsId)

    // Restarts an interrupted auto-read session if it still belongs to the current contents
    @Suppress("UNUSED_PARAMETER")
    fun resumeAutoReadSession(reason: String) {
        val view = webView ?: return
        val snapshot = state.autoReadSessionSnapshot
        // Nothing happens without a snapshot or while the view is already reading. A snapshot from
        // other contents, or one whose start index lies outside its nodes, ends the session
        // instead of resuming it.
        if (snapshot != null && !view.isAutoReading()) {
            if (snapshot.contentsId != currentContentsId) {
                state.stopAutoRead()
                return
            }
            val size = snapshot.nodes.size
            val startIndex = snapshot.startIndex
            if (startIndex >= 0 && startIndex < size) {
                view.startAutoRead(snapshot.nodes, snapshot.startIndex, snapshot.startOffset, snapshot.speed)
                return
            }
            state.stopAutoRead()
        }
    }

    // Remembered once, so the listener reads state holders and updated-state values instead of
    // values captured at first composition.
    val onLoadingStateChanged = remember {
        EPubWebView.OnLoadingStateChangedListener { loading ->
            if (loading) {
                state.isContentLoaded = false
                contentLoadStartTime = System.currentTimeMillis()
                isLoadFinished = false
                isLoading = true
                isShowingSplash = true
            } else {
                // A finish reported for a file that is no longer current leaves the cover up. The
                // counter bump restarts the effect below even when isLoadFinished was already
                // true.
                if (loadedContentsFile == currentContentsFile) {
                    isLoadFinished = true
                    loadFinishedCount = loadFinishedCount + 1
                }
                state.isContentLoaded = true
                // A fresh object each time, so observers see a change even on repeated loads of
                // the same contents.
                state.contentLoadSignal = Any()
                resumeAutoReadSession("loadComplete")
            }
        }
    }

    // Keeps the loading cover up for at least 100ms after loading started
    LaunchedEffect(loadFinishedCount) {
        if (isLoadFinished && loadedContentsFile == currentContentsFile) {
            // Example: loading started at 1000ms and finished at 1030ms, so the cover stays
            // another 70ms. A finish after 100ms or more hides it at once.
            val remainingMillis = 100L - (System.currentTimeMillis() - contentLoadStartTime)
            if (remainingMillis > 0L) {
                delay(remainingMillis)
            }
            isLoading = false
            isLoadFinished = false
        }
    }

    LaunchedEffect(config.contentsFile) {
        state.contentsId = config.contentsFile.contentsId
        // On the first run both refer to the same file, so nothing is closed. A failure to close
        // is logged and does not stop the new load.
        if (previousContentsFile != config.contentsFile) {
            try {
                previousContentsFile.source.close()
                EPubLogger.debug("Closed previous contentsFile")
            } catch (e: Exception) {
                EPubLogger.error("Error closing previous contentsFile: ${e.message}")
            }
            previousContentsFile = config.contentsFile
        }
        loadedContentsFile = config.contentsFile
        contentLoadStartTime = System.currentTimeMillis()
        isLoadFinished = false
        isLoading = true
        isShowingSplash = true
    }

    // Runs when loading ends: the cover jumps to full opacity, holds for 500ms, then fades over
    // 300ms. If loading starts again, the effect restarts and the fade is cancelled.
    LaunchedEffect(isLoading) {
        if (isLoading || !isShowingSplash) {
            return@LaunchedEffect
        }
        alphaAnim.snapTo(1f)
        delay(500L)
        alphaAnim.animateTo(0f, tween(300))
        isShowingSplash = false
    }

    // The listeners below are created once and read these holders, so new callbacks take effect
    // without re-registering.
    val currentOnClick by rememberUpdatedState(callbacks.onClick)
    val currentOnOverScroll by rememberUpdatedState(callbacks.onOverScroll)
    val currentOnSelectionChange by rememberUpdatedState(callbacks.onSelectionChange)
    val currentOnMemoClick by rememberUpdatedState(callbacks.onMemoClick)
    val currentOnSearchResult by rememberUpdatedState(callbacks.onSearchResult)
    val currentOnSpeechTextNodesResult by rememberUpdatedState(callbacks.onSpeechTextNodesResult)
    val currentOnContextMenuItemClick by rememberUpdatedState(callbacks.onContextMenuItemClick)
    val currentOnScrapChanged by rememberUpdatedState(callbacks.onScrapChanged)
    val currentOnLog by rememberUpdatedState(callbacks.onLog)
    val currentOnScaleBegin by rememberUpdatedState(callbacks.onScaleBegin)
    val currentOnScaleEnd by rememberUpdatedState(callbacks.onScaleEnd)
    val currentOnScaleChanged by rememberUpdatedState(callbacks.onScaleChanged)
    val currentOnAutoReadPageEnd by rememberUpdatedState(callbacks.onAutoReadPageEnd)

    LaunchedEffect(currentOnLog) {
        EPubLogger.setLogListener(currentOnLog)
    }

    val overScrollListener = remember {
        EPubWebView.OverScrollListener { scrollX, scrollY, clamped ->
            currentOnOverScroll?.invoke(scrollX, scrollY, clamped)
        }
    }
    val clickListener = remember {
        EPubWebView.OnClickListener { location ->
            currentOnClick?.invoke(location)
        }
    }
    val memoClickListener = remember {
        EPubWebView.MemoClickListener { scraps ->
            currentOnMemoClick?.invoke(scraps)
        }
    }
    val searchResultListener = remember {
        EPubWebView.SearchResultListener { result ->
            currentOnSearchResult?.invoke(result)
        }
    }
    val speechTextNodesResultListener = remember {
        EPubWebView.SpeechTextNodesResultListener { nodes, startIndex, endIndex ->
            currentOnSpeechTextNodesResult?.invoke(nodes.map { it.toSpeechText() }, startIndex, endIndex)
        }
    }
    val selectionChangeListener = remember {
        EPubWebView.SelectionChangeListener { change ->
            selectionChange = change
            currentOnSelectionChange?.invoke(change)
        }
    }
    val autoReadProgressListener = remember {
        EPubWebView.OnAutoReadProgressListener { current, total ->
            state.updateAutoReadProgress(current, total)
        }
    }
    val autoReadStoppedListener = remember {
        EPubWebView.OnAutoReadStoppedListener {
            state.stopAutoRead()
        }
    }

    val contentConfig = remember(
        config.contentsFile,
        config.fontFile,
        config.styleFile,
        config.initialCfi,
        config.isFixedLayout,
        config.isRtl,
        config.customCss,
        config.backgroundDrawable,
        config.loadingDrawable,
        config.isLoadingAnimationEnabled,
    ) {
        EPubContentConfig(
            config.contentsFile,
            config.fontFile,
            config.styleFile,
            config.initialCfi,
            config.isFixedLayout,
            config.isRtl,
            config.customCss,
            config.backgroundDrawable,
            config.loadingDrawable,
            config.isLoadingAnimationEnabled,
        )
    }

    // state.scale is a key, so a scale change yields a new style config that the next update
    // applies.
    val styleConfig = remember(
        config.fontSize,
        config.lineHeight,
        state.scale,
        config.letterSpacing,
        config.colors.background,
        config.colors.isDarkTheme,
        config.colors.text,
        config.colors.link,
        config.colors.highlight,
        config.colors.selection,
        config.colors.selectionHandle,
        config.colors.memo,
        config.colors.scrap,
        config.layout,
        config.lineBreak,
        config.pageLayout,
        config.pageTap,
        config.pageTransition,
        config.padding,
        config.prompterType,
    ) {
        EPubStyleConfig(
            config.fontSize,
            config.lineHeight,
            config.colors.background,
            config.colors.isDarkTheme,
            config.colors.text,
            config.colors.link,
            config.colors.highlight,
            config.colors.selection,
            config.colors.selectionHandle,
            config.prompterType,
            config.colors.memo,
            config.colors.scrap,
            config.padding,
            state.scale,
            config.letterSpacing,
            config.layout,
            config.lineBreak,
            config.pageLayout,
            config.pageTap,
            config.pageTransition,
        )
    }

    LaunchedEffect(contentConfig.contentsFile) {
        state.currentCfi = contentConfig.initialCfi
    }

    // Restarts when the view changes, so commands always go to the current view. None are
    // collected while no view exists.
    LaunchedEffect(state, webView) {
        val view = webView ?: return@LaunchedEffect
        state.commands.collect { command ->
            view.handleCommand(command)
        }
    }

    // Hands a copy of the event to the web view; hover, scroll and button events go the generic route
    fun dispatchToWebView(event: MotionEvent): Boolean {
        val view: View = webView ?: return false
        // The copy goes to the view and is recycled in finally, also when dispatch throws. The
        // caller keeps the original event.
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

    fun resetSelectionTouch() {
        isOutsideTapCandidate = false
        isPointerMoved = false
        isForwardingToWebView = false
        isStartedByMouseButtonPress = false
    }

    Box {
        AndroidView(
            factory = { viewContext ->
                val isReused = providedWebView != null
                val view = providedWebView ?: EPubWebView(viewContext)
                (view.parent as? ViewGroup)?.removeView(view)
                webView = view
                view.setBridgeMaxQueueSize(config.bridgeMaxQueueSize)
                if (isReused) {
                    // A reused view has already loaded its content, so it is marked loaded without
                    // waiting for a loading cycle.
                    state.isContentLoaded = true
                }
                state.speechTextNodesDelegate = BridgeSpeechTextNodesDelegateImpl(view)
                state.commandHandler = EPubViewerState.CommandHandler { command ->
                    view.handleCommand(command)
                }
                view.setOnReadyListener { }
                view.setOnDestroyListener {
                    // Detaches the state from a destroyed view so later speech-node requests and
                    // commands do not reach it.
                    state.speechTextNodesDelegate = null
                    state.commandHandler = null
                    state.isContentLoaded = false
                }
                view.setOnScrapChangedListener { action, scraps ->
                    currentOnScrapChanged?.invoke(ScrapChangeInfo(action, scraps))
                }
                view.setOnLoadingStateChangedListener(onLoadingStateChanged)
                view.setOnAutoReadProgressListener(autoReadProgressListener)
                view.setOnAutoReadStoppedListener(autoReadStoppedListener)
                val syncViewerState = {
                    val firstPageCfi = view.bookmarkCfis?.getOrNull(0)
                    val secondPageCfi = view.bookmarkCfis?.getOrNull(1)
                    if (firstPageCfi != null) {
                        // The current position is overwritten only when the view reports a
                        // first-page position. The second-page value is copied even when null, and
                        // a missing progress becomes 0.
                        state.currentCfi = firstPageCfi
                    }
                    state.secondaryCfi = secondPageCfi
                    state.nbooksUri = view.nbooksUri
                    state.progress = view.readingProgress ?: 0f
                    state.isFirstPage = view.isFirstPage()
                    state.isLastPage = view.isLastPage()
                    state.isDoublePage = view.isDoublePage()
                    state.page = view.page
                    state.scrap = view.scrap
                    val firstPageBookmarks = view.bookmarks?.getOrNull(0)
                    val secondPageBookmarks = view.bookmarks?.getOrNull(1)
                    state.isFirstPageBookmarked = !firstPageBookmarks.isNullOrEmpty()
                    state.isSecondPageBookmarked = !secondPageBookmarks.isNullOrEmpty()
                    state.isBookmarked = state.isFirstPageBookmarked || state.isSecondPageBookmarked
                    state.firstPageBookmarkCfis = firstPageBookmarks?.map { it.cfi } ?: emptyList()
                    state.secondPageBookmarkCfis = secondPageBookmarks?.map { it.cfi } ?: emptyList()
                }
                view.setStateChangeListener { syncViewerState() }
                syncViewerState()
                view.setOnClickListener(clickListener)
                if (state.scale == 1.0f && config.initialScale != 1.0f) {
                    // The initial scale is applied here only while the state still holds the
                    // default of 1.
                    state.scale = config.initialScale
                }
                view.setOnScaleGestureChangedListener(
                    if (config.isScaleGestureEnabled) {
                        object : EPubWebView.OnScaleGestureChangedListener {
                            override fun onScaleBegin() {
                                currentOnScaleBegin?.invoke()
                            }

                            override fun onScaleChanged(scale: Float) {
                                state.scale = scale
                                currentOnScaleChanged?.invoke(scale)
                            }

                            override fun onScaleEnd() {
                                currentOnScaleEnd?.invoke()
                            }
                        }
                    } else {
                        null
                    },
                )
                view.applyConfig(contentConfig, styleConfig, state.readingPosition)
                view
            },
            modifier = modifier.background(config.colors.background),
            onRelease = { releasedView ->
                releasedView.setSelectionContextMouseInputGuard(null)
                if (providedWebView == null) {
                    // A provided view outlives this composable, so its reference is kept. Only a
                    // view created here is dropped.
                    webView = null
                }
            },
            update = { view ->
                view.setOverScrollListener(overScrollListener)
                view.setOnClickListener(clickListener)
                view.setSelectionChangeListener(selectionChangeListener)
                view.setMemoClickListener(memoClickListener)
                view.setSearchResultListener(searchResultListener)
                view.setSpeechTextNodesResultListener(speechTextNodesResultListener)
                view.setOnReadyListener { }
                view.setOnScrapChangedListener { action, scraps ->
                    currentOnScrapChanged?.invoke(ScrapChangeInfo(action, scraps))
                }
                view.setOnAutoReadPageEndListener {
                    currentOnAutoReadPageEnd?.invoke()
                }
                view.setOnLoadingStateChangedListener(onLoadingStateChanged)
                view.setOnAutoReadProgressListener(autoReadProgressListener)
                view.setOnAutoReadStoppedListener(autoReadStoppedListener)
                view.setSelectionContextMouseInputGuard(
                    if (showSelectionContextMenu) {
                        { motionEvent: MotionEvent ->
                            val isInsideMenu = isPointInMenu(menuBounds, motionEvent.x, motionEvent.y)
                            // Scroll events match anywhere while the selection is active and
                            // still. Other events match only when they are over the menu.
                            if (motionEvent.actionMasked == MotionEvent.ACTION_SCROLL) {
                                selectionChange.isActive && !selectionChange.isMoving
                            } else {
                                isPointerOnMenu(selectionChange.isActive, selectionChange.isMoving, isInsideMenu)
                            }
                        }
                    } else {
                        null
                    },
                )
                view.setOnScaleGestureChangedListener(
                    if (config.isScaleGestureEnabled) {
                        object : EPubWebView.OnScaleGestureChangedListener {
                            override fun onScaleBegin() {
                                currentOnScaleBegin?.invoke()
                            }

                            override fun onScaleChanged(scale: Float) {
                                state.scale = scale
                                currentOnScaleChanged?.invoke(scale)
                            }

                            override fun onScaleEnd() {
                                currentOnScaleEnd?.invoke()
                            }
                        }
                    } else {
                        null
                    },
                )
                if (abs(state.scale - config.initialScale) > 0.001f) {
                    // On every update, any scale more than 0.001 away from config.initialScale is
                    // set back to it before the config is applied.
                    state.scale = config.initialScale
                }
                view.applyConfig(contentConfig, styleConfig, state.readingPosition)
            },
        )

        val interceptTargetView = webView ?: providedWebView
        if (interceptTargetView != null) {
            // Keyed on the target view, so a different web view gets a fresh wrapper for its own
            // intercept view. That view is first detached from any old parent, since a view with a
            // parent cannot be added again.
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

        val isContextMenuVisible = shouldShowSelectionContextMenu(selectionChange, showSelectionContextMenu)
        val isSelectionOverlayEnabled = showSelectionContextMenu && selectionChange.isActive

        LaunchedEffect(isSelectionOverlayEnabled) {
            if (!isSelectionOverlayEnabled) {
                // Bounds are cleared when the overlay goes away, so the next selection does not
                // hit-test against the previous menu position.
                menuBounds = null
                onContextMenuSizeChanged?.invoke(null)
            }
        }

        if (isSelectionOverlayEnabled) {
            // Layer order: web view at 0, intercept view at 0.5, this overlay at 0.9, menu at 1,
            // loading cover at 2.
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
                        // A tap start is consumed and forwarded whether or not it is inside the
                        // selection. isOutsideTapCandidate remembers which case it was.
                        if (isTapStart) {
                            // The gesture is forwarded to the web view until it is released
                            isOutsideTapCandidate = !isInsideSelection
                            isPointerMoved = false
                            isForwardingToWebView = true
                            // Recorded so that later mouse moves of this gesture are not
                            // forwarded, as decided by isDragAction.
                            isStartedByMouseButtonPress =
                                motionEvent.actionMasked == MotionEvent.ACTION_BUTTON_PRESS &&
                                    motionEvent.isFromSource(InputDevice.SOURCE_MOUSE)
                            selectionActionTapStartX = motionEvent.x
                            selectionActionTapStartY = motionEvent.y
                            dispatchToWebView(motionEvent)
                            return@pointerInteropFilter true
                        }
                        // While a gesture is being forwarded, every drag or release action is
                        // consumed here, whether or not it is forwarded. Nothing reaches the
                        // layers below until release.
                        if (isForwardingToWebView && dragActions.contains(motionEvent.actionMasked)) {
                            // Movement past the touch slop on either axis marks the gesture as
                            // moved. The flag stays set until release.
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
                            if (isReleaseAction(motionEvent.actionMasked)) {
                                resetSelectionTouch()
                            }
                            return@pointerInteropFilter true
                        }
                        // Reached only outside a forwarded gesture, for example on a DOWN over the
                        // menu or while the selection is moving. Any other DOWN was already taken
                        // as a tap start above.
                        when (motionEvent.actionMasked) {
                            MotionEvent.ACTION_DOWN -> {
                                // Only a press that starts outside both the menu and the selection
                                // can become an outside tap.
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
                        val isOutside = isOutsideTap(
                            motionEvent.actionMasked,
                            selectionChange.isActive,
                            selectionChange.isMoving,
                            isInsideMenu,
                            isInsideSelection,
                            isOutsideTapCandidate,
                        )
                        if (motionEvent.actionMasked == MotionEvent.ACTION_UP ||
                            motionEvent.actionMasked == MotionEvent.ACTION_CANCEL
                        ) {
                            resetSelectionTouch()
                        }
                        // Returning true consumes the event in this overlay. False lets it reach
                        // the context menu and the web view underneath.
                        isOutside
                    },
            )
            if (isContextMenuVisible) {
                SelectionContextMenu(
                    Modifier.zIndex(1f),
                    selectionChange,
                    config,
                    config.colors.contextMenuBackground,
                    onItemClick = currentOnContextMenuItemClick,
                    onBoundsChanged = { bounds ->
                        menuBounds = bounds
                        onContextMenuSizeChanged?.invoke(bounds)
                    },
                )
            }
        }

        ScrapLayer(state, config)

        if (isShowingSplash) {
            Box(
                modifier = Modifier
                    .matchParentSize()
                    .zIndex(2f)
                    .graphicsLayer {
                        // Stays fully opaque while loading or while a finished load waits out its
                        // minimum time. Only after that does the fade animation drive it.
                        alpha = if (!isLoading && !isLoadFinished) alphaAnim.value else 1f
                    }
                    .background(config.colors.background),
            )
        }
    }
}
