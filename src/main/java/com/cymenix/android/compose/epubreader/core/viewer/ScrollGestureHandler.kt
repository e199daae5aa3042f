package com.cymenix.android.compose.epubreader.core.viewer

import androidx.compose.foundation.lazy.LazyListState
import com.cymenix.android.compose.epubreader.core.viewer.drawer.EPubBottomDrawerState
import com.cymenix.android.compose.epubreader.core.webview.EPubWebView
import kotlin.math.abs

/**
 * Routes one touch gesture's scroll deltas to the WebView, the LazyList or the bottom drawer. Call
 * reset between gestures, because the direction and target chosen on the first qualifying event
 * stay fixed until then.
 */
internal class ScrollGestureHandler(
    private val lazyListState: LazyListState,
    private val webView: EPubWebView,
    private val drawerState: EPubBottomDrawerState,
    private val isBingeReadingEnabled: Boolean,
    private val isSelectionMoving: () -> Boolean,
    private val touchSlop: Float,
) {
    /**
     * DETECTING lasts until the touch slop is crossed. HORIZONTAL is final for the gesture, and
     * the other three states can hand over to each other mid-gesture.
     */
    enum class State { DETECTING, HORIZONTAL, WEBVIEW_SCROLL, LAZYLIST_SCROLL, DRAWER }

    var state = State.DETECTING
        private set

    private var accumulatedDeltaX = 0f
    private var accumulatedDeltaY = 0f
    private var lazyListScrolled = false

    fun onScroll(deltaX: Float, deltaY: Float): Boolean {
        return when (state) {
            State.DETECTING -> {
                // Absolute values are summed, so back-and-forth jitter still counts toward the
                // slop.
                accumulatedDeltaX += abs(deltaX)
                accumulatedDeltaY += abs(deltaY)
                // Accumulated deltas carry no sign, so the target is chosen from the sign of the
                // event that crossed the slop.
                val dir = resolveDirection(accumulatedDeltaX, accumulatedDeltaY, touchSlop)
                if (dir != null) {
                    setState(
                        if (dir == GestureDirection.VERTICAL) resolveNextState(deltaY) else State.HORIZONTAL,
                    )
                }
                // The event that crosses the slop is still reported unconsumed.
                false
            }
            State.HORIZONTAL -> false
            else -> {
                // Purely horizontal events inside a vertical state pass through without changing
                // the state.
                if (deltaY == 0f) return false
                when (state) {
                    State.DRAWER -> {
                        scrollDrawer(deltaY)
                        true
                    }
                    State.LAZYLIST_SCROLL -> {
                        scrollLazyList(deltaY)
                        true
                    }
                    State.WEBVIEW_SCROLL -> scrollWebView(deltaY)
                    else -> false
                }
            }
        }
    }

    fun reset() {
        // setState never clears lazyListScrolled, so it is reset explicitly here.
        setState(State.DETECTING)
        accumulatedDeltaX = 0f
        accumulatedDeltaY = 0f
        lazyListScrolled = false
    }

    /**
     * webView.isVertical() is passed as isLastChapterReady, the same mapping used by
     * isForwardScroll.
     */
    fun shouldFling(velocityY: Float): Boolean =
        shouldFlingInWebView(
            state,
            webView.scrollY,
            webView.maxScrollY,
            velocityY,
            webView.isVertical(),
        )

    fun closeDrawer(): Boolean =
        if (drawerState.dragOffset > 0f) {
            drawerState.onRelease()
            true
        } else {
            false
        }

    // ─── private ─────────────────────────────────────────────────────────────

    /**
     * Called when the gesture direction is VERTICAL. Decides which view should
     * handle the scroll based on the drawer, LazyList and WebView state.
     */
    private fun resolveNextState(deltaY: Float): State =
        resolveState(
            isBingeReadingEnabled = isBingeReadingEnabled,
            drawerOffset = drawerState.dragOffset,
            isLazyListAtTop = lazyListState.firstVisibleItemIndex == 0 && lazyListState.firstVisibleItemScrollOffset == 0,
            isSelectionMoving = isSelectionMoving(),
            canWebViewScrollInDirection = webView.canScrollVertically(if (deltaY < 0f) 1 else -1),
            isForwardGesture = deltaY < 0f,
            isLastChapterReady = webView.isVertical(),
        )

    private fun setState(value: State) {
        // Once set, this stays true until reset. It makes a later FullyConsumed WebView step
        // scroll the WebView by hand.
        if (value == State.LAZYLIST_SCROLL) lazyListScrolled = true
        state = value
    }

    private fun scrollDrawer(deltaY: Float) {
        drawerState.onDrag(deltaY)
        // Dragging the drawer back to closed with a downward delta passes the rest of the gesture
        // to the LazyList.
        if (drawerState.dragOffset <= 0f && deltaY > 0f) setState(State.LAZYLIST_SCROLL)
    }

    private fun scrollLazyList(deltaY: Float) {
        val lazyDelta = -deltaY
        val remainingDelta = lazyDelta - lazyListState.dispatchRawDelta(lazyDelta)
        val isLazyListAtTop = lazyListState.firstVisibleItemIndex == 0 && lazyListState.firstVisibleItemScrollOffset == 0
        val isWebViewInPlay = lazyListState.canScrollForward
        if (isLazyListAtTop) {
            when {
                remainingDelta == 0f -> {
                    // A swipe down (positive deltaY) checks whether the WebView can scroll up
                    // (-1).
                    val checkDir = if (deltaY > 0f) -1 else 1
                    if (webView.canScrollVertically(checkDir)) {
                        setState(State.WEBVIEW_SCROLL)
                        return
                    }
                    if (isWebViewInPlay) return
                }
                remainingDelta > 0f -> {
                    if (webView.canScrollVertically(1)) {
                        // The leftover is truncated to Int, so fractions under one pixel are
                        // dropped, for example 0.7 scrolls by 0.
                        webView.scrollBy(0, remainingDelta.toInt())
                        setState(State.WEBVIEW_SCROLL)
                        return
                    }
                    if (isWebViewInPlay) return
                }
                else -> {
                    if (webView.canScrollVertically(-1)) {
                        webView.scrollBy(0, remainingDelta.toInt())
                        setState(State.WEBVIEW_SCROLL)
                        return
                    }
                    if (isWebViewInPlay) return
                }
            }
        }
        if (remainingDelta == 0f) return
        // The drawer opens only on a swipe up (negative deltaY) with a leftover, with binge
        // reading on and the list unable to scroll forward.
        if (!isWebViewInPlay && isBingeReadingEnabled && deltaY < 0f) {
            drawerState.onDrag(-remainingDelta)
            setState(State.DRAWER)
        }
    }

    private fun scrollWebView(deltaY: Float): Boolean {
        val scrollY = webView.scrollY
        val maxScrollY = webView.maxScrollY
        val isForwardScroll = isForwardScroll(deltaY, webView.isVertical())

        val result = classifyWebViewScroll(scrollY, maxScrollY, deltaY)

        return when (result) {
            is WebViewScrollResult.FullyConsumed -> {
                // Once the LazyList has scrolled in this gesture, the WebView is scrolled manually.
                if (lazyListScrolled) {
                    // toInt truncates toward zero before negation, so deltaY -3.7 scrolls by 3.
                    webView.scrollBy(0, -deltaY.toInt())
                    true
                } else {
                    false
                }
            }

            is WebViewScrollResult.NoScrollRange -> {
                // WebView has no scrollable content.
                if (isForwardScroll) {
                    // Consume the next-chapter gesture.
                    true
                } else {
                    // Hand the delta to the LazyList immediately.
                    lazyListState.dispatchRawDelta(-deltaY)
                    setState(State.LAZYLIST_SCROLL)
                    true
                }
            }

            is WebViewScrollResult.BoundaryReached -> {
                // Forward here means a next-chapter gesture: a swipe up while isVerticalLayout is
                // false.
                if (isForwardScroll) {
                    // Consume without scrolling.
                    true
                } else {
                    // Switch to LazyList and drain the WebView overshoot.
                    val consumed = lazyListState.dispatchRawDelta(result.overflowForLazyList)
                    setState(State.LAZYLIST_SCROLL)
                    // Overflow the LazyList did not consume opens the binge drawer.
                    if (isBingeReadingEnabled && !lazyListState.canScrollForward) {
                        // A positive overflow only comes from a swipe up at the bottom. For
                        // example, overflow 50 with 20 consumed drags the drawer by -30.
                        val remaining = result.overflowForLazyList - consumed
                        if (remaining > 0f) {
                            drawerState.onDrag(-remaining)
                            setState(State.DRAWER)
                        }
                    }
                    true
                }
            }

            is WebViewScrollResult.DeltaSplit -> {
                // A forward split keeps only scrollBy and discards the overflow.
                if (isForwardScroll) {
                    // Scroll the remaining distance to the bottom, discard the rest.
                    webView.scrollBy(0, result.webViewScrollBy)
                } else {
                    // Scroll what is available, transfer overflow to LazyList.
                    webView.scrollBy(0, result.webViewScrollBy)
                    lazyListState.dispatchRawDelta(result.overflowForLazyList)
                    setState(State.LAZYLIST_SCROLL)
                }
                true
            }
        }
    }
}

// ─── Pure gesture logic ──────────────────────────────────────────────────────

internal fun resolveDirection(
    cumulativeX: Float,
    cumulativeY: Float,
    touchSlop: Float,
): GestureDirection? =
    when {
        cumulativeX + cumulativeY <= touchSlop -> null
        cumulativeY > cumulativeX -> GestureDirection.VERTICAL

        else -> GestureDirection.HORIZONTAL
    }

/** A negative [deltaY] is a forward gesture; see [isNextChapterGesture]. */
internal fun isForwardScroll(
    deltaY: Float,
    isLastChapterReady: Boolean,
) = isNextChapterGesture(isForwardGesture = deltaY < 0f, isLastChapterReady = isLastChapterReady)

/** A forward gesture is a "next chapter" gesture unless the last chapter is ready. */
internal fun isNextChapterGesture(
    isForwardGesture: Boolean,
    isLastChapterReady: Boolean,
) = isForwardGesture && !isLastChapterReady

/**
 * Pure state-transition function called when the gesture is first classified
 * as VERTICAL. Determines which view handles the scroll based on current
 * drawer offset, LazyList position, and WebView scrollability.
 */
internal fun resolveState(
    isBingeReadingEnabled: Boolean,
    drawerOffset: Float,
    isLazyListAtTop: Boolean,
    isSelectionMoving: Boolean,
    canWebViewScrollInDirection: Boolean,
    isForwardGesture: Boolean,
    isLastChapterReady: Boolean,
): ScrollGestureHandler.State {
    // An open drawer takes priority over all other targets.
    if (isBingeReadingEnabled && drawerOffset > 0f) return ScrollGestureHandler.State.DRAWER
    // A LazyList scrolled away from the top takes the gesture unless a selection is being moved.
    if (!isLazyListAtTop && !isSelectionMoving) return ScrollGestureHandler.State.LAZYLIST_SCROLL
    // A next-chapter gesture is always handed to the WebView.
    if (isNextChapterGesture(isForwardGesture, isLastChapterReady)) return ScrollGestureHandler.State.WEBVIEW_SCROLL
    return if (canWebViewScrollInDirection) {
        ScrollGestureHandler.State.WEBVIEW_SCROLL
    } else {
        ScrollGestureHandler.State.LAZYLIST_SCROLL
    }
}

/**
 * Pure decision function: should the fling velocity be forwarded to the WebView?
 */
internal fun shouldFlingInWebView(
    state: ScrollGestureHandler.State,
    scrollY: Int,
    maxScrollY: Int,
    velocityY: Float,
    isLastChapterReady: Boolean,
): Boolean =
    when (state) {
        ScrollGestureHandler.State.HORIZONTAL -> false
        ScrollGestureHandler.State.DRAWER -> false
        // Every LazyList fling is forwarded.
        ScrollGestureHandler.State.LAZYLIST_SCROLL -> true
        else -> {
            // A fling with velocityY < 0 is forward; next-chapter flings at the bottom
            // or without a scroll range are not forwarded.
            val atBottomForward =
                maxScrollY > 0 && scrollY >= maxScrollY && velocityY < 0f &&
                    !isNextChapterGesture(isForwardGesture = velocityY < 0f, isLastChapterReady = isLastChapterReady)
            val atTopBackward = scrollY <= 0 && velocityY > 0f
            val noScrollRange =
                maxScrollY <= 0 &&
                    !isNextChapterGesture(isForwardGesture = velocityY < 0f, isLastChapterReady = isLastChapterReady)
            // Because atBottomForward already requires velocityY < 0, it holds only when
            // isLastChapterReady is true. atTopBackward ignores maxScrollY.
            atBottomForward || atTopBackward || noScrollRange
        }
    }

/**
 * Classify how the WebView should respond to [deltaY] given its current
 * scroll position ([scrollY]) and maximum scrollable distance ([maxScrollY]).
 *
 * A negative [deltaY] (swipe up) corresponds to scrolling DOWN through content
 * (scrollY increases toward maxScrollY). A positive [deltaY] (swipe down)
 * corresponds to scrolling UP (scrollY decreases toward 0).
 */
internal fun classifyWebViewScroll(
    scrollY: Int,
    maxScrollY: Int,
    deltaY: Float,
): WebViewScrollResult =
    when {
        // This is checked before direction, so a WebView without a scroll range never reports
        // DeltaSplit.
        maxScrollY <= 0 -> WebViewScrollResult.NoScrollRange

        deltaY < 0f -> {
            // Scrolling DOWN (swipe up): scrollY increases toward maxScrollY.
            val remaining = maxScrollY - scrollY
            val desired = -deltaY
            when {
                // This also covers a scrollY past maxScrollY.
                remaining <= 0 -> WebViewScrollResult.BoundaryReached(desired)
                // For example, remaining 40 and desired 100 give DeltaSplit(40, 60).
                desired > remaining -> WebViewScrollResult.DeltaSplit(remaining, desired - remaining)
                else -> WebViewScrollResult.FullyConsumed
            }
        }

        else -> {
            // Scrolling UP (swipe down): scrollY decreases toward 0.
            when {
                // The overflow is negative here, equal to -deltaY.
                scrollY <= 0 -> WebViewScrollResult.BoundaryReached(-deltaY)
                // For example, scrollY 30 and deltaY 50 give DeltaSplit(-30, -20).
                deltaY > scrollY.toFloat() -> WebViewScrollResult.DeltaSplit(-scrollY, -(deltaY - scrollY))
                else -> WebViewScrollResult.FullyConsumed
            }
        }
    }
