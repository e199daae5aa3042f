/*
 * Hosts the EPUB reader page in a WebView, sends reader commands to a JavaScript bridge, and turns
 * touch, mouse, wheel, pinch and accessibility input into reader events. Commands go out through
 * EPubBridge, whose scripts are posted to the UI thread and evaluated in the page. Page events
 * come back through the interface registered as "AndroidApp" and are passed on to the public
 * listener fields. Content loads only once both configs are set and the bridge knows a non-zero
 * viewport, and the last loaded configs are kept so repeat requests are skipped. The scroll and
 * overscroll hooks share release-time and velocity state to decide when to report edge
 * overscrolls, and a companion weak reference keeps auto read on one view at a time.
 */
package com.cymenix.android.compose.epubreader.core.webview

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.os.SystemClock
import android.util.AttributeSet
import android.util.Size
import android.view.InputDevice
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.view.VelocityTracker
import android.view.ViewConfiguration
import android.view.accessibility.AccessibilityNodeInfo
import android.view.accessibility.AccessibilityNodeProvider
import android.webkit.WebSettings
import android.webkit.WebView
import androidx.compose.ui.graphics.toArgb
import com.cymenix.android.compose.epubreader.ScrapChangeAction
import com.cymenix.android.compose.epubreader.core.EPubContentConfig
import com.cymenix.android.compose.epubreader.core.EPubStyleConfig
import com.cymenix.android.compose.epubreader.core.bridge.AndroidContextProvider
import com.cymenix.android.compose.epubreader.core.bridge.EPubBridge
import com.cymenix.android.compose.epubreader.core.bridge.EPubBridgeEvent
import com.cymenix.android.compose.epubreader.core.logger.EPubLogger
import com.cymenix.android.compose.epubreader.core.util.AutoReadManager
import com.cymenix.android.compose.epubreader.core.util.isTouchExplorationActive
import com.cymenix.android.compose.epubreader.model.WebtoonEPubClickLocation
import com.cymenix.android.compose.epubreader.model.WebtoonEPubScrap
import com.cymenix.android.compose.epubreader.model.WebtoonEPubSelectionChange
import com.cymenix.android.compose.epubreader.model.WebtoonEPubLayout
import com.cymenix.android.compose.epubreader.model.WebtoonEPubSpeechNode
import com.cymenix.android.compose.epubreader.model.WebtoonEPubSpeechTextNodeInfo
import com.cymenix.android.compose.epubreader.model.fromTtsSpeechNode
import com.cymenix.android.epubreader.internal.core.view.webview.EPubReaderInterceptClickView
import java.lang.ref.WeakReference
import kotlin.math.abs
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.yield

/**
 * JavaScript is turned on in configureWebSettings because every reader command reaches the page as
 * a script evaluated through the bridge.
 */
@SuppressLint("SetJavaScriptEnabled")
internal class EPubWebView : WebView {
    companion object {
        /**
         * Guards activeWebViewRef across all instances; markAsActiveWebView and clearActiveWebView
         * read and write the reference only while holding it.
         */
        private val lock = Any()

        // Only one web view plays auto read at a time.
        private var activeWebViewRef: WeakReference<EPubWebView>? = null
    }

    /**
     * All three constructors defer to WebView; the property initializers and the init block run
     * after super in each case, so every construction path gets the same setup.
     */
    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    /**
     * Passed to the bridge as maxQueueSize when createBridge runs. It is declared above
     * javascriptInterface, whose bound reference to bridge creates the bridge during construction,
     * so it is already set at that point.
     */
    var bridgeMaxQueueSize = 11

    /**
     * Converts hardware mouse buttons, drags and wheel events into synthetic touches and scrolls;
     * it calls back into dispatchSyntheticMouseTouch, and clearMemoryLeaks resets its state.
     */
    private val hardwareInputDispatcher = EPubHardwareInputDispatcher()

    /**
     * Incremented on every loadContentInternal call; a debounced load runs only if its captured
     * number still equals this value, so only the newest request survives.
     */
    private var loadGeneration = 0L

    /**
     * The bridge is built on first access of bridge; its callbacks reach this view through the
     * view parameter, so they always read the listener fields as they are at call time.
     */
    private val bridgeLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        createBridge(this)
    }

    private val bridge: EPubBridge
        get() = bridgeLazy.value

    /**
     * Receives file paths from setContent and the viewport size from onSizeChanged; the lambda it
     * is given marks the bridge active.
     */
    private val epubWebViewClient = EPubWebViewClient(context) {
        bridge.setViewActive()
    }

    /**
     * Registered under "AndroidApp" by loadUrl; each JSON event from the page is passed to
     * bridge.handleEventJson, which fires the callbacks set up in createBridge.
     */
    private val javascriptInterface = EPubWebViewAppInterface(bridge::handleEventJson)

    /**
     * Public so callers can place it in the layout; setInterceptTouchEnabled toggles it.
     */
    val interceptClickView = EPubReaderInterceptClickView(context)

    /**
     * Drives auto read; its state and endOfPage flows are collected in init, and the skip, play,
     * pause and resume methods all act on this one instance.
     */
    private val autoReadManager = AutoReadManager()

    /**
     * Main-thread scope for all of this view's jobs; the SupervisorJob keeps one failing job from
     * cancelling the others, and destroy cancels the whole scope.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    /**
     * The configs most recently requested by setContent; they may differ from what the bridge has
     * loaded until a load or style update catches up.
     */
    private var contentConfig: EPubContentConfig? = null

    private var styleConfig: EPubStyleConfig? = null

    /**
     * The configs last handed to the bridge; loadContentIfNeeded and scheduleStyleUpdate compare
     * against them to skip work that would change nothing.
     */
    private var loadedContentConfig: EPubContentConfig? = null

    private var loadedStyleConfig: EPubStyleConfig? = null

    /**
     * Saved by setContent and used as the start position when content is loaded again for the same
     * book.
     */
    internal var viewerStateCfi: String? = null

    // Set by the bridge's ready event, cleared when the page reloads.
    private var isBridgeReady = false

    /**
     * Updated from every selection-change event, so it holds the text of the latest selection the
     * page reported.
     */
    private var lastSelectionText: String? = null

    /**
     * Receives edge deltas from touch, mouse swipe, wheel and overscroll handling; a call with
     * isActionUp true marks the end of a gesture, such as the (0, 0, true) sent on touch release.
     */
    var overScrollListener: OverScrollListener? = null

    var stateChangeListener: StateChangeListener? = null

    var onClickListener: OnClickListener? = null

    var selectionChangeListener: SelectionChangeListener? = null

    var memoClickListener: MemoClickListener? = null

    var searchResultListener: SearchResultListener? = null

    var speechTextNodesResultListener: SpeechTextNodesResultListener? = null

    var onReadyListener: OnReadyListener? = null

    var onScrapChangedListener: OnScrapChangedListener? = null

    var onScaleGestureChangedListener: OnScaleGestureChangedListener? = null

    var onAutoReadPageEndListener: OnAutoReadPageEndListener? = null

    var onAutoReadProgressListener: OnAutoReadProgressListener? = null

    var onAutoReadStoppedListener: OnAutoReadStoppedListener? = null

    var onLoadingStateChangedListener: OnLoadingStateChangedListener? = null

    var onDestroyListener: OnDestroyListener? = null

    /**
     * Asked whether a mouse press or scroll belongs to a selection context; a true answer makes
     * handleSelectionContextMouseInput consume the event.
     */
    var selectionContextMouseInputGuard: ((MotionEvent) -> Boolean)? = null
        set(value) {
            field = value
            // Removing the guard also drops any press it had accepted, so a guard set later does
            // not inherit that active state.
            if (value == null) {
                selectionGuardMouseActive = false
            }
        }

    /**
     * Takes a vertical delta in pixels and returns whether it scrolled; used by the mouse drag
     * fallback and the wheel fallback when the WebView itself does not move.
     */
    internal var nativeMouseScrollFallback: ((Int) -> Boolean)? = null

    private var autoReadJob: Job? = null

    private var observeJob: Job? = null

    private var viewerEndJob: Job? = null

    private var styleUpdateJob: Job? = null

    private var styleUpdateInProgress = false

    /**
     * Read once by applyStyleAfterResize, which clears it and then seeks to the end.
     */
    internal var shouldMoveToEndAfterResize = false

    private var loadContentJob: Job? = null

    /**
     * Deltas from the latest overScrollBy call; onOverScrolled and the cancel-as-release logic in
     * onTouchEvent read them.
     */
    private var lastOverScrollDeltaY = 0

    private var lastOverScrollDeltaX = 0

    /**
     * Stamped on every scroll change; other code can check how recently the content moved.
     */
    internal var lastScrollChangedUptimeMs: Long? = null
        private set

    /**
     * True from DOWN or MOVE until release or cancel; several overscroll decisions behave
     * differently while a finger is down.
     */
    private var touchInProgress = false

    /**
     * Start of the window after a release in which clamped scrolls still count as part of that
     * gesture; null means no release is being tracked.
     */
    private var lastTouchReleaseUptimeMs: Long? = null

    private var velocityTracker: VelocityTracker? = null

    /**
     * Velocity chosen by the last computeReleaseVelocity call and when it was taken;
     * onScrollChanged uses it only while it is recent.
     */
    private var releaseVelocity: Float? = null

    private var releaseVelocityUptimeMs: Long? = null

    /**
     * A strong velocity kept from an earlier release so a following release without its own
     * velocity can reuse it; it is only replaced by a value from a non-carry source.
     */
    private var carryVelocity: Float? = null

    private var carryVelocityUptimeMs: Long? = null

    private var lastOverScrollUptimeMs: Long? = null

    /**
     * Smoothed from successive overscroll deltas in onOverScrolled and used as the second choice
     * for the release velocity.
     */
    private var overScrollVelocity = 0f

    /**
     * Whether the content could scroll down at the last check; onScrollChanged detects reaching
     * the bottom as a change from true to false, and null means no baseline yet.
     */
    private var lastCanScrollDown: Boolean? = null

    /**
     * Time of the last forward edge dispatch from onScrollChanged, so dispatches close together
     * can be held back.
     */
    private var lastScrollEdgeDispatchUptimeMs: Long? = null

    /**
     * Where the synthetic mouse press started, plus the scroll position then; null means no press
     * is being tracked.
     */
    private var mouseDownX: Float? = null

    private var mouseDownY: Float? = null

    private var mouseDownScrollX = 0

    private var mouseDownScrollY = 0

    /**
     * The y of the last move that the scroll fallback handled, so each move sends only the
     * distance since then.
     */
    private var mouseFallbackLastY: Float? = null

    /**
     * Set once the drag fallback has scrolled; the swipe fallback on release is then skipped so
     * one drag does not both scroll and turn a page.
     */
    private var mouseFallbackScrolled = false

    /**
     * State for horizontal drags in scroll mode: the down x, the previous x for per-event deltas,
     * and whether a drag is being forwarded.
     */
    private var horizontalTouchDownX = 0f

    private var lastTouchX = 0f

    private var horizontalDragging = false

    /**
     * True from a mouse button press that the guard accepted until its release, a cancel or a
     * hover exit.
     */
    private var selectionGuardMouseActive = false

    /**
     * One wrapper is kept and reused, with its delegate refreshed on each
     * getAccessibilityNodeProvider call.
     */
    private var wrappedNodeProvider: WrappedNodeProvider? = null

    // Reports pinch steps of 10% as zoom in or out.
    private val onScaleGestureListener = object : ScaleGestureDetector.SimpleOnScaleGestureListener() {
        // Product of all scale factors since the last reported step; dividing by the limit after a
        // step keeps the surplus for the next one.
        private var accumulatedScale = 1f
        private val stepThreshold = 0.1f

        // Example: factors 1.05 then 1.06 give 1.113, above 1.1, so onZoomIn fires and 1.113 / 1.1
        // ≈ 1.012 remains. Each call reports at most one step, so a jump to 1.25 reports once and
        // leaves about 1.136, which fires again on the next call.
        override fun onScale(detector: ScaleGestureDetector): Boolean {
            accumulatedScale *= detector.scaleFactor
            val zoomInLimit = stepThreshold + 1f
            val zoomOutLimit = 1f - stepThreshold
            // Zoom out mirrors this below 0.9; 0.85 reports onZoomOut and leaves 0.85 / 0.9 ≈
            // 0.944.
            if (accumulatedScale > zoomInLimit) {
                onScaleGestureChangedListener?.onZoomIn()
                accumulatedScale /= zoomInLimit
            } else if (accumulatedScale < zoomOutLimit) {
                onScaleGestureChangedListener?.onZoomOut()
                accumulatedScale /= zoomOutLimit
            }
            return true
        }

        // Starts each pinch from 1 so surplus from the previous pinch does not count toward a
        // step.
        override fun onScaleBegin(detector: ScaleGestureDetector): Boolean {
            accumulatedScale = 1f
            onScaleGestureChangedListener?.onScaleBegin()
            return super.onScaleBegin(detector)
        }

        override fun onScaleEnd(detector: ScaleGestureDetector) {
            onScaleGestureChangedListener?.onScaleEnd()
            super.onScaleEnd(detector)
        }
    }

    /**
     * Fed every touch event at the top of onTouchEvent, before the multi-pointer check consumes
     * the event.
     */
    private val scaleGestureDetector = ScaleGestureDetector(context, onScaleGestureListener)

    /**
     * The release velocity together with which source gave it; the value is null when no source
     * did.
     */
    private data class TouchReleaseVelocity(
        val value: Float?,
        val source: TouchReleaseVelocitySource
    )

    /**
     * Order matters: the clients and settings are set before loadUrl starts the page, and the flow
     * collectors start last.
     */
    init {
        webChromeClient = EPubWebChromeClient()
        webViewClient = epubWebViewClient

        // This switch is static, so it applies to every WebView in the process, not only to this
        // one.
        WebView.setWebContentsDebuggingEnabled(false)

        configureWebSettings()
        // Built-in overscroll effects and scrollbars are turned off; edge movement is reported to
        // overScrollListener instead.
        overScrollMode = OVER_SCROLL_NEVER
        isVerticalScrollBarEnabled = false
        isHorizontalScrollBarEnabled = false
        isNestedScrollingEnabled = true
        setLayerType(LAYER_TYPE_HARDWARE, null)
        // Transparent until setContent applies the style's background color.
        setBackgroundColor(android.graphics.Color.TRANSPARENT)

        // Goes through the loadUrl override, which resets the WebView state and then registers the
        // JavaScript interface.
        loadUrl("https://appassets.androidplatform.net/reader")

        // Each sentence the manager reaches is highlighted and reported as (nodeIndex, startOffset).
        observeJob = autoReadManager.state
            .onEach { autoReadState ->
                val node = autoReadState.ttsSpeechNode
                val range = autoReadState.ttsRange
                val nodeIndex = autoReadState.nodeIndex
                // An all-null state is the manager's stop: the highlight goes and the listener is
                // told.
                if (node == null || range == null || nodeIndex == null) {
                    bridge.clearSpeechHighlight()
                    onAutoReadStoppedListener?.onAutoReadStopped()
                    return@onEach
                }
                // Auto read always passes isTts as false; the public highlightSpeechNode lets its
                // caller choose the flag.
                bridge.highlightSpeechNode(range.start, range.end, node.fromTtsSpeechNode(), false)
                onAutoReadProgressListener?.onAutoReadProgress(nodeIndex, range.start)
            }
            .launchIn(scope)

        // Carries no payload; skipToNextAutoReadNode also calls the same listener directly when it
        // finds no next position.
        autoReadManager.endOfPage
            .onEach {
                onAutoReadPageEndListener?.onAutoReadPageEnd()
            }
            .launchIn(scope)
    }

    /**
     * Maps each bridge callback to a listener field. onCall posts every script to the view's queue
     * so evaluateJavascript runs on the UI thread. onReady sets isBridgeReady before the listener
     * runs, so isReady() already returns true inside it. Loading ends through onLoadComplete,
     * which reports false to the loading listener.
     */
    private fun createBridge(
        view: EPubWebView,
    ): EPubBridge {
        return EPubBridge(
            contextProvider = AndroidContextProvider(view.context),
            onCall = { script -> view.post { view.evaluateJavascript(script, ::onJavascriptResult) } },
            onStateChanged = { view.stateChangeListener?.onStateChanged() },
            onClick = { location -> view.onClickListener?.onClick(location) },
            onSelectionChange = { selectionChange ->
                view.lastSelectionText = selectionChange.text
                view.selectionChangeListener?.onSelectionChanged(selectionChange)
            },
            onClickMemo = { scraps -> view.memoClickListener?.onMemoClick(scraps) },
            onSearchResult = { result -> view.searchResultListener?.onSearchResult(result) },
            onSpeechTextNodesResult = { nodes, startIndex, startOffset ->
                view.speechTextNodesResultListener?.onSpeechTextNodes(nodes, startIndex, startOffset)
            },
            onReady = {
                view.isBridgeReady = true
                view.onReadyListener?.onReady()
            },
            onScrapChanged = { action, scraps ->
                view.onScrapChangedListener?.onScrapChanged(action, scraps)
            },
            onLoadComplete = { view.onLoadingStateChangedListener?.onLoadingStateChanged(false) },
            maxQueueSize = view.bridgeMaxQueueSize
        ).apply {
            // Runs before the bridge's ready event; unless the bridge reports itself busy, the
            // pending content is loaded at once instead of waiting.
            setPreReadyCallback {
                if (!view.bridge.isBusy) view.loadContentInternal(immediate = true)
            }
        }
    }

    // Results of bridge scripts are not used.
    private fun onJavascriptResult(result: String?) {
    }

    /**
     * Posted from onSizeChanged when an already loaded view changes size; it reapplies the style
     * at the position the bridge reports now.
     */
    private fun applyStyleAfterResize(style: EPubStyleConfig) {
        // The present bridge lays the page out again as part of the style call.
        bridge.applyStyle(style, cfi)
        // The flag is cleared before the seek is posted, so a second resize does not queue another
        // jump to the end.
        if (shouldMoveToEndAfterResize) {
            shouldMoveToEndAfterResize = false
            postDelayed({ seekToProgress(1f) }, 300L)
        }
    }

    // The present bridge keeps no interaction of its own to cancel; the selection is left as it
    // is.
    private fun cancelBridgeInteraction() {
    }

    /**
     * Picks a release velocity in pixels per second, in order: the touch tracker, the overscroll
     * velocity, then the carried velocity. Example: a release at 80 px/s falls below 120 and is
     * dropped, so a recent overscroll velocity or an earlier carry is used instead.
     */
    private fun computeReleaseVelocity(releaseUptimeMs: Long): TouchReleaseVelocity {
        val tracker = velocityTracker
        val touchVelocity = if (tracker != null) {
            // The 1000 unit makes the result pixels per second.
            tracker.computeCurrentVelocity(1000)
            val yVelocity = tracker.yVelocity
            // Ignores infinite or NaN velocities and slow releases.
            if (abs(yVelocity) <= Float.MAX_VALUE && abs(yVelocity) >= 120f) yVelocity else null
        } else {
            null
        }
        // The tracker is recycled here, so a second call before the next DOWN finds no tracker and
        // falls through to the other sources.
        recycleVelocityTracker()
        val overScrollCandidate = computeOverScrollVelocity(overScrollVelocity)
        val carryCandidate = carryOverReleaseVelocity(releaseUptimeMs, carryVelocityUptimeMs, carryVelocity)
        // The first non-null candidate wins, and the source is taken from the same order.
        val velocity = touchVelocity ?: overScrollCandidate ?: carryCandidate
        val source = when {
            touchVelocity != null -> TouchReleaseVelocitySource.TOUCH
            overScrollCandidate != null -> TouchReleaseVelocitySource.OVERSCROLL
            carryCandidate != null -> TouchReleaseVelocitySource.CARRY
            else -> TouchReleaseVelocitySource.NONE
        }
        // Stored even when null, so a stale velocity from an earlier release cannot outlive this
        // one.
        releaseVelocity = velocity
        releaseVelocityUptimeMs = releaseUptimeMs
        // Only touch or overscroll values of at least 120 px/s become the carry. A carried value
        // never renews itself, so it keeps the time of the release that produced it.
        if (velocity != null && abs(velocity) >= 120f && source != TouchReleaseVelocitySource.CARRY) {
            carryVelocity = velocity
            carryVelocityUptimeMs = releaseUptimeMs
        }
        return TouchReleaseVelocity(velocity, source)
    }

    /**
     * Clears the claim only when this view holds it, so stopping an inactive view leaves another
     * view's auto read alone.
     */
    private fun clearActiveWebView() {
        synchronized(lock) {
            if (activeWebViewRef?.get() === this) {
                activeWebViewRef = null
            }
        }
    }

    /**
     * Runs before every page load. The interface is removed here and added again by loadUrl, and
     * the cache and history of the previous page are dropped.
     */
    private fun resetWebViewState() {
        pauseTimers()
        removeJavascriptInterface("AndroidApp")
        clearHistory()
        clearCache(true)
        stopLoading()
        resumeTimers()
    }

    /**
     * Ends a touch and drops all velocity state; the release time given starts the release window
     * (now for a pinch, null for a plain cancel), and the scroll-down flag becomes the new
     * baseline.
     */
    private fun resetTouchTracking(releaseUptimeMs: Long?, canScrollForwardState: Boolean?) {
        touchInProgress = false
        lastTouchReleaseUptimeMs = releaseUptimeMs
        recycleVelocityTracker()
        releaseVelocity = null
        releaseVelocityUptimeMs = null
        carryVelocity = null
        carryVelocityUptimeMs = null
        lastOverScrollUptimeMs = null
        overScrollVelocity = 0f
        lastCanScrollDown = canScrollForwardState
        lastScrollEdgeDispatchUptimeMs = null
    }

    /**
     * Swaps the claim under the lock and stops the previous holder outside it. That holder's
     * stopAutoRead calls clearActiveWebView, which sees this view in the reference and leaves it
     * in place.
     */
    private fun markAsActiveWebView() {
        val previous = synchronized(lock) {
            val current = activeWebViewRef?.get()
            if (current !== this) {
                activeWebViewRef = WeakReference(this)
            }
            current
        }
        if (previous != null && previous !== this) {
            previous.stopAutoRead(true)
        }
    }

    /**
     * Drops listeners, configs and touch, mouse and dispatcher state, and detaches the chrome
     * client and the interface. Any exception is logged rather than thrown, so destroy still
     * reaches super.destroy.
     */
    private fun clearMemoryLeaks() {
        try {
            overScrollListener = null
            stateChangeListener = null
            onClickListener = null
            selectionChangeListener = null
            memoClickListener = null
            searchResultListener = null
            speechTextNodesResultListener = null
            onReadyListener = null
            onScrapChangedListener = null
            onScaleGestureChangedListener = null
            onAutoReadPageEndListener = null
            onAutoReadProgressListener = null
            onAutoReadStoppedListener = null
            onDestroyListener = null
            contentConfig = null
            styleConfig = null
            recycleVelocityTracker()
            releaseVelocity = null
            releaseVelocityUptimeMs = null
            carryVelocity = null
            carryVelocityUptimeMs = null
            touchInProgress = false
            lastTouchReleaseUptimeMs = null
            lastOverScrollUptimeMs = null
            lastScrollChangedUptimeMs = null
            overScrollVelocity = 0f
            lastCanScrollDown = null
            lastScrollEdgeDispatchUptimeMs = null
            hardwareInputDispatcher.resetState()
            // Goes through the setter, which also clears selectionGuardMouseActive.
            selectionContextMouseInputGuard = null
            nativeMouseScrollFallback = null
            setWebChromeClient(null)
            removeJavascriptInterface("AndroidApp")
            clearCache(true)
            clearHistory()
        } catch (e: Exception) {
            EPubLogger.logException(Exception("Error occurred while processing clearMemoryLeaks()", e))
        }
    }

    /**
     * Applies a style after a short delay, cancelling any earlier pending update so rapid changes
     * collapse into the last one. Nothing is scheduled while the viewport is empty. At run time
     * the current styleConfig wins over fallbackStyle, and an update equal to loadedStyleConfig is
     * skipped unless forceUpdate is set.
     */
    private fun scheduleStyleUpdate(
        fallbackStyle: EPubStyleConfig,
        viewerStateCfi: String?,
        delayMs: Long = 50L,
        coalesceWithYield: Boolean = false,
        forceUpdate: Boolean = false,
    ) {
        if (bridge.getViewportWidth() > 0 && bridge.getViewportHeight() > 0) {
            // The new job replaces the old one; for example, three calls 20 ms apart leave only
            // the last one, which runs 50 ms after it.
            styleUpdateJob?.cancel()
            styleUpdateJob = scope.launch {
                // With coalesceWithYield the update runs at the next dispatch instead of after
                // delayMs; setContent uses this when the layout changes.
                if (coalesceWithYield) yield() else delay(delayMs)
                // Read after the wait, so a config set in the meantime is the one applied.
                val style = styleConfig ?: fallbackStyle
                if (!forceUpdate && style == loadedStyleConfig) return@launch
                styleUpdateInProgress = true
                try {
                    // Recorded before applyStyle so a repeat request during the call sees the
                    // style as already loaded.
                    loadedStyleConfig = style
                    bridge.applyStyle(style, viewerStateCfi)
                } finally {
                    styleUpdateInProgress = false
                }
            }
        }
    }

    /**
     * Called after every synthetic UP or CANCEL so the next press starts with no down point and no
     * scroll history.
     */
    private fun resetMouseFallbackState() {
        mouseDownX = null
        mouseDownY = null
        mouseDownScrollX = 0
        mouseDownScrollY = 0
        mouseFallbackLastY = null
        mouseFallbackScrolled = false
    }

    private fun recycleVelocityTracker() {
        velocityTracker?.recycle()
        velocityTracker = null
    }

    /**
     * Compares against the scroll position recorded on the synthetic ACTION_DOWN.
     */
    private fun hasScrolledSinceMouseDown(): Boolean {
        return scrollX != mouseDownScrollX || scrollY != mouseDownScrollY
    }

    // Sends a tap to the center of the view.
    private fun dispatchSyntheticTap(): Boolean {
        // An unlaid-out view has no center to tap, so nothing is sent and false is returned.
        if (width <= 0 || height <= 0) return false
        val x = width / 2f
        val y = height / 2f
        // Both events share downTime so they form one gesture, and each passes through this view's
        // own onTouchEvent handling like a real touch.
        val downTime = SystemClock.uptimeMillis()
        val downEvent = MotionEvent.obtain(downTime, downTime, MotionEvent.ACTION_DOWN, x, y, 0)
        val upEvent = MotionEvent.obtain(downTime, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y, 0)
        // True when either event was handled; both events are recycled even if dispatch throws.
        return try {
            val downHandled = dispatchTouchEvent(downEvent)
            val upHandled = dispatchTouchEvent(upEvent)
            downHandled || upHandled
        } finally {
            downEvent.recycle()
            upEvent.recycle()
        }
    }

    /**
     * The JavaScript bridge needs scripts on. Zoom is off because pinches are caught by
     * scaleGestureDetector and reported as steps instead of scaling the page.
     */
    private fun configureWebSettings() {
        settings.javaScriptEnabled = true
        settings.setSupportZoom(false)
        settings.loadWithOverviewMode = false
        // The false argument keeps the renderer's priority even while the view is not visible.
        setRendererPriorityPolicy(RENDERER_PRIORITY_IMPORTANT, false)
        // Pairs with the clearCache call in resetWebViewState, so each load fetches its resources
        // fresh.
        settings.cacheMode = WebSettings.LOAD_NO_CACHE
    }

    /**
     * Scrolls through nativeMouseScrollFallback during a synthetic mouse drag. It needs a recorded
     * down point, and computeVerticalSwipeDelta must return a direction based on the slop, the
     * selection state and whether the WebView scrolled on its own first.
     */
    private fun handleNativeMouseScrollFallback(currentX: Float, currentY: Float): Boolean {
        val fallback = nativeMouseScrollFallback ?: return false
        val downX = mouseDownX
        val downY = mouseDownY
        if (downX == null || downY == null) return false
        val direction = computeVerticalSwipeDelta(
            hasScrolledSinceMouseDown() && !mouseFallbackScrolled,
            downX,
            downY,
            currentX,
            currentY,
            ViewConfiguration.get(context).scaledTouchSlop,
            bridge.getState().active,
            bridge.getState().moving
        )
        if (direction == null) return false
        // Distance since the last handled move, or since the press: down at y=500 and a move to
        // 440 sends 60, then a move to 400 sends 40.
        val delta = ((mouseFallbackLastY ?: downY) - currentY).toInt()
        if (delta == 0) return false
        // Only a handled delta advances the reference y; an unhandled one is measured again from
        // the old point on the next move.
        val handled = fallback(delta)
        if (handled) {
            mouseFallbackLastY = currentY
            mouseFallbackScrolled = true
        }
        return handled
    }

    /**
     * Lets the selection guard take over mouse input; a true result makes onGenericMotionEvent
     * consume the event. Non-mouse events and a missing guard always return false.
     */
    private fun handleSelectionContextMouseInput(event: MotionEvent): Boolean {
        if (!event.isFromSource(InputDevice.SOURCE_MOUSE)) return false
        val guard = selectionContextMouseInputGuard ?: return false
        return when (event.actionMasked) {
            // Ends any accepted press, and consumes the event only if a press was active.
            MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_HOVER_EXIT -> {
                val wasActive = selectionGuardMouseActive
                selectionGuardMouseActive = false
                wasActive
            }
            // Hover moves with the primary button held count as a drag of the accepted press and
            // are consumed.
            MotionEvent.ACTION_HOVER_MOVE ->
                selectionGuardMouseActive && (event.buttonState and MotionEvent.BUTTON_PRIMARY) != 0
            // Each wheel event is judged by the guard alone, whether or not a press is active.
            MotionEvent.ACTION_SCROLL -> guard(event)
            // A press counts only when isPrimaryButtonPressed accepts it and the guard also
            // returns true; the result becomes the active state.
            MotionEvent.ACTION_BUTTON_PRESS -> {
                val handled = isPrimaryButtonPressed(event.actionButton, event.buttonState) && guard(event)
                selectionGuardMouseActive = handled
                handled
            }
            // A release is consumed when a press was active and the button is primary or
            // unreported (0); the state is cleared either way.
            MotionEvent.ACTION_BUTTON_RELEASE -> {
                val handled = selectionGuardMouseActive &&
                    (event.actionButton == MotionEvent.BUTTON_PRIMARY || event.actionButton == 0)
                selectionGuardMouseActive = false
                handled
            }
            else -> false
        }
    }

    /**
     * On a synthetic release, turns a mouse swipe into a page move. It is skipped when either
     * scroll fallback call handled the drag, so one drag never both scrolls and turns a page.
     */
    private fun handleNativeMouseSwipeFallback(skipBecauseScrollFallbackHandled: Boolean, upX: Float, upY: Float) {
        val downX = mouseDownX
        val downY = mouseDownY
        if (downX == null || downY == null || skipBecauseScrollFallbackHandled || mouseFallbackScrolled) return
        val direction = resolveSwipeFallbackDirection(
            hasScrolledSinceMouseDown(),
            downX,
            downY,
            upX,
            upY,
            ViewConfiguration.get(context).scaledTouchSlop,
            bridge.getState().active,
            bridge.getState().moving
        ) ?: return
        // NEXT in scroll mode is reported as a click at NEXT so the listener decides; in page mode
        // the bridge turns the page.
        when (direction) {
            NativeMouseSwipeFallbackDirection.NEXT -> {
                if (isScrollMode()) {
                    onClickListener?.onClick(WebtoonEPubClickLocation.NEXT)
                } else {
                    next()
                }
            }
            // PREVIOUS in scroll mode goes to the overscroll listener as a released 64 px
            // horizontal delta; otherwise the page goes back unless page is 0, and a null page
            // also goes back.
            NativeMouseSwipeFallbackDirection.PREVIOUS -> {
                val listener = overScrollListener
                if (isScrollMode() && listener != null) {
                    listener.onOverScroll(64, 0, true)
                    return
                }
                // Only on page 0 is the click at PREV reported instead, so the listener can leave
                // the chapter.
                if (page != 0) {
                    prev()
                    return
                }
                onClickListener?.onClick(WebtoonEPubClickLocation.PREV)
            }
        }
    }

    /**
     * Sends a mouse wheel event to nativeMouseScrollFallback. The axis values are scaled by the
     * system scroll factors, then resolveVerticalScrollDelta turns them into one vertical amount,
     * taking the selection state into account.
     */
    private fun handleWheelScrollFallback(
        event: MotionEvent,
        horizontalScrollFactor: Float,
        verticalScrollFactor: Float
    ): Boolean {
        val fallback = nativeMouseScrollFallback ?: return false
        // Only mouse wheel events over the view are eligible; anything else returns false so the
        // dispatcher can try.
        if (event.actionMasked == MotionEvent.ACTION_SCROLL &&
            event.isFromSource(InputDevice.SOURCE_MOUSE) &&
            isPointInside(event.x, event.y)
        ) {
            val delta = toWheelScrollDelta(
                event.getAxisValue(MotionEvent.AXIS_HSCROLL),
                event.getAxisValue(MotionEvent.AXIS_VSCROLL),
                horizontalScrollFactor,
                verticalScrollFactor
            ) ?: return false
            val scrollBy = resolveVerticalScrollDelta(
                delta.horizontal,
                delta.vertical,
                bridge.getState().active,
                bridge.getState().moving
            )
            if (scrollBy != null) {
                return fallback(scrollBy)
            }
        }
        return false
    }

    /**
     * Takes a snapshot on ACTION_DOWN only, so later moves are measured from the press point and
     * the scroll position at that time.
     */
    private fun recordMouseDown(action: Int, x: Float, y: Float) {
        if (action == MotionEvent.ACTION_DOWN) {
            mouseDownX = x
            mouseDownY = y
            mouseDownScrollX = scrollX
            mouseDownScrollY = scrollY
            mouseFallbackLastY = null
            mouseFallbackScrolled = false
        }
    }

    /**
     * Builds a single-pointer mouse event with the primary button held, except on UP and CANCEL,
     * and dispatches it through the normal touch path. The scroll and swipe fallbacks then run on
     * top. hardwareInputDispatcher uses this as its callback for every synthetic press, drag and
     * cancel.
     */
    internal fun dispatchSyntheticMouseTouch(action: Int, downTime: Long, x: Float, y: Float): Boolean {
        recordMouseDown(action, x, y)
        val eventTime = SystemClock.uptimeMillis()
        val properties = MotionEvent.PointerProperties()
        properties.id = 0
        properties.toolType = MotionEvent.TOOL_TYPE_MOUSE
        val coords = MotionEvent.PointerCoords()
        coords.x = x
        coords.y = y
        coords.pressure = 1f
        coords.size = 1f
        // Releases report no buttons, matching a real mouse whose button has just been let go.
        val buttonState = if (action != MotionEvent.ACTION_UP && action != MotionEvent.ACTION_CANCEL) {
            MotionEvent.BUTTON_PRIMARY
        } else {
            0
        }
        val event = MotionEvent.obtain(
            downTime, eventTime, action, 1,
            arrayOf(properties), arrayOf(coords), 0, buttonState, 1f,
            1f, 0, 0, InputDevice.SOURCE_MOUSE, 0
        )
        // The fallbacks run after this dispatch, so their scroll checks include any scrolling this
        // event caused.
        val handled = dispatchTouchEvent(event)
        if (action == MotionEvent.ACTION_MOVE) {
            handleNativeMouseScrollFallback(x, y)
        }
        if (action == MotionEvent.ACTION_UP) {
            // The last movement is offered to the scroll fallback first; if it scrolls, the swipe
            // fallback is skipped.
            handleNativeMouseSwipeFallback(handleNativeMouseScrollFallback(x, y), x, y)
        }
        // Cleared after the fallbacks have read it, so the next gesture starts fresh.
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            resetMouseFallbackState()
        }
        event.recycle()
        return handled
    }

    /**
     * On DOWN, starts a new tracker and resets overscroll state, and records whether the content
     * can scroll down as the baseline for bottom detection. Pointer-down and pointer-up events are
     * not added.
     */
    private fun trackVelocity(event: MotionEvent) {
        val actionMasked = event.actionMasked
        if (actionMasked == MotionEvent.ACTION_DOWN) {
            recycleVelocityTracker()
            velocityTracker = VelocityTracker.obtain()
            lastOverScrollUptimeMs = null
            overScrollVelocity = 0f
            lastCanScrollDown = canScrollVertically(1)
            lastScrollEdgeDispatchUptimeMs = null
        }
        if (actionMasked == MotionEvent.ACTION_DOWN ||
            actionMasked == MotionEvent.ACTION_UP ||
            actionMasked == MotionEvent.ACTION_MOVE ||
            actionMasked == MotionEvent.ACTION_CANCEL
        ) {
            velocityTracker?.addMovement(event)
        }
    }

    /**
     * Loads the requested configs into the bridge if they differ from what was loaded. The first
     * load goes straight in; later ones reset the bridge and reload the page first. Nothing
     * happens without both configs or a non-zero viewport.
     */
    internal fun loadContentIfNeeded(requestId: Long) {
        val content = contentConfig ?: return
        val style = styleConfig ?: return
        if (bridge.getViewportWidth() <= 0 || bridge.getViewportHeight() <= 0) return
        // Example: calling again after a load with the same configs returns here, which is what
        // makes the onSizeChanged and pre-ready calls harmless.
        if (loadedContentConfig == content && loadedStyleConfig == style) return

        val previousContent = loadedContentConfig
        // A different book starts without a saved position.
        val position = if (previousContent != null && previousContent.contentsFile != content.contentsFile) {
            null
        } else {
            viewerStateCfi ?: bridge.getState().cfi
        }
        onLoadingStateChangedListener?.onLoadingStateChanged(true)
        // The loaded configs are recorded before the load finishes, so requests made in the
        // meantime are skipped. The loading flag set above goes back to false through the bridge's
        // onLoadComplete.
        val isFirstLoad = previousContent == null
        loadedContentConfig = content
        loadedStyleConfig = style
        if (isFirstLoad) {
            bridge.loadContent(
                contentConfig = content,
                styleConfig = style,
                viewerStateCfi = position,
            )
            return
        }
        // The bridge forgets the old page and isReady() turns false until the reloaded page sends
        // its ready event.
        bridge.reset()
        isBridgeReady = false
        // The reload and the new load run together on a later pass of the view's queue, after the
        // reset above.
        post {
            reload()
            bridge.loadContent(
                contentConfig = content,
                styleConfig = style,
                viewerStateCfi = position,
            )
        }
    }

    /**
     * Bounds are half-open: x equal to width or y equal to height counts as outside.
     */
    internal fun isPointInside(x: Float, y: Float): Boolean {
        return x >= 0f && x < width && y >= 0f && y < height
    }

    /**
     * Loads now when asked to or when nothing is loaded yet; otherwise waits delayMs so a burst of
     * changes causes one load. Calls made before the viewport is known do nothing, and
     * onSizeChanged calls again once it is set.
     */
    private fun loadContentInternal(immediate: Boolean = false, delayMs: Long = 150L) {
        // Bumped before the early returns, so even a call that loads nothing cancels a pending
        // delayed load.
        val requestId = ++loadGeneration
        // A pending style update is dropped because a load carries the style with it.
        styleUpdateJob?.cancel()
        val contentToLoad = contentConfig ?: return
        val styleToLoad = styleConfig ?: return
        if (bridge.getViewportWidth() > 0 && bridge.getViewportHeight() > 0 &&
            (loadedContentConfig != contentToLoad || loadedStyleConfig != styleToLoad)
        ) {
            // Example: calls at t=0 and t=100 with 300 ms cancel the first job, and only the
            // second loads, at t=400.
            if (!immediate && loadedContentConfig != null) {
                loadContentJob?.cancel()
                loadContentJob = scope.launch {
                    delay(delayMs)
                    // A later call that bumped the generation without launching a job still
                    // cancels this one here.
                    if (requestId == loadGeneration) {
                        loadContentIfNeeded(requestId)
                    }
                }
                return
            }
            loadContentIfNeeded(requestId)
        }
    }

    /**
     * 1f is the end of the content; moveViewerEnd and applyStyleAfterResize both use it that way.
     */
    fun seekToProgress(progress: Float) {
        bridge.moveToProgress(progress)
    }

    fun moveToCfi(cfi: String) {
        bridge.moveToCfi(cfi)
    }

    fun next() {
        bridge.moveNext()
    }

    /**
     * Moves auto read to the next position. With none left, the page-end listener is told. While
     * playing, playback restarts at the new position; while paused or stopped, only the highlight
     * moves.
     */
    fun skipToNextAutoReadNode() {
        val position = autoReadManager.calculateNextMove()
        if (position == null) {
            onAutoReadPageEndListener?.onAutoReadPageEnd()
            return
        }
        val (nodeIndex, startOffset) = position
        // Restarting through playAutoRead also claims auto read for this view and stops any other
        // view's session.
        if (autoReadManager.isRunning && !autoReadManager.isPaused) {
            playAutoRead(autoReadManager.nodes, nodeIndex, startOffset)
            return
        }
        autoReadManager.showHighlightOnly(nodeIndex, startOffset)
    }

    /**
     * Same as skipToNextAutoReadNode, except that with no previous position nothing happens.
     */
    fun skipToPrevAutoReadNode() {
        val position = autoReadManager.calculatePrevMove() ?: return
        val (nodeIndex, startOffset) = position
        if (autoReadManager.isRunning && !autoReadManager.isPaused) {
            playAutoRead(autoReadManager.nodes, nodeIndex, startOffset)
            return
        }
        autoReadManager.showHighlightOnly(nodeIndex, startOffset)
    }

    fun prev() {
        bridge.movePrevious()
    }

    fun addScraps(scraps: List<WebtoonEPubScrap>) {
        bridge.addScraps(scraps)
    }

    /**
     * Seeks to the end and then polls progress every 100 ms until it reaches 0.99, for at most 50
     * tries (about 5 s). Starting a new call cancels the previous poll, and a null progress counts
     * as 0.
     */
    fun moveViewerEnd(index: Int, currentIndex: Int) {
        viewerEndJob?.cancel()
        viewerEndJob = scope.launch {
            // Already at exactly 1, so the view does not seek again.
            if ((progress ?: 0f) == 1f) return@launch
            seekToProgress(1f)
            // Retries until the viewer reports that it reached the end.
            var attempt = 0
            while (attempt < 50 && isActive) {
                delay(100L)
                if ((progress ?: 0f) >= 0.99f) return@launch
                attempt++
            }
        }
    }

    fun pauseAutoRead() {
        autoReadManager.pause()
    }

    /**
     * Starts auto read on these nodes from nodeIndex and startOffset; with isPaused true the
     * session starts paused.
     */
    fun playAutoRead(
        nodes: List<WebtoonEPubSpeechNode>,
        nodeIndex: Int = 0,
        startOffset: Int = 0,
        isPaused: Boolean = false,
    ) {
        // Claiming first stops another view's session before this one starts.
        markAsActiveWebView()
        // Stops any session on this view so start begins from a clean state.
        autoReadManager.stop("playAutoRead")
        autoReadJob?.cancel()
        autoReadJob = scope.launch {
            autoReadManager.start(nodes, nodeIndex, startOffset, isPaused)
        }
    }

    fun removeScraps(scraps: List<WebtoonEPubScrap>) {
        bridge.removeScraps(scraps)
    }

    /**
     * Without touch exploration no focus is requested and false is returned.
     */
    override fun requestAccessibilityFocus(): Boolean {
        if (!context.isTouchExplorationActive()) return false
        return performAccessibilityAction(AccessibilityNodeInfo.ACTION_ACCESSIBILITY_FOCUS, null)
    }

    /**
     * The dispatcher decides whether a drag is open; if so, it ends the drag with a CANCEL through
     * dispatchSyntheticMouseTouch.
     */
    fun cancelSyntheticMouseTouchGesture(): Boolean {
        return hardwareInputDispatcher.dispatchCancelIfDragging(::dispatchSyntheticMouseTouch)
    }

    fun startAutoRead(nodes: List<WebtoonEPubSpeechNode>, nodeIndex: Int, startOffset: Int, isPaused: Boolean) {
        playAutoRead(nodes, nodeIndex, startOffset, isPaused)
    }

    fun resumeAutoRead() {
        autoReadManager.resume()
    }

    /**
     * Without force, a paused session keeps its highlight so the reader can see where playback
     * will resume.
     */
    fun clearAutoReadHighlight(force: Boolean = false) {
        if (!force && autoReadManager.isRunning && autoReadManager.isPaused) return
        bridge.clearSpeechHighlight()
    }

    fun search(query: String) {
        bridge.search(query)
    }

    // The present bridge has no clear call; an empty query leaves no results.
    fun clearSearch() {
        bridge.search("")
    }

    fun setSelectionMode(enabled: Boolean) {
        bridge.setSelectionEnabled(enabled)
    }

    fun clearSelection() {
        bridge.clearSelection()
    }

    // The nodes come back through speechTextNodesResultListener.
    fun requestSpeechTextNodes(cfi: String?) {
        bridge.requestSpeechTextNodes(cfi)
    }

    /**
     * The destroy listener runs first, while the view is still intact. The scope is cancelled
     * before clearMemoryLeaks, and super.destroy runs last.
     */
    override fun destroy() {
        onDestroyListener?.onDestroy()
        stopAutoRead(true)
        clearActiveWebView()
        viewerEndJob?.cancel()
        viewerEndJob = null
        observeJob?.cancel()
        observeJob = null
        // After this no coroutine can be launched on the scope, including from the auto read
        // flows.
        scope.cancel()
        recycleVelocityTracker()
        removeJavascriptInterface("AndroidApp")
        clearMemoryLeaks()
        super.destroy()
    }

    /**
     * Cancels the launching job and gives up the active claim. The manager itself is stopped only
     * when preserveSession is true.
     */
    fun stopAutoRead(preserveSession: Boolean = false) {
        if (preserveSession) {
            autoReadManager.stop("stopAutoRead")
        }
        autoReadJob?.cancel()
        autoReadJob = null
        clearActiveWebView()
    }

    /**
     * Wraps whatever provider WebView returns now. The same wrapper is kept and given the current
     * delegate; when WebView has no provider, none is returned.
     */
    override fun getAccessibilityNodeProvider(): AccessibilityNodeProvider? {
        val provider = super.getAccessibilityNodeProvider() ?: return null
        val wrapped = wrappedNodeProvider
        if (wrapped != null) {
            wrapped.delegate = provider
            return wrapped
        }
        return WrappedNodeProvider(provider).also { wrappedNodeProvider = it }
    }

    val bookmarkCfis: List<String>?
        get() = bridge.getState().bookmarkCfis

    val bookmarks: List<List<EPubBridgeEvent.TypedCfi>>?
        get() = bridge.getState().bookmarks

    /**
     * Reading gives the bridge's current position; assigning moves there, and assigning null does
     * nothing.
     */
    var cfi: String?
        get() = bridge.getState().cfi
        set(value) {
            if (value != null) {
                bridge.moveToCfi(value)
            }
        }

    /**
     * Example: a range of 5000 and an extent of 1200 give 3800 px of vertical scroll.
     */
    val maxScrollY: Int
        get() = computeVerticalScrollRange() - computeVerticalScrollExtent()

    var nbooksUri: String?
        get() = bridge.getState().nbooksUri
        // Assignments are ignored.
        set(@Suppress("UNUSED_PARAMETER") value) {}

    val page: Int?
        get() = bridge.getState().page

    val progress: Float?
        get() = bridge.getState().progress

    /**
     * Reads and replaces the whole scrap list in the bridge, unlike addScraps and removeScraps,
     * which change it in part.
     */
    var scrap: List<WebtoonEPubScrap>
        get() = bridge.getScraps()
        set(value) {
            bridge.setScraps(value)
        }

    val totalPages: Int?
        get() = bridge.getState().totalPages

    fun dispatchSyntheticMouseMoveFromCompose(x: Float, y: Float): Boolean {
        return hardwareInputDispatcher.dispatchDragMove(x, y, ::dispatchSyntheticMouseTouch)
    }

    /**
     * Decides how much work a new content and style pair needs. A style-only change restyles, a
     * font swap in the same book swaps the file and restyles, other content changes reload after
     * 300 ms, and the first call loads at once. The configs are stored first, so every later step
     * reads the new values.
     */
    fun setContent(
        newContent: EPubContentConfig,
        newStyle: EPubStyleConfig,
        viewerStateCfi: String?,
    ) {
        this.viewerStateCfi = viewerStateCfi
        val oldContent = contentConfig
        val oldStyle = styleConfig
        contentConfig = newContent
        styleConfig = newStyle

        // The web view client gets the new file paths before any load that would ask for them.
        if (oldContent != newContent) {
            epubWebViewClient.setContentsFile(newContent.contentsFile)
            epubWebViewClient.setEPubFile(newContent.fontFile)
            newContent.readerFile?.let { epubWebViewClient.setEPubFileChecked(it) }
        }
        // A null old style means the first call always sets the background.
        if (oldStyle?.backgroundColor != newStyle.backgroundColor) {
            setBackgroundColor(newStyle.backgroundColor.toArgb())
        }

        // Style-only changes take this shortcut only after a style has been loaded; before that
        // they fall through to the checks below.
        val styleOnlyChanged = oldContent == newContent && oldStyle != newStyle
        val pageModeChanged = oldStyle?.layout != newStyle.layout
        // A layout change restyles at the next dispatch; other style changes wait the default 50
        // ms.
        if (styleOnlyChanged && loadedStyleConfig != null) {
            if (pageModeChanged) {
                scheduleStyleUpdate(newStyle, viewerStateCfi, coalesceWithYield = true)
                return
            }
            scheduleStyleUpdate(newStyle, viewerStateCfi)
            return
        }

        // Compares the contents without the fields that do not need a reload.
        val oldComparable = oldContent?.copy(readerFile = null, initialCfi = null)
        val newComparable = newContent.copy(readerFile = null, initialCfi = null)
        // Changes limited to readerFile or initialCfi skip this block and at most restyle below.
        if (oldContent != null && oldComparable != newComparable) {
            // Changing books clears search results, which belong to the old book.
            val samePath = oldContent.contentsFile == newContent.contentsFile
            if (!samePath) {
                clearSearch()
            }
            // A font change in the same book swaps the file in the bridge and forces a restyle,
            // even though the style may equal loadedStyleConfig.
            if (oldContent.fontFile != newContent.fontFile && samePath) {
                bridge.setEpubFile(newContent.fontFile)
                scheduleStyleUpdate(newStyle, viewerStateCfi, delayMs = 300L, forceUpdate = true)
                return
            }
            // Bridge calls still queued for the old content are dropped before the delayed load.
            bridge.clearQueue()
            loadContentJob?.cancel()
            loadContentInternal(delayMs = 300L)
            return
        }
        // First content for this view loads at once rather than debounced.
        if (oldContent == null) {
            loadContentInternal(immediate = true)
            return
        }
        // Reached when only readerFile or initialCfi changed, or when a style change arrived
        // before anything was loaded.
        if (oldStyle != newStyle) {
            scheduleStyleUpdate(newStyle, viewerStateCfi)
        }
    }

    /**
     * Each call removes the interface in resetWebViewState and adds it again after super.loadUrl,
     * so one registration of javascriptInterface stays under "AndroidApp".
     */
    override fun loadUrl(url: String) {
        resetWebViewState()
        super.loadUrl(url)
        addJavascriptInterface(javascriptInterface, "AndroidApp")
    }

    // The present bridge has no toggle: the bookmark scrap at cfi is added or removed.
    fun toggleBookmark(cfi: String?) {
        cfi ?: return
        // The bookmark scrap carries only the given cfi, with no second part.
        val bookmark = WebtoonEPubScrap(cfi = WebtoonEPubScrap.Cfi(cfi, null), type = WebtoonEPubScrap.Type.BOOKMARK)
        // Chooses removal or addition from the bookmark state the bridge holds right now.
        if (isBookmarkedNow(cfi)) bridge.removeScraps(listOf(bookmark)) else bridge.addScraps(listOf(bookmark))
    }

    suspend fun isBookmarked(cfi: String?): Boolean {
        return cfi != null && isBookmarkedNow(cfi)
    }

    /**
     * Bookmarks are grouped per page; any entry with an equal cfi counts, and a null bookmark list
     * counts as not bookmarked.
     */
    private fun isBookmarkedNow(cfi: String): Boolean {
        return bridge.getState().bookmarks?.any { page -> page.any { it.cfi == cfi } } == true
    }

    suspend fun getSpeechTextNodes(cfi: String? = null): List<WebtoonEPubSpeechNode> {
        return bridge.getSpeechTextNodes(cfi).nodes
    }

    suspend fun getWholeText(): String = bridge.getWholeText()

    suspend fun getTextInViewport(): String = bridge.getTextInViewport()

    // The speech nodes at cfi (the current screen when null) with the reading position in them.
    suspend fun awaitCfi(cfi: String?): WebtoonEPubSpeechTextNodeInfo {
        return bridge.getSpeechTextNodes(cfi)
    }

    /**
     * Ends a drag the dispatcher started, so it is closed with ACTION_CANCEL instead of left open
     * when the view leaves the window.
     */
    override fun onDetachedFromWindow() {
        hardwareInputDispatcher.dispatchCancelIfDragging(::dispatchSyntheticMouseTouch)
        super.onDetachedFromWindow()
    }

    /**
     * Handles mouse and wheel input in this order: the selection guard, the dispatcher's button
     * handling, WebView's own handling, the native wheel fallback, then the dispatcher's wheel
     * handling.
     */
    override fun onGenericMotionEvent(event: MotionEvent): Boolean {
        // The guard comes first and consumes the event outright, so nothing else sees input that
        // belongs to a selection.
        if (handleSelectionContextMouseInput(event)) return true
        // The result is kept but does not end the method, so WebView still sees the same event.
        val mouseButtonHandled = hardwareInputDispatcher.handleMouseEvent(
            event,
            ::isPointInside,
            ::dispatchSyntheticMouseTouch
        )
        val previousScrollX = scrollX
        val previousScrollY = scrollY
        // Scroll positions are taken around this call so the fallback check can tell whether
        // WebView actually moved.
        val superHandled = super.onGenericMotionEvent(event)
        val useWheelFallback = shouldDispatchMouseWheelFallback(
            event.actionMasked,
            event.isFromSource(InputDevice.SOURCE_MOUSE),
            superHandled,
            previousScrollX,
            previousScrollY,
            scrollX,
            scrollY
        )
        // WebView handled the event and no fallback is needed, so it is consumed.
        if (superHandled && !useWheelFallback) return true
        val configuration = ViewConfiguration.get(context)
        if (useWheelFallback && handleWheelScrollFallback(
                event,
                configuration.scaledHorizontalScrollFactor,
                configuration.scaledVerticalScrollFactor
            )
        ) {
            return true
        }
        // Last resort: the dispatcher scrolls this view with scrollBy when it can, and otherwise
        // reports the delta to overScrollListener.
        val wheelHandled = hardwareInputDispatcher.handleWheelEvent(
            event,
            ::isPointInside,
            configuration.scaledHorizontalScrollFactor,
            configuration.scaledVerticalScrollFactor,
            ::canScrollHorizontally,
            ::canScrollVertically,
            ::scrollBy,
            { deltaX: Int, deltaY: Int, isActionUp: Boolean ->
                overScrollListener?.onOverScroll(deltaX, deltaY, isActionUp)
            }
        )
        // True if any stage handled the event.
        return mouseButtonHandled || wheelHandled || superHandled
    }

    /**
     * With touch exploration the view is announced as clickable, and performAccessibilityAction
     * turns the click into a tap at the center.
     */
    override fun onInitializeAccessibilityNodeInfo(info: AccessibilityNodeInfo) {
        super.onInitializeAccessibilityNodeInfo(info)
        if (context.isTouchExplorationActive()) {
            info.isClickable = true
            info.addAction(AccessibilityNodeInfo.AccessibilityAction.ACTION_CLICK)
        }
    }

    /**
     * Called from inside super.overScrollBy, so the deltas stored there are for this very scroll.
     * It updates the smoothed overscroll velocity and decides whether the clamped scroll is passed
     * on as an edge overscroll.
     */
    override fun onOverScrolled(scrollX: Int, scrollY: Int, clampedX: Boolean, clampedY: Boolean) {
        super.onOverScrolled(scrollX, scrollY, clampedX, clampedY)
        val now = SystemClock.uptimeMillis()
        overScrollVelocity = smoothVelocity(now, lastOverScrollUptimeMs, overScrollVelocity, lastOverScrollDeltaY)
        lastOverScrollUptimeMs = now
        // A clamp shortly after release still counts as part of the gesture that just ended.
        val withinReleaseGrace = isWithinTouchReleaseWindow(now, lastTouchReleaseUptimeMs)
        val direction = directionSign(lastOverScrollDeltaY)
        // With no vertical direction the edge check is treated as able to scroll further.
        val canScrollFurther = if (direction != null) canScrollVertically(direction) else true
        val dispatchVertical = shouldConsumeBoundaryScroll(
            clampedY,
            touchInProgress,
            withinReleaseGrace,
            lastOverScrollDeltaY,
            canScrollFurther
        )
        // The horizontal delta is sent negated, while the vertical delta keeps its sign.
        val dispatchHorizontal = shouldHandleClampedScroll(clampedX, touchInProgress, withinReleaseGrace)
        if (dispatchVertical) {
            overScrollListener?.onOverScroll(0, lastOverScrollDeltaY, false)
        }
        if (dispatchHorizontal) {
            overScrollListener?.onOverScroll(-lastOverScrollDeltaX, 0, false)
        }
    }

    /**
     * Detects the content reaching the bottom during a fling, after the finger has lifted, and
     * reports it as an overscroll with a delta derived from the scroll step and the release
     * velocity.
     */
    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        super.onScrollChanged(l, t, oldl, oldt)
        lastScrollChangedUptimeMs = SystemClock.uptimeMillis()
        // The previous value is the baseline, so only a change from scrollable to not scrollable
        // counts as reaching the bottom.
        val canScrollDown = canScrollVertically(1)
        val previousCanScrollDown = lastCanScrollDown
        lastCanScrollDown = canScrollDown
        val deltaY = t - oldt
        // Before any touch has set a baseline there is nothing to compare, so nothing is
        // dispatched.
        if (previousCanScrollDown != null) {
            val reachedBottom = previousCanScrollDown && !canScrollDown
            val scrollingDown = deltaY >= 0
            val now = SystemClock.uptimeMillis()
            // Both velocities are checked against a 1100 ms limit, and the release value is
            // preferred over the carried one.
            val releaseCandidate = getFreshReleaseVelocity(now, releaseVelocityUptimeMs, releaseVelocity, 1100L)
            val carryCandidate = getFreshReleaseVelocity(now, carryVelocityUptimeMs, carryVelocity, 1100L)
            val velocity = releaseCandidate ?: carryCandidate
            val isFling = isUpwardFlingVelocity(velocity)
            // A 160 ms window since the last edge dispatch is passed on, so repeated scroll
            // callbacks at the bottom can be held back.
            val recentlyDispatched = isWithinTouchReleaseWindow(now, lastScrollEdgeDispatchUptimeMs, 160L)
            val overScrollDelta = computeBoundaryScrollDelta(deltaY, velocity)
            // Dispatch also needs no finger down, downward movement, a fling-strength velocity and
            // the bottom just reached.
            if (shouldDispatchForwardFling(touchInProgress, reachedBottom, scrollingDown, isFling, recentlyDispatched)) {
                lastScrollEdgeDispatchUptimeMs = now
                overScrollListener?.onOverScroll(0, overScrollDelta, false)
            }
        }
    }

    /**
     * Passes the new size to the web view client and the bridge. An already loaded view that
     * changes size is restyled. Otherwise a load is attempted, which covers the first real size
     * and content set before the viewport was known.
     */
    override fun onSizeChanged(w: Int, h: Int, ow: Int, oh: Int) {
        super.onSizeChanged(w, h, ow, oh)
        epubWebViewClient.setViewportSize(Size(w, h))
        // Taken before the setters below so the old and new sizes can be compared.
        val oldWidth = bridge.getViewportWidth()
        val oldHeight = bridge.getViewportHeight()
        bridge.setViewportWidth(w)
        bridge.setViewportHeight(h)
        stateChangeListener?.onStateChanged()
        if (w > 0 && h > 0) {
            // Example: 1080x1920 to 1920x1080 after content loaded restyles; 0x0 to 1080x1920
            // falls to the load below.
            if (oldWidth > 0 && oldHeight > 0 && (oldWidth != w || oldHeight != h) && loadedContentConfig != null) {
                val style = styleConfig
                if (style != null) {
                    post { applyStyleAfterResize(style) }
                }
            } else {
                // Posted so it runs after this layout pass; with the same configs already loaded
                // it does nothing.
                post { loadContentInternal(immediate = true) }
            }
        }
    }

    /**
     * Tracks touch state for overscroll and release handling, then passes the event on to WebView
     * unless a pinch or a horizontal drag consumes it. Releases report (0, 0, true) to
     * overScrollListener. A cancel can count as a release when its velocity and edge state allow
     * it.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        val actionMasked = event.actionMasked
        val pointerCount = event.pointerCount
        // Fed before the pointer check so pinches are still detected even though those events are
        // consumed below.
        scaleGestureDetector.onTouchEvent(event)
        val isDown = actionMasked == MotionEvent.ACTION_DOWN
        val isMove = actionMasked == MotionEvent.ACTION_MOVE
        val isUp = actionMasked == MotionEvent.ACTION_UP
        val isCancel = actionMasked == MotionEvent.ACTION_CANCEL
        trackVelocity(event)
        if (isDown || isMove) {
            touchInProgress = true
        }
        // Two or more fingers are a pinch: the parent may not intercept, velocity state resets
        // with the release window starting now, and WebView never sees the event.
        if (pointerCount >= 2) {
            parent?.requestDisallowInterceptTouchEvent(true)
            resetTouchTracking(SystemClock.uptimeMillis(), canScrollVertically(1))
            return true
        }

        var releaseHandled = false
        // Runs only in scroll mode with a non-vertical layout: each move's x change goes to
        // overScrollListener, and a rightward drag or the end of the touch stops the forwarding.
        if (isScrollMode() && !isVertical()) {
            val deltaX = if (isDown) 0f else event.x - lastTouchX
            lastTouchX = event.x
            if (isDown) {
                horizontalDragging = false
                horizontalTouchDownX = event.x
            } else if (isMove || isUp) {
                horizontalDragging = true
                overScrollListener?.onOverScroll(deltaX.toInt(), 0, isUp)
                if (isUp) {
                    touchInProgress = false
                    val now = SystemClock.uptimeMillis()
                    lastTouchReleaseUptimeMs = now
                    computeReleaseVelocity(now)
                    releaseHandled = true
                }
            }
            if (isTouchEndOrRightward(actionMasked, horizontalTouchDownX, event.x)) {
                horizontalDragging = false
            }
            if (horizontalDragging) return true
        }

        // A release not already handled above records its velocity and sends the end-of-gesture
        // signal.
        if (isActionUp(actionMasked) && !releaseHandled) {
            touchInProgress = false
            val now = SystemClock.uptimeMillis()
            lastTouchReleaseUptimeMs = now
            computeReleaseVelocity(now)
            overScrollListener?.onOverScroll(0, 0, true)
        } else if (isCancel) {
            val wasTouchInProgress = touchInProgress
            touchInProgress = false
            // Only a touch that was in progress with no active selection can count as a release.
            val cancelAsRelease = wasTouchEndedWithoutSelection(wasTouchInProgress, bridge.getState().active)
            if (cancelAsRelease) {
                val now = SystemClock.uptimeMillis()
                // Saved because computeReleaseVelocity may replace the carry, and it has to be
                // restored if the cancel turns out not to count as a release.
                val previousCarryVelocity = carryVelocity
                val previousCarryVelocityUptimeMs = carryVelocityUptimeMs
                lastTouchReleaseUptimeMs = now
                val velocity = computeReleaseVelocity(now)
                // The minimum speed depends on which source gave the velocity.
                val threshold = selectMinVelocity(velocity.source)
                val fastEnough = abs(velocity.value ?: 0f) >= threshold
                val direction = directionSign(lastOverScrollDeltaY)
                val atEdge = if (direction != null) {
                    !canScrollVertically(direction)
                } else {
                    !canScrollVertically(1) || !canScrollVertically(-1)
                }
                // The overscroll thresholds in pixels: a recent one within 120 ms of at least 10,
                // a medium one of at least 32 and a large one of at least 80, measured from the
                // last overScrollBy delta.
                val recentOverScroll = isWithinTouchReleaseWindow(now, lastOverScrollUptimeMs, 120L) &&
                    abs(lastOverScrollDeltaY) >= 10
                val largeOverScroll = abs(lastOverScrollDeltaY) >= 80
                val mediumOverScroll = abs(lastOverScrollDeltaY) >= 32
                val fromOverScroll = velocity.source == TouchReleaseVelocitySource.OVERSCROLL
                val dispatchContext = CancelReleaseDispatchContext(
                    cancelAsRelease,
                    atEdge,
                    recentOverScroll,
                    fastEnough,
                    largeOverScroll,
                    mediumOverScroll,
                    fromOverScroll
                )
                // Confirmed as a release, so the listener gets the same signal as a real release.
                if (shouldDispatchCancelRelease(dispatchContext, velocity.value)) {
                    overScrollListener?.onOverScroll(0, 0, true)
                } else {
                    // Not a release: the release time and velocity are undone and the earlier
                    // carry comes back, as if this cancel had not happened.
                    lastTouchReleaseUptimeMs = null
                    releaseVelocity = null
                    releaseVelocityUptimeMs = null
                    carryVelocity = previousCarryVelocity
                    carryVelocityUptimeMs = previousCarryVelocityUptimeMs
                }
            } else {
                // A plain cancel drops all velocity state and starts no release window.
                resetTouchTracking(null, canScrollVertically(1))
            }
        }
        // Reached by every single-pointer event that a horizontal drag did not consume, so WebView
        // still scrolls and selects normally.
        return super.onTouchEvent(event)
    }

    /**
     * Losing focus ends an open synthetic drag, since the button release may never arrive.
     */
    override fun onWindowFocusChanged(hasWindowFocus: Boolean) {
        super.onWindowFocusChanged(hasWindowFocus)
        if (!hasWindowFocus) {
            hardwareInputDispatcher.dispatchCancelIfDragging(::dispatchSyntheticMouseTouch)
            cancelBridgeInteraction()
        }
    }

    override fun overScrollBy(
        deltaX: Int,
        deltaY: Int,
        scrollX: Int,
        scrollY: Int,
        scrollRangeX: Int,
        scrollRangeY: Int,
        maxOverScrollX: Int,
        maxOverScrollY: Int,
        isTouchEvent: Boolean
    ): Boolean {
        // Stored before the super call because super calls onOverScrolled, which reads these
        // values.
        lastOverScrollDeltaY = deltaY
        lastOverScrollDeltaX = deltaX
        return super.overScrollBy(
            deltaX, deltaY, scrollX, scrollY, scrollRangeX, scrollRangeY,
            maxOverScrollX, maxOverScrollY, isTouchEvent
        )
    }

    // The present bridge sends the selected text with each selection change, not on request.
    suspend fun getSelectedText(): String? {
        return lastSelectionText
    }

    /**
     * Under touch exploration a click on the view becomes a tap at its center, so the page's own
     * tap handling runs.
     */
    override fun performAccessibilityAction(action: Int, arguments: Bundle?): Boolean {
        if (action == AccessibilityNodeInfo.ACTION_CLICK && context.isTouchExplorationActive()) {
            return dispatchSyntheticTap()
        }
        return super.performAccessibilityAction(action, arguments)
    }

    /**
     * True when the view itself or any virtual node inside it holds accessibility focus; the node
     * found is recycled.
     */
    fun hasAccessibilityFocus(): Boolean {
        if (isAccessibilityFocused) return true
        val info = accessibilityNodeProvider?.findFocus(AccessibilityNodeInfo.FOCUS_ACCESSIBILITY)
        if (info != null) {
            info.recycle()
            return true
        }
        return false
    }

    /**
     * True while the manager still holds nodes from the last start.
     */
    fun hasAutoReadNodes(): Boolean {
        return autoReadManager.nodes.isNotEmpty()
    }

    fun highlightSpeechNode(startOffset: Int, endOffset: Int, node: WebtoonEPubSpeechNode, isTts: Boolean) {
        bridge.highlightSpeechNode(startOffset, endOffset, node, isTts)
    }

    fun setAutoReadSpeed(cpm: Int) {
        autoReadManager.setCharsPerMinute(cpm)
    }

    fun setInterceptTouchEnabled(enabled: Boolean) {
        interceptClickView.setEnable(enabled)
    }

    /**
     * Enabling removes the view's touch listener entirely, including any other listener set on it.
     */
    fun setTouchEnabled(enabled: Boolean) {
        if (enabled) {
            setOnTouchListener(null)
            return
        }
        // Consumes every touch while disabled.
        setOnTouchListener { _, _ -> true }
    }

    /**
     * True from the bridge's ready event until loadContentIfNeeded reloads the page.
     */
    fun isReady(): Boolean {
        return isBridgeReady
    }

    fun isLastPage(): Boolean {
        return bridge.getState().lastPage
    }

    // While the selection handles are dragged the content must not scroll under them.
    val isContentScrollLocked: Boolean
        get() = bridge.getState().moving

    /**
     * With no style set this is false, so the view behaves as if in page mode.
     */
    fun isScrollMode(): Boolean {
        return styleConfig?.layout == WebtoonEPubLayout.SCROLL
    }

    // The present layouts scroll only vertically and lay pages out left to right.
    fun isVertical(): Boolean {
        return true
    }

    fun isRtl(): Boolean {
        return false
    }

    fun interface MemoClickListener {
        fun onMemoClick(scraps: List<WebtoonEPubScrap>)
    }

    fun interface OnAutoReadPageEndListener {
        fun onAutoReadPageEnd()
    }

    fun interface OnAutoReadProgressListener {
        fun onAutoReadProgress(nodeIndex: Int, startOffset: Int)
    }

    fun interface OnAutoReadStoppedListener {
        fun onAutoReadStopped()
    }

    fun interface OnClickListener {
        fun onClick(location: WebtoonEPubClickLocation)
    }

    fun interface OnDestroyListener {
        fun onDestroy()
    }

    fun interface OnLoadingStateChangedListener {
        fun onLoadingStateChanged(isLoading: Boolean)
    }

    fun interface OnReadyListener {
        fun onReady()
    }

    /**
     * A plain interface because it has four methods; the others are fun interfaces so callers can
     * pass lambdas.
     */
    interface OnScaleGestureChangedListener {
        fun onZoomOut()

        fun onZoomIn()

        fun onScaleBegin()

        fun onScaleEnd()
    }

    fun interface OnScrapChangedListener {
        fun onScrapChanged(action: ScrapChangeAction, scraps: List<WebtoonEPubScrap>)
    }

    /**
     * Deltas come from touch drags, edge clamps, flings reaching the bottom, mouse swipes and the
     * wheel; isActionUp true marks the end of a gesture.
     */
    fun interface OverScrollListener {
        fun onOverScroll(deltaX: Int, deltaY: Int, isActionUp: Boolean)
    }

    fun interface SearchResultListener {
        fun onSearchResult(result: String?)
    }

    fun interface SelectionChangeListener {
        fun onSelectionChanged(selectionChange: WebtoonEPubSelectionChange)
    }

    fun interface SpeechTextNodesResultListener {
        fun onSpeechTextNodes(nodes: List<WebtoonEPubSpeechNode>, startIndex: Int, startOffset: Int)
    }

    fun interface StateChangeListener {
        fun onStateChanged()
    }

    // Treats nodes without a click action as a tap on the web view itself.
    private inner class WrappedNodeProvider(
        var delegate: AccessibilityNodeProvider
    ) : AccessibilityNodeProvider() {

        /**
         * Asks the delegate for the node and checks its clickable flag or a click action,
         * recycling the node afterwards. A node the delegate cannot create counts as not
         * clickable.
         */
        private fun isClickableNode(virtualViewId: Int): Boolean {
            val info = delegate.createAccessibilityNodeInfo(virtualViewId) ?: return false
            try {
                return info.isClickable ||
                    info.actionList.any { it.id == AccessibilityNodeInfo.ACTION_CLICK }
            } finally {
                info.recycle()
            }
        }

        /**
         * These overrides forward to the delegate unchanged; only performAction adds behavior.
         */
        override fun addExtraDataToAccessibilityNodeInfo(
            virtualViewId: Int,
            info: AccessibilityNodeInfo,
            extraDataKey: String,
            arguments: Bundle?
        ) {
            delegate.addExtraDataToAccessibilityNodeInfo(virtualViewId, info, extraDataKey, arguments)
        }

        override fun createAccessibilityNodeInfo(virtualViewId: Int): AccessibilityNodeInfo? {
            return delegate.createAccessibilityNodeInfo(virtualViewId)
        }

        override fun findAccessibilityNodeInfosByText(text: String, virtualViewId: Int): List<AccessibilityNodeInfo>? {
            return delegate.findAccessibilityNodeInfosByText(text, virtualViewId)
        }

        override fun findFocus(focus: Int): AccessibilityNodeInfo? {
            return delegate.findFocus(focus)
        }

        /**
         * Under touch exploration, a click on the host view or on a node that is not clickable
         * becomes a tap at the center of the view. Every other action goes to the delegate.
         */
        override fun performAction(virtualViewId: Int, action: Int, arguments: Bundle?): Boolean {
            if (action == AccessibilityNodeInfo.ACTION_CLICK && context.isTouchExplorationActive()) {
                if (virtualViewId == HOST_VIEW_ID) {
                    return dispatchSyntheticTap()
                }
                if (!isClickableNode(virtualViewId)) {
                    return dispatchSyntheticTap()
                }
            }
            return delegate.performAction(virtualViewId, action, arguments)
        }
    }
}
